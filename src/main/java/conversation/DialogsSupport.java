package conversation;

/**
 * Whether the messaging server (UMS) supports dialogs inside a conversation. ConversationDetails sets it from each
 * conversation it reads (a "stage" field means support); requests then name the "Stage" field instead of
 * "ConversationStateField", and an open dialog is used to create a conversation (spelled
 * AppointmentFontStyler.isSupportingDialogs/isStageMode/isEnabled by the callers).
 */
public final class DialogsSupport {
    public static boolean supportingDialogs;

    private DialogsSupport() {
    }

    public static boolean isSupportingDialogs() {
        return supportingDialogs;
    }
}
