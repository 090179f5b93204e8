package util;

/**
 * Log names of the conversation screen's file options (ConversationFragment.openFile: 1 shares the file, 2 opens it).
 */
public final class MiscUtils {
    private MiscUtils() {
    }

    public static String actionName(int fileOption) {
        switch (fileOption) {
            case 1:
                return "SHARE";
            case 2:
                return "OPEN";
            default:
                return "NONE";
        }
    }
}
