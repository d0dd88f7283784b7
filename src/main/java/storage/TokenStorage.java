/*
 * Builds one TokenStore from the context and exposes it, so callers share that instance.
 */
package storage;

import android.content.Context;

/**
 * Where the token session is kept: {@link #tokenStore}.
 */
public final class TokenStorage {
    public final TokenStore tokenStore;

    public TokenStorage(Context context) {
        this.tokenStore = new TokenStore(context);
    }
}
