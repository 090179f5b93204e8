/*
 * Shows which way an event's odds moved, then schedules the reset. invoke cancels anything pending
 * on the handler and stores the handler in the adapter's map under key. It then shows one arrow,
 * colours oddsView and posts DelayedViewUpdate action 1 to undo this five seconds later.
 */
package app.lobby.events;

import android.os.Handler;

import com.selvenia.v9.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.UiHelper;
import app.util.Views;

/**
 * Highlights odds change in event views.
 */
public final class OddsChangeHighlighter extends Lambda implements Function0 {
    public final Handler handler; public final JalveDorAdapter adapter; public final String key;
    public final double currentOdds; public final Double previousOdds; public final EventViewHolder holder;

    public OddsChangeHighlighter(Handler handler, JalveDorAdapter adapter, String key, double currentOdds,
            Double previousOdds, EventViewHolder holder) {
        super(0);
        this.handler = handler; this.adapter = adapter; this.key = key;
        this.currentOdds = currentOdds; this.previousOdds = previousOdds;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Reset timer used to highlight odds change
        Handler handler_ = this.handler;
        // Clearing first means a new change restarts the five-second window, instead of an older
        // reset ending the highlight early.
        handler_.removeCallbacksAndMessages(null);
        this.adapter.getLeagueGroupsOrOddsHandlers().put(this.key, handler_);
        // previousOdds is unboxed here, so it must not be null. Going from 1.90 to 2.05 shows the
        // up arrow and red text; equal odds count as down and show green.
        boolean oddsUp = this.currentOdds > this.previousOdds;
        EventViewHolder holder_ = this.holder;   // Set the up/down arrow visibility
        Views.showIf(holder_.upArrowView, oddsUp); Views.showIf(holder_.downArrowView, !oddsUp);
        // Set oddsView text color
        UiHelper uiHelper = UiHelper.INSTANCE;
        int color = !oddsUp ? R.color.n8sbk_light_green :
                R.color.n8sbk_red_006;
        UiHelper.setTextColorRes(holder_.oddsView, color);
        // Reset UI to default values in 5 seconds
        handler_.postDelayed(new DelayedViewUpdate(holder_, 1), 5000L);
        return Unit.INSTANCE;
    }
}
