/*
 * Handles a tap on one bet option by passing the option, its position and its parlay flag to the
 * owning adapter's callback. The option is read from the ref at tap time, so the click uses
 * whatever option the ref holds then. A locked option or a null callback makes the tap do nothing.
 */
package app.lobby.events;

import android.view.View;

import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment;

import kotlin.jvm.internal.Ref;

public final class BetOptionClickListener implements View.OnClickListener {
    // 0 for the home bet, anything else for the away bet.
    public final int kind;
    /**
     * Holds a GeneralBetOption, read through element on each click.
     */
    public final Ref.ObjectRef bet;
    public final BetOptionAdapter adapter;
    public final int position;
    public final boolean isParlay;

    public BetOptionClickListener(Ref.ObjectRef stringRef, BetOptionAdapter betOptionAdapter, int i10, boolean z8, int extra, int kind) {
        this.kind = kind;
        this.bet = stringRef;
        this.adapter = betOptionAdapter;
        this.position = i10;
        this.isParlay = z8;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BetOptionAdapter betOptionAdapter = this.adapter;
                Ref.ObjectRef bet = this.bet;
                if (!((GeneralBetOption) bet.element).getBetLocked()) {
                    // The callback is cast to GeneralSportDetailsFragment, so any other
                    // DetailMarker implementation fails that cast here.
                    DetailMarker confirmDialog = betOptionAdapter.callback;
                    if (confirmDialog != null) {
                        ((GeneralSportDetailsFragment) confirmDialog).selectBetOption((GeneralBetOption) bet.element, this.position, this.isParlay);
                    }
                }
                break;
            default:
                BetOptionAdapter betOptionAdapter2 = this.adapter;
                Ref.ObjectRef bet2 = this.bet;
                if (!((GeneralBetOption) bet2.element).getBetLocked()) {
                    DetailMarker confirmDialog2 = betOptionAdapter2.callback;
                    if (confirmDialog2 != null) {
                        ((GeneralSportDetailsFragment) confirmDialog2).selectBetOption((GeneralBetOption) bet2.element, this.position, this.isParlay);
                    }
                }
                break;
        }
    }
}
