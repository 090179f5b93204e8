/*
 * Keeps the text views of one selected-team row of a parlay info list, so that ParlayInfoAdapter
 * can fill them directly. All seven lookups run once in the constructor. A missing id throws from
 * the null check, and a view that is not a TextView fails the cast. The row layout therefore needs
 * every id shown below.
 */
package app.velderio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedTeamViewHolder extends RecyclerView.ViewHolder {
    /**
     * Reference to the adapter that created this holder, fixed at construction.
     */
    public final ParlayInfoAdapter adapter;
    /**
     * selectedTeamNameText and teamNameText come from different ids (tvSelectedTeamName and
     * teamName), so the layout must contain both.
     */
    public final TextView selectedTeamNameText;
    public final TextView betPointsText;
    public final TextView betTypeNameText;
    public final TextView leagueNameText;
    public final TextView oddsText;
    public final TextView eventScoreText;
    public final TextView teamNameText;

    public SelectedTeamViewHolder(ParlayInfoAdapter parlayInfoAdapter, View view) {
        super(view);
        this.adapter = parlayInfoAdapter;
        View selectedTeamNameView = view.findViewById(R.id.tvSelectedTeamName);
        Intrinsics.checkNotNullExpressionValue(selectedTeamNameView, "view.findViewById(R.id.tvSelectedTeamName)");
        this.selectedTeamNameText = (TextView) selectedTeamNameView;
        // The ids mix tv-prefixed and plain names (betPoints, teamName), and each must exist
        // exactly as written.
        View betPointsView = view.findViewById(R.id.betPoints);
        Intrinsics.checkNotNullExpressionValue(betPointsView, "view.findViewById(R.id.betPoints)");
        this.betPointsText = (TextView) betPointsView;
        View betTypeNameView = view.findViewById(R.id.tvBetTypeName);
        Intrinsics.checkNotNullExpressionValue(betTypeNameView, "view.findViewById(R.id.tvBetTypeName)");
        this.betTypeNameText = (TextView) betTypeNameView;
        View leagueNameView = view.findViewById(R.id.tvLeagueName);
        Intrinsics.checkNotNullExpressionValue(leagueNameView, "view.findViewById(R.id.tvLeagueName)");
        this.leagueNameText = (TextView) leagueNameView;
        View oddsView = view.findViewById(R.id.tvOdds);
        Intrinsics.checkNotNullExpressionValue(oddsView, "view.findViewById(R.id.tvOdds)");
        // Odds are read from tvOdds as a plain TextView. Any formatting has to happen wherever the
        // text is set.
        this.oddsText = (TextView) oddsView;
        View eventScoreView = view.findViewById(R.id.tvEventScore);
        Intrinsics.checkNotNullExpressionValue(eventScoreView, "view.findViewById(R.id.tvEventScore)");
        this.eventScoreText = (TextView) eventScoreView;
        View teamNameView = view.findViewById(R.id.teamName);
        Intrinsics.checkNotNullExpressionValue(teamNameView, "view.findViewById(R.id.teamName)");
        this.teamNameText = (TextView) teamNameView;
    }
}
