/*
 * Holds the views of one event row, so each is looked up once and then updated directly. The
 * constructor finds each view by id in the inflated row and casts it. Other classes here read
 * these fields: OddsChangeHighlighter toggles the arrows and recolours oddsView, and
 * DelayedViewUpdate hides the arrows again or restores betPointsView.
 */
package app.lobby.events;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * A single-event view holder containing all the main views for an event
 */
public final class EventViewHolder extends RecyclerView.ViewHolder {

    /**
     * Adapter that created this holder; it is stored but not read within this class.
     */
    public final JalveDorAdapter adapter;
    public final TextView betTeamNameView;
    /**
     * DelayedViewUpdate action 0 clears this view's background and sets its text back to the
     * selected colour.
     */
    public final TextView betPointsView;
    public final TextView eventScoreView;
    public final TextView betTypeNameView;
    public final TextView leagueNameView;
    public final TextView teamNameView;
    /**
     * Odds label: recoloured red or green on an odds change, and reset to the selected colour when
     * the delayed reset runs.
     */
    public final TextView oddsView;
    public final TextView errorWarningView;
    /**
     * Lottie views for the odds direction: one of them is shown on a change, and both are hidden
     * when the delayed reset runs.
     */
    public final LottieAnimationView upArrowView; public final LottieAnimationView downArrowView;
    public final ConstraintLayout closeMarketLayout; public static final int VIEW_TYPE = 0;

    /**
     * The row layout must contain every id below with a matching widget type. A missing id fails
     * the not-null check and a wrong type throws ClassCastException during construction.
     */
    public EventViewHolder(JalveDorAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.betTeamName);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.betTeamName)");
        betTeamNameView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.betPoints);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.betPoints)");
        betPointsView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvEventScore);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tvEventScore)");
        eventScoreView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvBetTypeName);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tvBetTypeName)");
        betTypeNameView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tvLeagueName);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.tvLeagueName)");
        leagueNameView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.teamName);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.teamName)");
        teamNameView = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.tvOdds);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.tvOdds)");
        oddsView = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.tvErrorWarningMsg);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.tvErrorWarningMsg)");
        errorWarningView = (TextView) findViewById8;
        // The down arrow is looked up before the up arrow; the order has no effect, because each
        // lookup is independent.
        View findViewById9 = view.findViewById(R.id.lavDownArrow);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.lavDownArrow)");
        downArrowView = (LottieAnimationView) findViewById9;
        View findViewById10 = view.findViewById(R.id.lavUpArrow);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.lavUpArrow)");
        upArrowView = (LottieAnimationView) findViewById10;
        View findViewById11 = view.findViewById(R.id.clCloseMarket);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.clCloseMarket)");
        closeMarketLayout = (ConstraintLayout) findViewById11;
    }
}
