package app.support;

/**
 * The event manager's event type (R8 unboxed the SDK's event enum to an int: 2 = an outbound campaign
 * message shown, 3 = an event that is uploaded at once and carries the conversation id).
 */
public final class Outlines {
    private Outlines() {
    }

    /** The event type name sent as "eventType". Lost: the names are not in the tree, so none is sent. */
    public static String eventTypeName(int event) {
        return null;
    }
}
