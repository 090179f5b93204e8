/*
 * A Kotlin one-argument lambda bound to a LeagueDetailsItem and a selection index. When invoked,
 * it casts its argument to GeneralBetOption and returns the item's cached main-looper Handler for
 * that option's market and selection.
 */
package app.lobby.events;

import android.os.Handler;

import com.n8.sbk.model.sbkmodel.GeneralBetOption;

// Created with index 0 (home), 1 (away) or 2 (draw); every index resolves the same handler lookup.
public final class BetOptionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final LeagueDetailsItem item;

    public final Handler getHandler(GeneralBetOption betOption) {
        int kind = this.kind;
        LeagueDetailsItem item = this.item;
        switch (kind) {
            case 0:
                return LeagueDetailsItem.getOrCreateHandler(item, betOption);
            case 1:
                return LeagueDetailsItem.getOrCreateHandler(item, betOption);
            default:
                return LeagueDetailsItem.getOrCreateHandler(item, betOption);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return getHandler((GeneralBetOption) obj);
            case 1:
                return getHandler((GeneralBetOption) obj);
            default:
                return getHandler((GeneralBetOption) obj);
        }
    }

    public BetOptionHandler(LeagueDetailsItem leagueDetailsItem, int i) {
        // Arity 1 matches Function1, so invoke receives exactly one argument.
        super(1);
        this.kind = i;
        this.item = leagueDetailsItem;
    }
}
