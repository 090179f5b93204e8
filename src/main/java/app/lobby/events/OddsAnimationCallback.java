package app.lobby.events;

import com.n8.sbk.model.sbkmodel.GeneralBetOption;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The handler of a league row's price cell (index 0 home, 1 away, 2 draw; all alike): the adapter's Handler of the
 * option's market and selection, which times the cell's odds-change arrows (OddsChangeBinder).
 */
public final class OddsAnimationCallback extends Lambda implements Function1 {
    public final LeagueAdapter adapter;
    public final int index;

    public OddsAnimationCallback(LeagueAdapter adapter, int index) {
        super(1);
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public final Object invoke(Object option) {
        return LeagueAdapter.getOddsHandler(adapter, (GeneralBetOption) option);
    }
}
