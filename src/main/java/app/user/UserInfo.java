package app.user;

/**
 * The messaging SDK's clock offset: the device's time minus the server's, in milliseconds, from the
 * last GetClock reply (RequestHandler sets it); null until a reply came. Pending dialogs' expiry
 * times are shifted by it.
 */
public final class UserInfo {
    public static Long clockDiff;
}
