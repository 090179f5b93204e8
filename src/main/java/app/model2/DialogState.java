/*
 * Mirrors ConversationState constant for constant and converts by name. CLOSE is the result for
 * null or unmatched input.
 */
package app.model2;

public enum DialogState {
    CLOSE,
    LOCKED,
    OPEN,
    PENDING,
    QUEUED;

    public static DialogState fromConversationState(ConversationState value) {
        if (value == null) {
            return CLOSE;
        }
        return valueOfIgnoreCase(value.name());
    }

    // Falls back to CLOSE when no constant matches
    public static DialogState valueOfIgnoreCase(String value) {
        DialogState result = CLOSE;
        if (value == null) {
            return result;
        }

        // The loop checks every constant without stopping early. Names differ even ignoring case,
        // so at most one matches; for example "open" gives OPEN.
        for (DialogState e : values()) {
            if (e.name().equalsIgnoreCase(value)) {
                result = e;
            }
        }
        return result;
    }
}
