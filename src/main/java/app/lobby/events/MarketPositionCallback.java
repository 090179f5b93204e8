package app.lobby.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The main-thread step after a market row's collapse key was toggled in the background (MarketSelectionClickListener
 * with TaskWrapper kind 11): the row at the position the click captured is rebound, so it shows its options
 * collapsed or expanded.
 */
public final class MarketPositionCallback extends Lambda implements Function0 {
    public final BetMarketAdapter adapter;
    public final int position;
    public final int kind;

    public MarketPositionCallback(BetMarketAdapter adapter, int position, int kind) {
        super(0);
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        adapter.notifyItemChanged(position);
        return Unit.INSTANCE;
    }
}
