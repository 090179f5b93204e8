/*
 * Click listener that forwards a tap on a bet option to the details screen's selectBetOption, with
 * the market id and parlay flag fixed when the listener was built. A locked option, or an owner
 * whose callback is null, makes the tap do nothing. The owner's callback must be a
 * GeneralSportDetailsFragment, since it is cast to that type before the call.
 */
package app.lobby.events;

import android.view.View;

import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BetOptionClickHandler implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick; every value, including 0 and 1, runs the same steps.
     */
    public final int mode;
    public final GeneralBetOption betOption;
    public final BetOptionAdapter owner;
    /**
     * Kept as given at construction and sent unchanged on every tap.
     */
    public final int marketId;
    public final boolean allowParlay;
    public BetOptionClickHandler(GeneralBetOption betOption, BetOptionAdapter owner, int marketId, boolean allowParlay, int position, int mode) {
        this.mode = mode;
        this.betOption = betOption;
        this.owner = owner;
        this.marketId = marketId;
        this.allowParlay = allowParlay;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                final BetOptionAdapter this$0 = this.owner;
                final GeneralBetOption betOption = this.betOption;
                final int marketId = this.marketId;
                final boolean allowParlay = this.allowParlay;
                // Throws if the listener was built with a null owner, before any lock check.
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Reads the lock state at tap time, so an option locked after binding is ignored
                // without rebuilding the listener.
                if (!betOption.getBetLocked()) {
                    // The callback is read from the owner on each tap, so it may be set or cleared
                    // after this listener is attached.
                    DetailMarker confirmDialog = this$0.callback;
                    if (confirmDialog != null) {
                        ((GeneralSportDetailsFragment) confirmDialog).selectBetOption(betOption, marketId, allowParlay);
                    }
                }
                return;
            case 1:
                final BetOptionAdapter this$02 = this.owner;
                final GeneralBetOption betOption2 = this.betOption;
                final int marketId2 = this.marketId;
                final boolean allowParlay2 = this.allowParlay;
                Intrinsics.checkNotNullParameter(this$02, "this$0");

                if (!betOption2.getBetLocked()) {
                    DetailMarker confirmDialog = this$02.callback;
                    if (confirmDialog != null) {
                        ((GeneralSportDetailsFragment) confirmDialog).selectBetOption(betOption2, marketId2, allowParlay2);
                    }
                }
                return;
            default:
                final BetOptionAdapter this$03 = this.owner;
                final GeneralBetOption betOption3 = this.betOption;
                final int marketId3 = this.marketId;
                final boolean allowParlay3 = this.allowParlay;
                Intrinsics.checkNotNullParameter(this$03, "this$0");

                if (!betOption3.getBetLocked()) {
                    DetailMarker confirmDialog = this$03.callback;
                    if (confirmDialog != null) {
                        ((GeneralSportDetailsFragment) confirmDialog).selectBetOption(betOption3, marketId3, allowParlay3);
                    }
                }
                return;
        }
    }
}
