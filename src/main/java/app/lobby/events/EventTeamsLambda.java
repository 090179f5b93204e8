/*
 * Turns a home and away team pair into a bet option for the captured fragment. invoke formats a
 * "home vs away" title and puts it in a BetOptionBuilder with the event's league and id, the bet
 * type and the live flag. It then builds the captured option for the fragment's sport and hands it
 * to submitBetOption.
 */
package app.lobby.events;

import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralEvent;
import com.n8.sbk.model.sbkmodel.GeneralEventTeam;
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.misc.CommonUtils2;
import kotlin.jvm.internal.Intrinsics;
import app.util.BetOptionBuilder;
import app.util.ProductCategory;

/**
 * Builds a bet option titled "home vs away" for an event and hands it to GeneralSportDetailsFragment.
 */
public final class EventTeamsLambda extends Lambda implements Function2 {
    public final GeneralSportDetailsFragment fragment;
    public final GeneralEvent event;
    public final int betType;
    public final boolean isLive;
    public final GeneralBetOption option;

    /**
     * The constructor argument i is stored as betType, and every argument is kept for later invoke
     * calls.
     */
    public EventTeamsLambda(GeneralSportDetailsFragment fragment, GeneralEvent event, int i, boolean isLive,
            GeneralBetOption option) {
        super(2);
        this.fragment = fragment; this.event = event; this.betType = i;
        this.isLive = isLive; this.option = option;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GeneralEventTeam team1 = (GeneralEventTeam) obj;
        GeneralEventTeam team2 = (GeneralEventTeam) obj2;
        // Both teams must be non-null; a null fails these checks before anything is built or
        // submitted.
        Intrinsics.checkNotNullParameter(team1, "teamHome");
        Intrinsics.checkNotNullParameter(team2, "teamAway");

        // With team names "A" and "B" the title becomes "A vs B".
        String eventDetailsTitle = CommonUtils2.formatChecked(new Object[]{team1.getName(), team2.getName()}, 2, "%s vs %s", "format(format, *args)");
        GeneralSportDetailsFragment fragment = this.fragment;
        ProductCategory productCategory = fragment.productCategory;
        // productCategory must be set on the fragment before invoke runs, or this check throws
        // NullPointerException and nothing is submitted.
        Intrinsics.checkNotNull(productCategory);
        GeneralEvent event = this.event;
        String leagueName = event.getLeagueName();
        int eventId = event.getEventId();
        int betType = this.betType;
        boolean live = this.isLive;
        BetOptionBuilder betOptionBuilder = new BetOptionBuilder(productCategory, leagueName, eventId, betType,
                live, eventDetailsTitle);
        int sportId = fragment.sportId;

        fragment.submitBetOption(betOptionBuilder.buildBetOption(this.option, sportId));
        return Unit.INSTANCE;
    }
}
