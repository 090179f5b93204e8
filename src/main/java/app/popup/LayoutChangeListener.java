/*
 * One-shot layout listener. On its first layout change it unregisters itself. Then, by kind, it
 * animates the campaign banner visible (0), slides the sport-lobby PIP in (1), or does nothing
 * more for any other kind. Because it removes itself before acting, later layout passes cannot
 * re-run the animation.
 */
package app.popup;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final int kind;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int result = this.kind;
        switch (result) {
            case 0:
                view.removeOnLayoutChangeListener(this);
                CampaignBanner.INSTANCE.getClass();
                CampaignBanner.animateVisibility(true);
                return;
            case 1:
                view.removeOnLayoutChangeListener(this);
                SportLobbyPipManager.INSTANCE.getClass();
                SportLobbyPipManager.INSTANCE.slidePip(true);
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                AppConfig.instance.getClass();
                return;
        }
    }

    public LayoutChangeListener(int result) {
        this.kind = result;
    }
}
