package state;

/**
 * One-shot request to close the conversation screen: the screen's onResume clears it and removes itself instead of
 * connecting.
 */
public final class ViewUtils {
    public static boolean hideConversation;

    private ViewUtils() {
    }
}
