package auth;

/**
 * How the consumer connects to the messaging service: signed up (anonymous), unauthenticated, or authenticated with
 * the host app's code or JWT.
 */
public enum AuthType {
    SIGN_UP,
    UN_AUTH,
    AUTH
}
