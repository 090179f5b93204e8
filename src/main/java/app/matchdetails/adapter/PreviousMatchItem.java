/*
 * Binds one row of a previous-matches list from a History record. It fills the match date,
 * competition, both team names and crests, and the score line. The row at position 0 gets its own
 * top background, while every later row gets a flat colour. When the record reports penalties, the
 * score shows the penalty goals and a PK label appears.
 */
package app.matchdetails.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import app.databinding2.EventDetailsBindingBase;
import app.misc.CommonUtils2;
import kotlin.jvm.internal.Intrinsics;
import app.sbk.util.SbkUtils;

import com.bumptech.glide.Glide;
import com.v9.app.common.view.V9TextView;
import com.v9.app.data.services.model.response.euro.matchdetails.History;
import com.selvenia.v9.R;

import app.util.Views;

public final class PreviousMatchItem extends DataBindingItem implements KoinComponent {
    public final History matchHistory;
    public final int position;

    public PreviousMatchItem(History history, int position) {
        this.matchHistory = history;
        this.position = position;
    }


    @Override
    public final int getLayout() {
        return R.layout.item_previous_match_history;
    }



    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        EventDetailsBindingBase eventDetailsBindingBase = (EventDetailsBindingBase) viewDataBinding;
        this.binding = eventDetailsBindingBase;
        // Only position 0 uses the top drawable; every other row gets the flat grey colour.
        boolean isFirst = this.position == 0;
        View root = eventDetailsBindingBase.getRoot();
        root.setBackgroundResource(isFirst ? R.drawable.bg_previous_match_item_top : R.color.grey_333333);
        History history = this.matchHistory;
        String matchTime = history.getMatchTime();
        // A null match time clears the text instead of being formatted.
        eventDetailsBindingBase.tvMatchTime.setText(matchTime != null ? SbkUtils.formatDateString(matchTime, true, false, false, 28) : null);
        eventDetailsBindingBase.tvChampionLeague.setText(history.getCompetitionName());
        Boolean penalty = history.isPenalty();
        V9TextView v9TextView = eventDetailsBindingBase.tvMatchPK;
        // areEqual against TRUE treats both null and false as no penalty, so the label stays
        // hidden in both cases.
        Views.showIf(v9TextView, Intrinsics.areEqual(penalty, Boolean.TRUE));
        // With a null penalty flag the regular goals are shown. When the flag is true, penalty
        // goals replace the regular goals, e.g. "4
        // - 3".
        if (penalty != null) {
            // With penalty false the regular goals are used, the same as in the null branch. The
            // two goals fill the "%s - %s" pattern, e.g. 2 and 1 give "2 - 1".
            String formatChecked = CommonUtils2.formatChecked(new Object[]{penalty.booleanValue() ? history.getHomePenaltyGoal() : history.getHomeGoal(), penalty.booleanValue() ? history.getAwayPenaltyGoal() : history.getAwayGoal()}, 2, "%s - %s", "format(format, *args)");
            eventDetailsBindingBase.tvHomeAwayScore.setText(formatChecked);
        } else {
            eventDetailsBindingBase.tvHomeAwayScore.setText(CommonUtils2.formatChecked(new Object[]{history.getHomeGoal(), history.getAwayGoal()}, 2, "%s - %s", "format(format, *args)"));
        }
        eventDetailsBindingBase.tvHomeName.setText(history.getHomeName());
        eventDetailsBindingBase.tvAwayName.setText(history.getAwayName());
        // Glide loads each crest URL into its own image view.
        Glide.with(eventDetailsBindingBase.ivImgHome).load(history.getHomeIconUrl()).into(eventDetailsBindingBase.ivImgHome);
        Glide.with(eventDetailsBindingBase.ivImgAway).load(history.getAwayIconUrl()).into(eventDetailsBindingBase.ivImgAway);
    }

    @Override
    public final Koin getKoin() {
        // Returns the global Koin container.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
