/*
 * Adapts a LeagueAdapter into a one-argument Kotlin function that maps a GeneralBetOption to the
 * Handler returned by LeagueAdapter.getOddsHandler. The kind value picks a switch branch in both
 * invoke and getHandler, but every branch runs the same null check and the same lookup, so kind 0,
 * 1 or any other value gives the same result for the same option.
 */
package app.lobby.events;

import android.os.Handler;

import com.n8.sbk.model.sbkmodel.GeneralBetOption;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class BetOptionHandlerFunction extends Lambda implements Function1 {
    public final int kind;
    public final LeagueAdapter owner;

    public BetOptionHandlerFunction(LeagueAdapter leagueAdapter, int i) {
        super(1);
        this.kind = i;
        this.owner = leagueAdapter;
    }

    /**
     * Throws before any lookup if the option is null; otherwise the adapter's getOddsHandler alone
     * decides which Handler comes back.
     */
    public final Handler getHandler(GeneralBetOption generalBetOption) {
        int i = this.kind;
        LeagueAdapter leagueAdapter = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(generalBetOption, "betOption");
                return LeagueAdapter.getOddsHandler(leagueAdapter, generalBetOption);
            case 1:
                Intrinsics.checkNotNullParameter(generalBetOption, "betOption");
                return LeagueAdapter.getOddsHandler(leagueAdapter, generalBetOption);
            default:
                Intrinsics.checkNotNullParameter(generalBetOption, "betOption");
                return LeagueAdapter.getOddsHandler(leagueAdapter, generalBetOption);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return getHandler((GeneralBetOption) obj);
            case 1:
                return getHandler((GeneralBetOption) obj);
            default:
                return getHandler((GeneralBetOption) obj);
        }
    }
}
