/*
 * Handles a tap on a bet option. If `enabled` is false, it builds a bet option from the stored
 * GeneralBetOption and the event's sport id, then passes it with the event's provider to the
 * owning LeagueAdapter's callback. All three `index` branches run the same steps.
 */
package app.lobby.events;

import android.view.View;

import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralEvent;

import kotlin.jvm.internal.Intrinsics;
import app.util.BetOptionBuilder;

public final class BetOptionClickListener3 implements View.OnClickListener {
    /**
     * Chooses a branch in onClick. Case 0, case 1 and default are identical, so any value gives
     * the same behaviour.
     */
    public final int index;
    /**
     * When true, the click does nothing at all.
     */
    public final boolean enabled;
    public final LeagueAdapter owner;
    /**
     * May be null. In that case the callback still fires, but receives null in place of a built
     * bet option.
     */
    public final BetOptionBuilder betOptionMapper;
    public final GeneralBetOption betOption;
    public final GeneralEvent event;

    @Override
    public final void onClick(View it) {
        int index = this.index;
        boolean enabled = this.enabled;
        LeagueAdapter owner = this.owner;
        GeneralEvent event = this.event;
        GeneralBetOption betOption = this.betOption;
        BetOptionBuilder betOptionMapper = this.betOptionMapper;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                if (!enabled) {
                    // The callback is read from the adapter at click time rather than captured at
                    // construction, so one assigned later is still used. A null callback drops the
                    // click.
                    SportDetailsCallback eventListener = owner.callback;
                    if (eventListener != null)
                        eventListener.onBetOptionSelected2(betOptionMapper == null ? null : betOptionMapper.buildBetOption(betOption, event.getSportId()), event.getProvider());
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                if (!enabled) {
                    SportDetailsCallback eventListener = owner.callback;
                    if (eventListener != null)
                        eventListener.onBetOptionSelected2(betOptionMapper == null ? null : betOptionMapper.buildBetOption(betOption, event.getSportId()), event.getProvider());
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                if (!enabled) {
                    SportDetailsCallback eventListener = owner.callback;
                    if (eventListener != null)
                        eventListener.onBetOptionSelected2(betOptionMapper == null ? null : betOptionMapper.buildBetOption(betOption, event.getSportId()), event.getProvider());
                }
                return;
        }
    }

    public BetOptionClickListener3(boolean enabled, LeagueAdapter owner, BetOptionBuilder betOptionMapper, GeneralBetOption betOption, GeneralEvent event, int index) {
        this.index = index;
        this.enabled = enabled;
        this.owner = owner;
        this.betOptionMapper = betOptionMapper;
        this.betOption = betOption;
        this.event = event;
    }
}
