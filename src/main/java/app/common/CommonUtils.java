package app.common;

import android.view.Gravity;
import android.view.View;

import app.util.BadgeView;

/** Set-up shared by the sportsbook screens. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** A new bet-slip badge: its count centred, hidden until the lobby's updateBadge shows a count. */
    public static void setupBadge(BadgeView badgeView) {
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setVisibility(View.GONE);
    }
}
