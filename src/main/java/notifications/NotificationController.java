package notifications;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The messaging SDK's push notification state per brand: the texts shown in the brand's notification and their
 * count. The conversation screen clears a brand's entries when it opens.
 */
public final class NotificationController {
    public static final String TAG = "NotificationController";
    public static final NotificationController instance = new NotificationController();

    public final Map<String, List<String>> messages = new HashMap<>();
    public final Map<String, Integer> counts = new HashMap<>();

    private NotificationController() {
    }

    public void clear() {
        messages.clear();
        counts.clear();
    }
}
