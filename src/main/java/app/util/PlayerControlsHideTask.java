package app.util;

import android.view.View;

/**
 * Hides the floating player's controls after their delay (FloatingPlayer): view 9 is then hidden, view 10 shows
 * unless the player is expanded or fullscreen; the pending hide is taken off the root view and dropped.
 */
public final class PlayerControlsHideTask implements Runnable {
    public final FloatingPlayer target;

    public PlayerControlsHideTask(FloatingPlayer target) {
        this.target = target;
    }

    @Override
    public final void run() {
        FloatingPlayer floatingPlayer = target;
        floatingPlayer.controlsShown = false;
        View findView = floatingPlayer.findView(9);
        if (findView != null) {
            Views.showIf(findView, floatingPlayer.controlsShown && floatingPlayer.expanded);
        }
        View findView2 = floatingPlayer.findView(10);
        if (findView2 != null) {
            Views.showIf(findView2, !(!floatingPlayer.controlsShown && floatingPlayer.expanded || floatingPlayer.fullscreen));
        }
        findView = floatingPlayer.findView(9);
        View rootView;
        // Removes the pending auto-hide from the root view before clearing the reference, so it cannot fire later.
        if (!(findView == null || (rootView = findView.getRootView()) == null)) {
            rootView.removeCallbacks(floatingPlayer.hideRunnable);
        }
        floatingPlayer.hideRunnable = null;
    }
}
