/*
 * Holds the views of one selected-wager row and refreshes them from state kept on the owning
 * adapter. updateOdds compares the odds last shown (pointValue) with the current wager info, shows
 * an up or down arrow, flashes the odds view, then stores and renders the new odds. updateScore
 * flashes the score when either side's score changed. bindParlay tints the text views and sets the
 * versus title. The owner's currentWagerInfo must be set before either update runs, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.jalvedor.ui;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;
import com.selvenia.v9.R;

import analytics.AppHelper;

import app.ui.clicks.ClickDispatcher;
import app.util.PriceSpan;
import app.util.ToastManager;
import app.util.UiHelper;
import app.util.VersusTitle;

import kotlin.jvm.internal.Intrinsics;

import app.sbk.util2.OddsFormatter;

import app.util.Views;

public final class WagerSelectionViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultValue = 0;
    public final TextView betTypeView;
    public final LinearLayoutCompat deleteView;
    public final LottieAnimationView downArrowView;
    public final TextView errorView;
    public final TextView eventScoreView;
    public final TextView leagueView;
    /**
     * pointValue and currentWagerInfo live on the owner, so all holders created by the same
     * adapter read and write the same values.
     */
    public final SelectedBetAdapter owner;
    public final TextView pointsView;
    public final TextView symbolView;
    public final TextView teamNameView;
    public final TextView teamView;
    public final LottieAnimationView upArrowView;
    public final TextView oddsView;

    public WagerSelectionViewHolder(SelectedBetAdapter selectedBetAdapter, View view) {
        super(view);
        this.owner = selectedBetAdapter;
        this.teamNameView = (TextView) view.findViewById(R.id.tvSelectedTeamName);
        this.pointsView = (TextView) view.findViewById(R.id.betPoints);
        this.eventScoreView = (TextView) view.findViewById(R.id.tvEventScore);
        this.betTypeView = (TextView) view.findViewById(R.id.tvBetTypeName);
        this.leagueView = (TextView) view.findViewById(R.id.tvLeagueName);
        this.teamView = (TextView) view.findViewById(R.id.teamName);
        this.oddsView = (TextView) view.findViewById(R.id.tvOdds);
        this.downArrowView = (LottieAnimationView) view.findViewById(R.id.lavDownArrow);
        this.upArrowView = (LottieAnimationView) view.findViewById(R.id.lavUpArrow);
        this.errorView = (TextView) view.findViewById(R.id.tvErrorWarningMsg);
        this.symbolView = (TextView) view.findViewById(R.id.tvSymbol);
        this.deleteView = (LinearLayoutCompat) view.findViewById(R.id.llDelete);
        view.setOnClickListener(new ClickDispatcher(view, this, 6));
    }

    public final void updateOdds() {
        SelectedBetAdapter owner = this.owner;
        // A pointValue of 0.0 skips the comparison, so the first call only renders the odds, with
        // no arrow and no flash.
        if (owner.pointValue != 0.0d) {
            ResponseWagerSelectionInfo responseWagerSelectionInfo = owner.currentWagerInfo;
            if (responseWagerSelectionInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentWagerInfo");
                throw null;
            }
            // Equal odds leave the arrows as they were and cause no flash.
            if (owner.pointValue != responseWagerSelectionInfo.getOdds()) {
                ResponseWagerSelectionInfo responseWagerSelectionInfo3 = owner.currentWagerInfo;
                if (responseWagerSelectionInfo3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentWagerInfo");
                    throw null;
                }
                // Example: shown odds 1.85 and new odds 2.10 give z true, so the up arrow shows
                // and the down arrow hides.
                boolean z = responseWagerSelectionInfo3.getOdds() > owner.pointValue;
                Views.showIf(this.upArrowView, z);
                Views.showIf(this.downArrowView, !z);
                OddsFormatter.flashBackground(this.oddsView, R.color.n8sbk_jalvedor_odds_change_bg);
            }
        }
        ResponseWagerSelectionInfo responseWagerSelectionInfo2 = owner.currentWagerInfo;
        if (responseWagerSelectionInfo2 != null) {
            // The new odds are stored so that the next call compares against them.
            double odds = owner.pointValue = responseWagerSelectionInfo2.getOdds();
            this.oddsView.setText((SpannableString) new PriceSpan("", odds).invoke());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("currentWagerInfo");
            throw null;
        }
    }

    /**
     * Compares the incoming info with the owner's stored info, so it detects a change only if
     * called before the owner's currentWagerInfo is replaced.
     */
    public final void updateScore(ResponseWagerSelectionInfo responseWagerSelectionInfo) {
        ResponseWagerSelectionInfo responseWagerSelectionInfo2 = this.owner.currentWagerInfo;
        if (responseWagerSelectionInfo2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentWagerInfo");
            throw null;
        }
        // Example: stored 1-0 and incoming 1-1 have equal home scores but different away scores,
        // so the score flashes.
        if (responseWagerSelectionInfo2.getHomeScore() == responseWagerSelectionInfo.getHomeScore()) {
            ResponseWagerSelectionInfo responseWagerSelectionInfo3 = this.owner.currentWagerInfo;
            if (responseWagerSelectionInfo3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentWagerInfo");
                throw null;
            }
            if (responseWagerSelectionInfo3.getAwayScore() == responseWagerSelectionInfo.getAwayScore()) {
                return;
            }
        }
        // Only the background flashes here; the score text is not changed by this method.
        OddsFormatter.flashBackground(this.eventScoreView, R.color.n8sbk_jalvedor_event_score_change_bg);
    }

    public final void bindParlay(EventParlay eventParlay) {
        TextView[] elements = {this.betTypeView, this.teamNameView, this.leagueView, this.teamView, this.pointsView, this.eventScoreView, this.oddsView, this.symbolView};
        // Resetting length on each pass keeps it at 8, so all eight views are tinted.
        int length = 8;
        int i = 0;
        while (i < length) {
            UiHelper.setBackgroundColorRes(elements[i], R.color.n8sbk_white_opacity_20);
            i++;
            length = 8;
        }
        ToastManager sharedInstance = AppHelper.getSharedInstance();
        Activity activity = sharedInstance != null ? sharedInstance.activity : null;
        // Throws if there is no shared instance or it holds no activity.
        Intrinsics.checkNotNull(activity);
        // Builds the title with the home team first, then the away team.
        this.teamView.setText((SpannableString) new VersusTitle(activity, true, eventParlay.getHomeTeam(), eventParlay.getAwayTeam()).invoke());
    }
}
