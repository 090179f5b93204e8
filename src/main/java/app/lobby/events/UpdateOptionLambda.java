/*
 * A deferred setter that, when invoked, stores an event, its category, a listener, option data and
 * a list into the fields of a BetMarketAdapter.
 */
package app.lobby.events;

import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralEvent;

import java.util.List;

import app.util.ProductCategory;

public final class UpdateOptionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final BetMarketAdapter owner;
    public final GeneralEvent event;
    public final ProductCategory eventState;
    public final DetailMarker eventOwner;
    public final GeneralBetOptionData data;
    public final List list;

    @Override
    public final Object invoke() {
        this.owner.event = this.event;
        this.owner.sportType = this.eventState;
        this.owner.listener = this.eventOwner;
        this.owner.betOptionData = this.data;
        // Copying into a new ArrayList means later changes to the caller's list do not reach the
        // adapter's items; a null list throws here.
        this.owner.items = new java.util.ArrayList(this.list);
        return kotlin.Unit.INSTANCE;
    }


    public UpdateOptionLambda(BetMarketAdapter owner1, GeneralEvent event2, ProductCategory eventState2, DetailMarker eventOwner2, GeneralBetOptionData data1, List list1) {
        super(0);
        this.owner = owner1;
        this.event = event2;
        this.eventState = eventState2;
        this.eventOwner = eventOwner2;
        this.data = data1;
        this.list = list1;
    }

}
