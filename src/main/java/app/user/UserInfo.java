package app.user;

/**
 * The messaging SDK's clock difference to its server: local time minus the server's, in ms, as the last clock
 * reply gave it (RequestHandler); null until a reply came.
 */
public final class UserInfo {
    public static Long clockDiff;

    private UserInfo() {
    }
}
