package app.failure;

/**
 * Why authenticating a connection failed: the consumer's user or token expired, or the server's certificate did not
 * match the pinned keys.
 */
public enum ConnectionFailure {
    USER_EXPIRED,
    TOKEN_EXPIRED,
    INVALID_CERTIFICATE
}
