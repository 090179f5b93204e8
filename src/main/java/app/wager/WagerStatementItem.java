/*
 * List row for one sportsbook wager ticket. bind fills a BetRecordBaseBinding from the ticket: a
 * pending tag for Unsettled status, a sport-and-league line, the match date, bet type, selection,
 * handicap, odds, score and the two-team line. Fields with no data are hidden with Views.showIf.
 * Koin is reached through the global context.
 */
package app.wager;

import android.text.SpannableString;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.core.content.ContextCompat;
import app.databinding2.BetRecordBaseBinding;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import com.xwray.groupie.databinding.BindableItem;
import app.misc.CommonUtils2;
import app.sbk.util.SbkUtils;
import app.velderio.ui.SportBookLobbyAction;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import com.v9.app.common.view.V9TextView;
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse;
import com.v9.app.domain.type.WagerStatementStatusType;
import com.selvenia.v9.R;

import java.util.List;

import app.util.Views;

public final class WagerStatementItem extends BindableItem implements KoinComponent {
    public final ProductTransactionSummaryResponse.SportTransaction.Ticket ticket;
    public final WagerStatementStatusType status;

    public WagerStatementItem(ProductTransactionSummaryResponse.SportTransaction.Ticket ticket, WagerStatementStatusType status) {
        Intrinsics.checkNotNullParameter(ticket, "ticket");
        this.ticket = ticket;
        this.status = status;
    }

    @Override
    public final Koin getKoin() {
        // Returns the globally started Koin instance, so Koin must be started before this is
        // called.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int position) {
        BetRecordBaseBinding sportContentBinding = (BetRecordBaseBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(sportContentBinding, "viewBinding");
        V9TextView v9TextView = sportContentBinding.tvPending;
        Intrinsics.checkNotNullExpressionValue(v9TextView, "tvPending");
        Views.showIf(v9TextView, this.status == WagerStatementStatusType.Unsettled);
        ProductTransactionSummaryResponse.SportTransaction.Ticket ticket = this.ticket;
        String sportType = ticket.getSportType();
        String str = null;
        boolean z = false;
        // Example: sport "Soccer" and league "EPL" give "Soccer | EPL"; an empty sport type leaves
        // only "EPL".
        if (Boolean.valueOf(sportType.length() > 0).booleanValue()) {
            str = sportType;
        }
        String concat = str != null ? str.concat(" | ") : null;
        if (concat == null) {
            concat = "";
        }
        String leagueText = Intrinsics.stringPlus(concat, ticket.getLeagueName());
        TextView textView = sportContentBinding.tvSportTypeAndLeagueName;
        textView.setText(leagueText);
        String eventTime = ticket.getEventTime();
        // A null event time leaves the date text null, and the next lines hide the view when the
        // time is null or empty.
        String formatDateString = eventTime != null ? SbkUtils.formatDateString(eventTime, false, true, false, 28) : null;
        TextView textView2 = sportContentBinding.tvMatchDate;
        textView2.setText(formatDateString);
        String eventTime2 = ticket.getEventTime();
        Views.showIf(textView2, eventTime2 != null && eventTime2.length() > 0);
        sportContentBinding.tvBetType.setText(ticket.getBetType());
        sportContentBinding.tvSelection.setText(ticket.getWagerTeam());
        sportContentBinding.tvHandicap.setText(ticket.getWagerHandicap());
        TextView textView3 = sportContentBinding.tvHandicap;
        // length() is called directly, so getWagerHandicap must not return null here.
        Views.showIf(textView3, ticket.getWagerHandicap().length() > 0);
        // The odds text comes from WagerOddsTextProvider, and its result is cast to
        // SpannableString.
        sportContentBinding.tvBetWager.setText((SpannableString) new WagerOddsTextProvider(this).invoke());
        sportContentBinding.tvWagerScore.setText(CommonUtils2.concatThree("(", ticket.getWagerMatchScore(), ")"));
        TextView textView4 = sportContentBinding.tvWagerScore;
        String wagerMatchScore = ticket.getWagerMatchScore();
        // The score view is shown only when a non-empty score exists, whatever concatThree
        // produced for it.
        if (wagerMatchScore != null && wagerMatchScore.length() > 0) {
            z = true;
        }
        Views.showIf(textView4, z);
        // Splits the event name on " VS ", case-sensitive and without a limit. Example: "Team A VS
        // Team B" gives ["Team A", "Team B"].
        List teams = StringsKt.split(ticket.getEventName(), new String[]{" VS "}, false, 0);
        // The team list, the green colour and the binding go to SportBookLobbyAction, whose result
        // is cast to SpannableString for the VS line.
        sportContentBinding.tvTeamVS.setText((SpannableString) new SportBookLobbyAction(teams, ContextCompat.getColor(sportContentBinding.getRoot().getContext(), R.color.green_00DA87), sportContentBinding).invoke());
    }

    @Override
    public final int getLayout() {
        return R.layout.item_sd_sport_content;
    }
}
