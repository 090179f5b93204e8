package app.lobby.events;

import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment;

import java.util.List;

public final class UpdateItemsRunnable extends wp.h_2 implements vp.a_2 {

    public final BetMarketAdapter owner;
    public final int index;

    public UpdateItemsRunnable(BetMarketAdapter owner2, int kind) {
        super(0);
        this.index = kind;
        this.owner = owner2;
    }

    @Override
    public final Object invoke() {
        kp.j_2 result = kp.j_2.a;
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
                    GeneralSportDetailsFragment listener2 = (GeneralSportDetailsFragment) listener;
                    listener2.onItemsChanged(items);
                }
            }
            this.owner.notifyItemRangeChanged(0, this.owner.getItemCount());
            break;
            default:
                owner = this.owner;
                owner.notifyItemRangeChanged(0, owner.getItemCount());
                break;
        }
    }
}
