package auth;

/**
 * How the consumer connects to the messaging service: signed up (anonymous), unauthenticated, or authenticated with
 * the host app's code or JWT.
 */
public enum AuthType {
    SIGN_UP,
    UN_AUTH,
    AUTH;

    /** The types by the index they are stored under (their ordinal). */
    public static final java.util.Map<Integer, AuthType> byIndex = new java.util.HashMap<>();

    static {
        for (AuthType type : values()) {
            byIndex.put(type.ordinal(), type);
        }
    }
}
