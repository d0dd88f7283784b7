/*
 * Immutable holder of a token string and its expiry instant in epoch milliseconds.
 */
package auth;

/**
 * A signed JWT and the time (ms since the epoch) at which it expires.
 */
public final class AccessToken {
    public final long expiresAt;
    public final String token;

    public AccessToken(long expiresAt, String token) {
        this.expiresAt = expiresAt;
        this.token = token;
    }
}
