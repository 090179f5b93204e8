/*
 * A callback that refreshes every row of a BetMarketAdapter when invoked. With index 0 it first
 * reports the adapter's collapsedItems to its listener, if one is set; any other index only
 * notifies the range change. invoke returns Unit, so the class fits a Kotlin Function0.
 */
package app.lobby.events;

import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment;

import java.util.List;

public final class UpdateItemsRunnable extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final BetMarketAdapter owner;
    public final int index;

    public UpdateItemsRunnable(BetMarketAdapter owner2, int kind) {
        super(0);
        this.index = kind;
        this.owner = owner2;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0:
                notifyItems();
                break;
            default:
                notifyItems();
                break;
        }
        return result;
    }

    public final void notifyItems() {
        switch (this.index) {
            case 0:
                BetMarketAdapter owner = this.owner;
            {
                DetailMarker listener = owner.listener;
                if (listener != null) {
                    List items = owner.collapsedItems;
                    // The cast throws ClassCastException if the listener is a DetailMarker other
                    // than GeneralSportDetailsFragment.
                    GeneralSportDetailsFragment listener2 = (GeneralSportDetailsFragment) listener;
                    listener2.onItemsChanged(items);
                }
            }
            // The range from 0 over getItemCount covers every current row.
            this.owner.notifyItemRangeChanged(0, this.owner.getItemCount());
            break;
            default:
                owner = this.owner;
                owner.notifyItemRangeChanged(0, owner.getItemCount());
                break;
        }
    }
}
