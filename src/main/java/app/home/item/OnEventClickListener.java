/*
 * Function1 that takes a clicked SportLiveMatchResponse, passes it to its MarketLineItem's
 * callback and returns Unit. MarketLineItem.bind creates it with switching 0 for the home card and
 * 1 for the away card. Every branch of both switches makes the same callback.invoke call, so the
 * index does not change what happens.
 */
package app.home.item;

import com.v9.app.data.services.model.response.sports.SportLiveMatchResponse;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class OnEventClickListener extends Lambda implements Function1 {
    public final int switching;
    public final MarketLineItem marketLineItem;

    public OnEventClickListener(MarketLineItem marketLineItem, int i) {
        super(1);
        this.switching = i;
        this.marketLineItem = marketLineItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MarketLineItem item = this.marketLineItem;
        int i = this.switching;
        switch (i) {
            case 0: {
                // The argument is cast to SportLiveMatchResponse, so a non-null argument of
                // another type throws ClassCastException before the callback runs.
                SportLiveMatchResponse sportLiveMatchResponse = (SportLiveMatchResponse) obj;
                switch (i) {
                    case 0:
                        item.callback.invoke(sportLiveMatchResponse);
                        break;
                    default:
                        item.callback.invoke(sportLiveMatchResponse);
                        break;
                }
                return unit;
            }
            default: {
                SportLiveMatchResponse sportLiveMatchResponse2 = (SportLiveMatchResponse) obj;
                switch (i) {
                    case 0:
                        item.callback.invoke(sportLiveMatchResponse2);
                        break;
                    default:
                        item.callback.invoke(sportLiveMatchResponse2);
                        break;
                }
                return unit;
            }
        }
    }
}
