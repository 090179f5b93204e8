/*
 * Holds the text views of one bet-option row for GeneralBetOptionAdapter. Each view is looked up
 * once by resource id when the holder is created, so binding can set text without further lookups.
 * Each lookup is checked with Kotlin's Intrinsics, which throws if the id is missing from the
 * inflated layout.
 */
package app.lobby.events;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public final class BetOptionViewHolder2 extends RecyclerView.ViewHolder {

    public final TextView displayName;
    /**
     * Back-reference to the owning adapter; onBindViewHolder reads its euroOdds flag through this
     * field.
     */
    public final GeneralBetOptionAdapter adapter;
    public final TextView oddsView;
    public final TextView sportNameView;
    public final TextView betTypeView;
    public final TextView leagueView;
    public final TextView teamsView;

    public BetOptionViewHolder2(GeneralBetOptionAdapter adapter1, View view) {
        super(view);
        this.adapter = adapter1;

        View displayNameView = view.findViewById(R.id.tvDisplayName);
        // checkNotNullExpressionValue throws, with the quoted expression in its message, when
        // findViewById returns null for a missing id.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(displayNameView, "view.findViewById(R.id.tvDisplayName)");
        this.displayName = (TextView) displayNameView;

        View betPointsView = view.findViewById(R.id.tvBetPoints);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(betPointsView, "view.findViewById(R.id.tvBetPoints)");
        TextView betPointsText = (TextView) betPointsView;

        View oddsTextView = view.findViewById(R.id.tvOdds);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(oddsTextView, "view.findViewById(R.id.tvOdds)");
        this.oddsView = (TextView) oddsTextView;

        View sportNameTextView = view.findViewById(R.id.tvSportName);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sportNameTextView, "view.findViewById(R.id.tvSportName)");
        this.sportNameView = (TextView) sportNameTextView;

        View betTypeTextView = view.findViewById(R.id.tvBetTypeName);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(betTypeTextView, "view.findViewById(R.id.tvBetTypeName)");
        this.betTypeView = (TextView) betTypeTextView;

        View leagueTextView = view.findViewById(R.id.tvLeagueName);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(leagueTextView, "view.findViewById(R.id.tvLeagueName)");
        this.leagueView = (TextView) leagueTextView;

        View teamsTextView = view.findViewById(R.id.tvTeamVS);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(teamsTextView, "view.findViewById(R.id.tvTeamVS)");
        this.teamsView = (TextView) teamsTextView;

    }
}
