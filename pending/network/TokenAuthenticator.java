package network;

import oi.n0_2;
import oi.s0_2;
import oi.x0_2;

/**
 * Builds a retried request carrying a fresh bearer token after a failed response, or returns null
 * when no token can be made.
 */
public final class TokenAuthenticator implements oi.b_2 {
    public final TokenManager tokenProvider;

    public TokenAuthenticator(TokenManager tokenManager) {
        this.tokenProvider = tokenManager;
    }

    @Override
    public final n0_2 d(x0_2 route, s0_2 response) {
        // Blocks the calling OkHttp thread until the request with a fresh token is built
        return (n0_2) ga.g_2.w0(new TokenAuthRequest(this, response, null));
    }
}
