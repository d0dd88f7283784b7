package network;

import oi.n0_2;
import oi.s0_2;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Builds a retried request carrying a fresh bearer token after a failed response, or returns null
 * when no token can be made.
 */
public final class TokenAuthenticator implements Authenticator {
    public final TokenManager tokenProvider;

    public TokenAuthenticator(TokenManager tokenManager) {
        this.tokenProvider = tokenManager;
    }

    @Override
    public final Request authenticate(Route route, Response response) {
        // Blocks the calling OkHttp thread until the request with a fresh token is built
        n0_2 retry = (n0_2) ga.g_2.w0(new TokenAuthRequest(this, new s0_2(response), null));
        return retry == null ? null : retry.request;
    }
}
