/*
 * Stores one timestamp in the private snap_edit preferences; getStoredToken wraps it, or returns
 * null until refresh first runs.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import cache.StoredToken;

/**
 * Keeps the creation time of the current token session in the app's preferences; refresh starts a
 * new session now.
 */
public final class TokenStore {
    private static final String KEY_CREATED_AT = "TOKEN_CREATED_AT";
    private final SharedPreferences prefs;

    public TokenStore(Context context) {
        this.prefs = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
    }

    public StoredToken getStoredToken() {
        // The contains check keeps a missing key from reading as a token made at time 0.
        return prefs.contains(KEY_CREATED_AT) ? new StoredToken(prefs.getLong(KEY_CREATED_AT, 0L)) : null;
    }

    public void refresh() {
        prefs.edit().putLong(KEY_CREATED_AT, System.currentTimeMillis()).apply();
    }
}
