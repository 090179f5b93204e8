package state;

/**
 * One-shot request to close the conversation screen: the screen's onResume clears it and removes itself instead of
 * connecting.
 */
public final class ViewUtils {
    public static boolean hideConversation;
    /** The conversation screen is in the background (its onPause sets it, its onResume clears it). */
    public static boolean conversationInBackground;
    /**
     * A conversation screen is running (MessagingUi.hideConversation). lost: not in the tree: what sets it (the
     * screen's state handler, ConversationStateHandler, is nowhere); nothing does.
     */
    public static boolean conversationFragmentRunning;

    private ViewUtils() {
    }
}
