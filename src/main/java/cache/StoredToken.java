/*
 * Holds the stored session's creation time as a nullable Long in epoch milliseconds.
 */
package cache;

/**
 * The stored token session: JWTs expire counting from its creation time (ms since the epoch).
 */
public final class StoredToken {
    public final Long createdAt;

    public StoredToken(Long createdAt) {
        this.createdAt = createdAt;
    }
}
