package encryption;

import java.util.UUID;

/**
 * Ids the messaging SDK makes itself (the event id of a message written locally): a random UUID.
 */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static String randomId() {
        return UUID.randomUUID().toString();
    }
}
