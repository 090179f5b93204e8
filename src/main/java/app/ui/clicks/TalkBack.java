package app.ui.clicks;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/**
 * Tells whether a screen reader (TalkBack) is on: accessibility is enabled and touch exploration
 * is active. The conversation screen then moves focus to the message list itself.
 */
public final class TalkBack {

    private TalkBack() {
    }

    public static boolean isEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager.isEnabled() && manager.isTouchExplorationEnabled();
    }
}
