/*
 * Holds the widgets of one tennis event row, looked up once by id in the constructor and exposed
 * as public fields so binding code can write to them directly. Apart from the owning adapter, no
 * state is shared: each holder owns its views, its subtitle text and an optional nested set-score
 * adapter, all of which the code that binds the row fills in.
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

public final class EventViewHolder extends RecyclerView.ViewHolder {

    public static final int NONE = 0;

    /**
     * Adapter that created this holder. It is set once in the constructor, and the holder itself
     * never calls it.
     */
    public final TennisEventAdapter adapter;

    /**
     * Not final and not set in the constructor, so it stays null until binding code assigns one.
     */
    public SetScoresAdapter detailedScoreAdapter;

    public final ConstraintLayout eventSubtitleLayout;
    public final ImageView favStarIcon;
    public final TextView durationTime;
    public final ImageView groundIcon;
    public final ImageView liveStreamIcon;
    public final TextView marketCount;
    public final ImageView homeTeamIcon;
    public final ImageView awayTeamIcon;
    public final ImageView homeTeamServiceIcon;
    public final ImageView awayTeamServiceIcon;
    public final TextView homeTeamSetScore;
    public final TextView awayTeamSetScore;
    public final TextView homeTeamName;
    public final TextView awayTeamName;
    public final LottieAnimationView downArrowHomeAnim;
    public final LottieAnimationView upArrowHomeAnim;
    public final LottieAnimationView downArrowAwayAnim;
    public final LottieAnimationView upArrowAwayAnim;
    public final LinearLayout awayTeamMarketLayout;
    public final TextView awayTeamPrice; 
    public final TextView awayTeamOdds; 
    public final ImageView closeAwayMarketIcon;
    public final LinearLayout homeTeamMarketLayout;
    public final TextView homeTeamPrice;
    public final TextView homeTeamOdds;
    public final ImageView closeHomeMarketIcon;
    public final RecyclerView setResultList;
    
    /**
     * Starts as an empty string rather than null, so code reading it before any assignment gets a
     * usable value.
     */
    public String subtitle = "";

    /**
     * super(view) has to run first, as Java requires. Each lookup below is then cast to its widget
     * type: an id missing from the layout leaves that field null, and an id bound to a different
     * widget class throws ClassCastException here.
     */
    public EventViewHolder(TennisEventAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        // Declare Widgets
        ConstraintLayout contentLayout = (ConstraintLayout) view.findViewById(R.id.clEventContent);
        ConstraintLayout clFavStar = (ConstraintLayout) view.findViewById(R.id.clFavStar);
        eventSubtitleLayout = (ConstraintLayout) view.findViewById(R.id.clEventSubtitle);
        favStarIcon = (ImageView) view.findViewById(R.id.ivFavStar);
        durationTime = (TextView) view.findViewById(R.id.tvDurationTime);
        groundIcon = (ImageView) view.findViewById(R.id.ivGround);
        liveStreamIcon = (ImageView) view.findViewById(R.id.ivLiveStream);
        marketCount = (TextView) view.findViewById(R.id.tvMarketCount);
        homeTeamIcon = (ImageView) view.findViewById(R.id.ivHomeTeam);
        awayTeamIcon = (ImageView) view.findViewById(R.id.ivAwayTeam);
        homeTeamServiceIcon = (ImageView) view.findViewById(R.id.ivHomeTeamService);
        awayTeamServiceIcon = (ImageView) view.findViewById(R.id.ivAwayTeamService);
        homeTeamSetScore = (TextView) view.findViewById(R.id.tvHomeTeamSetScore);
        awayTeamSetScore = (TextView) view.findViewById(R.id.tvAwayTeamSetScore);
        homeTeamName = (TextView) view.findViewById(R.id.tvHomeTeamName);
        awayTeamName = (TextView) view.findViewById(R.id.tvAwayTeamName);
        downArrowHomeAnim = (LottieAnimationView) view.findViewById(R.id.lavDownArrowHome);
        upArrowHomeAnim = (LottieAnimationView) view.findViewById(R.id.lavUpArrowHome);
        downArrowAwayAnim = (LottieAnimationView) view.findViewById(R.id.lavDownArrowAway);
        upArrowAwayAnim = (LottieAnimationView) view.findViewById(R.id.lavUpArrowAway);
        awayTeamMarketLayout = (LinearLayout) view.findViewById(R.id.llAwayTeamMarket);
        awayTeamPrice = (TextView) view.findViewById(R.id.tvAwayTeamPrice);
        awayTeamOdds = (TextView) view.findViewById(R.id.tvAwayTeamOdds);
        closeAwayMarketIcon = (ImageView) view.findViewById(R.id.ivCloseAwayMarket);
        homeTeamMarketLayout = (LinearLayout) view.findViewById(R.id.llHomeTeamMarket);
        homeTeamPrice = (TextView) view.findViewById(R.id.tvHomeTeamPrice);
        homeTeamOdds = (TextView) view.findViewById(R.id.tvHomeTeamOdds);
        closeHomeMarketIcon = (ImageView) view.findViewById(R.id.ivCloseHomeMarket);
        // Nested list for per-set results. No layout manager or adapter is attached here, so
        // binding code must set both before it shows anything.
        setResultList = (RecyclerView) view.findViewById(R.id.rvSetResult);
    }
}
