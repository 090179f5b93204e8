/*
 * Shows a list of GeneralEvent objects as popular-match cards and reports taps. setData diffs the
 * old list against the new one with SelectionDiffCallback and dispatches the changes, so only
 * changed rows are rebound. Each bind fills the card with team badges and names, the league, the
 * live full-time score with the leader in gold, and the formatted event time. A tap looks up the
 * event at the holder's current position and passes it to the SelectPopularEvent bridge given at
 * construction.
 */
package com.n8.sbk.model.sbkmodel.im;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.GeneralEvent;
import com.n8.sbk.model.sbkmodel.GeneralEventTeam;
import com.n8.sbk.model.sbkmodel.GeneralScore;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.List;

import app.sbk.util2.OddsFormatter;
import app.util.PeriodKind;
import app.util.ScoreType;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import app.util.UiHelper;
import unnamed.SelectionDiffCallback;
import app.jalvedor.net.CommonUtils2;

public final class SportBookPopularAdapter extends RecyclerView.Adapter<SportBookPopularAdapter.PopularVH> {
    /**
     * Receives every item tap; it is set once in the constructor.
     */
    private final SelectPopularEvent bridge;
    /**
     * Starts as an empty list and is only ever replaced whole by setData, never mutated here.
     */
    private List<GeneralEvent> popularEvent;

    public interface SelectPopularEvent {
        void onSelectedPopularEvent(GeneralEvent generalEvent, int position);
    }

    /**
     * Looks up its views once when the holder is created, so binding only sets their contents.
     */
    public final class PopularVH extends RecyclerView.ViewHolder {
        final ImageView ivAwayTeamBadge;
        final ImageView ivHomeTeamBadge;
        final TextView tvAwayTeamName;
        private final TextView tvAwayTeamScore;
        private final TextView tvGameTime;
        final TextView tvHomeTeamName;
        private final TextView tvHomeTeamScore;
        private final TextView tvLeagueName;

        public PopularVH(View view) {
            super(view);
            View homeBadgeView = view.findViewById(R.id.ivHomeTeamBadge);
            this.ivHomeTeamBadge = (ImageView) homeBadgeView;
            View homeNameView = view.findViewById(R.id.tvHomeTeamName);
            this.tvHomeTeamName = (TextView) homeNameView;
            View leagueNameView = view.findViewById(R.id.tvLeagueName);
            this.tvLeagueName = (TextView) leagueNameView;
            View homeScoreView = view.findViewById(R.id.tvHomeTeamScore);
            this.tvHomeTeamScore = (TextView) homeScoreView;
            View awayScoreView = view.findViewById(R.id.tvAwayTeamScore);
            this.tvAwayTeamScore = (TextView) awayScoreView;
            View gameTimeView = view.findViewById(R.id.tvGameTime);
            this.tvGameTime = (TextView) gameTimeView;
            View awayBadgeView = view.findViewById(R.id.ivAwayTeamBadge);
            this.ivAwayTeamBadge = (ImageView) awayBadgeView;
            View awayNameView = view.findViewById(R.id.tvAwayTeamName);
            this.tvAwayTeamName = (TextView) awayNameView;
        }

        public final void setData(GeneralEvent generalEvent, int position) {
            // Searches a copy of the event's scores for the full-time match score; the lines below
            // handle a null result as no score.
            GeneralScore score = OddsFormatter.findScore(new ArrayList(generalEvent.getScores()), generalEvent.getGeneralSport(), PeriodKind.FULL_TIME, ScoreType.SCORE_MATCH);
            Function2<GeneralEventTeam, GeneralEventTeam, Object> bindTeams = new Function2<GeneralEventTeam, GeneralEventTeam, Object>() {
                @Override
                public final Object invoke(GeneralEventTeam teamHome, GeneralEventTeam teamAway) {
                    UiHelper uiHelper = UiHelper.INSTANCE;
                    UiHelper.loadImage(teamHome.getIconUrl(), ivHomeTeamBadge, 12);
                    UiHelper.loadImage(teamAway.getIconUrl(), ivAwayTeamBadge, 12);
                    tvHomeTeamName.setText(teamHome.getName());
                    tvAwayTeamName.setText(teamAway.getName());
                    return Unit.INSTANCE;
                }
            };
            // If either team is null, the badges and names are not set here and keep whatever the
            // recycled view showed before.
            if (generalEvent.getHomeTeam() != null && generalEvent.getAwayTeam() != null) {
                bindTeams.invoke(generalEvent.getHomeTeam(), generalEvent.getAwayTeam());
            }
            this.tvLeagueName.setText(generalEvent.getLeagueName());
            // Live events show the score, or "0" when no score was found; non-live events show an
            // empty string.
            this.tvHomeTeamScore.setText(String.valueOf(generalEvent.getIsLive() ? score != null ? Integer.valueOf(score.getHomeScore()) : "0" : "").toString());
            this.tvAwayTeamScore.setText(String.valueOf(generalEvent.getIsLive() ? score != null ? score.getAwayScore() : "0" : "").toString());
            UiHelper uiHelper = UiHelper.INSTANCE;
            // Both scores are reset to white first because recycled holders may still be gold from
            // the previous event.
            UiHelper.setTextColorRes(this.tvAwayTeamScore, R.color.n8sbk_text_white_1);
            UiHelper.setTextColorRes(this.tvHomeTeamScore, R.color.n8sbk_text_white_1);
            // Only a strict lead gets gold: 2-1 colours the home score, 1-2 the away score, and
            // 1-1 leaves both white.
            if (score != null && score.getHomeScore() != score.getAwayScore()) {
                boolean homeLeads = score.getHomeScore() > score.getAwayScore();
                TextView textView = homeLeads ? this.tvHomeTeamScore : this.tvAwayTeamScore;
                UiHelper.setTextColorRes(textView, R.color.n8sbk_text_dark_gold);
            }
            this.tvGameTime.setText(OddsFormatter.formatRbTime(generalEvent.getEventDateTime()));
        }
    }

    public SportBookPopularAdapter(SelectPopularEvent bridge) {
        this.bridge = bridge;
        this.popularEvent = EmptyList.INSTANCE;
    }

    public final void setData(List<GeneralEvent> newList) {
        // The diff is computed while the field still holds the old list, since the callback needs
        // both lists.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SelectionDiffCallback(2, this.popularEvent, newList));
        // The field is swapped before dispatching, so any count or bind triggered by the
        // dispatched updates reads the new list.
        this.popularEvent = newList;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(final PopularVH holder, final int position) {
        holder.setData(this.popularEvent.get(position), position);
        // The listener reads the holder's current adapter position at click time, so moves and
        // removals without a rebind are reflected.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = holder.getAdapterPosition();
                // A holder that was removed but not yet laid out has no position; the tap is
                // dropped instead of indexing the list with -1.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                onItemClick(SportBookPopularAdapter.this, currentPosition, view);
            }
        });
    }

    private static final void onItemClick(SportBookPopularAdapter adapter, int position, View view) {
        // Feedback runs before the bridge callback.
        UiHelper.performClickFeedback();
        // Looks up the event again at click time, so it reflects the current list at the holder's
        // current position.
        adapter.bridge.onSelectedPopularEvent(adapter.popularEvent.get(position), position);
    }

    @Override
    public PopularVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = CommonUtils2.inflateView(parent, "parent", R.layout.n8sbk_item_popular, null);
        // The inflated view's layout params are replaced so each card fills the parent in both
        // directions.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PopularVH(itemView);
    }

    @Override
    public int getItemCount() {
        return this.popularEvent.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the event id as the item id for this position.
        return this.popularEvent.get(position).getEventId();
    }
}
