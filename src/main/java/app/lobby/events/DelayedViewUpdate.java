package app.lobby.events;

import android.widget.TextView;

import com.selvenia.v9.R;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import app.util.UiHelper;
import app.util.Views;

/**
 * Helper for EventViewHolder: Runnable to update views after a delay
 */
public final class DelayedViewUpdate implements Runnable {
    public final int action; public final EventViewHolder holder;
    public DelayedViewUpdate(EventViewHolder holder, int action) {
        this.action = action; this.holder = holder;
    }
    /**
     * Runs on the main thread through a Handler; action selects the reset. 0 restores
     * betPointsView, any other value ends the odds flash.
     */
    @Override
    public final void run() {
        switch (action) {
            case 0: { // Restore the betPointsView after selecting change
                Intrinsics.checkNotNullParameter(holder, "this$0");
                TextView betPointsView = holder.betPointsView;
                // Clearing the background drops the highlight applied on selection before the
                // normal text color comes back.
                betPointsView.setBackground(null);
                betPointsView.setTextColor(ContextCompat.getColor(betPointsView.getContext(), R.color.n8sbk_text_bottom_nav_selected));
}
        break;
        // OddsChangeHighlighter posts this with action 1 five seconds after showing an arrow; both
        // arrows are hidden whichever one was shown.
        default: { // Flashing views for odds update - finish here
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Clear flashing up/down arrow icon  & revert oddsView label to normal text color
                Views.hide(holder.upArrowView);
                Views.hide(holder.downArrowView);
                UiHelper uiHelper = UiHelper.INSTANCE;
                UiHelper.setTextColorRes(holder.oddsView, R.color.n8sbk_text_bottom_nav_selected);
}
        }
    }
}
