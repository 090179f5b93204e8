/*
 * Caches the child views of one basketball event row so binding code can fill them without
 * repeated lookups. It holds the subtitle, favourite star, duration, ground and live-stream icons,
 * and market count. It also holds both teams' icons, names and scores, four Lottie arrows, the
 * home and away market blocks with price, odds and close icons, and a nested list for set results.
 * The constructor runs findViewById once per view and keeps each result in a public field, along
 * with the owning BasketballEventAdapter. detailedScoreAdapter and displayedText are the only
 * instance fields that can change after construction.
 */
package app.jalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenia.v9.R;
import app.velderio.ui.SetScoresAdapter;

public final class EventViewHolder3 extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VIEW_TYPE = 0;
    /**
     * Not set by the constructor, so it is null until something assigns an adapter to it.
     */
    public SetScoresAdapter detailedScoreAdapter;
    /**
     * Adapter that created this holder, kept so code that only has the holder can still reach that
     * adapter's state.
     */
    public final BasketballEventAdapter parentAdapter;
    public final ConstraintLayout eventSubtitleLayout;
    public final ImageView favStarIcon;
    public final TextView durationText;
    public final ImageView groundIcon;
    public final ImageView liveStreamIcon;
    public final TextView marketCountText;
    public final ImageView homeTeamIcon;
    public final ImageView awayTeamIcon;
    public final TextView homeTeamScoreText;
    public final TextView awayTeamScoreText;
    public final TextView homeTeamNameText;
    public final TextView awayTeamNameText;
    /**
     * Each team has separate up and down Lottie views, so each arrow can be shown or animated on
     * its own.
     */
    public final LottieAnimationView homeDownArrow;
    public final LottieAnimationView homeUpArrow;
    public final LottieAnimationView awayDownArrow;
    public final LottieAnimationView awayUpArrow;
    public final LinearLayout awayMarketLayout;
    public final TextView awayTeamPriceText;
    public final TextView awayTeamOddsText;
    public final ImageView closeAwayMarketIcon;
    public final LinearLayout homeMarketLayout;
    public final TextView homeTeamPriceText;
    public final TextView homeTeamOddsText;
    public final ImageView closeHomeMarketIcon;
    public final RecyclerView setResultList;
    /**
     * The constructor sets this to an empty string, so it is never null right after construction.
     */
    public String displayedText;

    /**
     * Every lookup searches inside itemView. An id missing from the inflated layout yields null,
     * and a view of another class than the cast throws ClassCastException here, so the layout and
     * the field types must match.
     */
    public EventViewHolder3(BasketballEventAdapter adapter, View itemView) {
        super(itemView);
        this.parentAdapter = adapter;
        View favStarLayoutView = itemView.findViewById(R.id.clFavStar);
        ConstraintLayout favStarLayout = (ConstraintLayout) favStarLayoutView;
        View subtitleView = itemView.findViewById(R.id.clEventSubtitle);
        this.eventSubtitleLayout = (ConstraintLayout) subtitleView;
        View favStarView = itemView.findViewById(R.id.ivFavStar);
        this.favStarIcon = (ImageView) favStarView;
        View durationView = itemView.findViewById(R.id.tvDurationTime);
        this.durationText = (TextView) durationView;
        View groundView = itemView.findViewById(R.id.ivGround);
        this.groundIcon = (ImageView) groundView;
        View liveStreamView = itemView.findViewById(R.id.ivLiveStream);
        this.liveStreamIcon = (ImageView) liveStreamView;
        View marketCountView = itemView.findViewById(R.id.tvMarketCount);
        this.marketCountText = (TextView) marketCountView;
        View homeTeamView = itemView.findViewById(R.id.ivHomeTeam);
        this.homeTeamIcon = (ImageView) homeTeamView;
        View awayTeamView = itemView.findViewById(R.id.ivAwayTeam);
        this.awayTeamIcon = (ImageView) awayTeamView;
        View homeScoreView = itemView.findViewById(R.id.tvHomeTeamScore);
        this.homeTeamScoreText = (TextView) homeScoreView;
        View awayScoreView = itemView.findViewById(R.id.tvAwayTeamScore);
        this.awayTeamScoreText = (TextView) awayScoreView;
        View homeNameView = itemView.findViewById(R.id.tvHomeTeamName);
        this.homeTeamNameText = (TextView) homeNameView;
        View awayNameView = itemView.findViewById(R.id.tvAwayTeamName);
        this.awayTeamNameText = (TextView) awayNameView;
        View homeDownArrowView = itemView.findViewById(R.id.lavDownArrowHome);
        this.homeDownArrow = (LottieAnimationView) homeDownArrowView;
        View homeUpArrowView = itemView.findViewById(R.id.lavUpArrowHome);
        this.homeUpArrow = (LottieAnimationView) homeUpArrowView;
        View awayDownArrowView = itemView.findViewById(R.id.lavDownArrowAway);
        this.awayDownArrow = (LottieAnimationView) awayDownArrowView;
        View awayUpArrowView = itemView.findViewById(R.id.lavUpArrowAway);
        this.awayUpArrow = (LottieAnimationView) awayUpArrowView;
        View awayMarketView = itemView.findViewById(R.id.llAwayTeamMarket);
        this.awayMarketLayout = (LinearLayout) awayMarketView;
        View awayPriceView = itemView.findViewById(R.id.tvAwayTeamPrice);
        this.awayTeamPriceText = (TextView) awayPriceView;
        View awayOddsView = itemView.findViewById(R.id.tvAwayTeamOdds);
        this.awayTeamOddsText = (TextView) awayOddsView;
        View closeAwayView = itemView.findViewById(R.id.ivCloseAwayMarket);
        this.closeAwayMarketIcon = (ImageView) closeAwayView;
        View homeMarketView = itemView.findViewById(R.id.llHomeTeamMarket);
        this.homeMarketLayout = (LinearLayout) homeMarketView;
        View homePriceView = itemView.findViewById(R.id.tvHomeTeamPrice);
        this.homeTeamPriceText = (TextView) homePriceView;
        View homeOddsView = itemView.findViewById(R.id.tvHomeTeamOdds);
        this.homeTeamOddsText = (TextView) homeOddsView;
        View closeHomeView = itemView.findViewById(R.id.ivCloseHomeMarket);
        this.closeHomeMarketIcon = (ImageView) closeHomeView;
        // The set-results list gets no adapter or layout manager here; both must be attached
        // before it can show any rows.
        View setResultView = itemView.findViewById(R.id.rvSetResult);
        this.setResultList = (RecyclerView) setResultView;
        View eventContentView = itemView.findViewById(R.id.clEventContent);
        ConstraintLayout eventContentLayout = (ConstraintLayout) eventContentView;
        this.displayedText = "";
    }
}
