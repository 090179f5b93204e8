/*
 * Holds the child views of one event row so a RecyclerView adapter can bind data to them without
 * searching the layout again. The constructor passes the root view to the base holder, then finds
 * each child by id, checks it is not null and casts it to its widget type. Most results are stored
 * in public fields for the binder to fill. The constructor sets the final fields once;
 * `detailedScoreAdapter` and `pendingKey` stay writable so binding code can change them per row.
 */
package app.jalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.velderio.ui.SetScoresAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.selvenia.v9.R;
import kotlin.jvm.internal.Intrinsics;

public final class EventViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * This is set in the static block rather than in its declaration, so it is not a compile-time
     * constant and is read at run time by code that uses it.
     */
    public static final int DEFAULT_VIEW_TYPE;
    public final ImageView favStarIcon;
    public final ImageView groundIcon;
    public final ImageView liveStreamIcon;
    public final ImageView homeTeamLogo;
    public final ImageView awayTeamLogo;
    public final ImageView homeTeamServiceIcon;
    public final ImageView awayTeamServiceIcon;
    public final ImageView closeAwayMarketIcon;
    public final ImageView closeHomeMarketIcon;
    public final TextView durationText;
    public final TextView marketCountText;
    public final TextView homeTeamScore;
    public final TextView awayTeamScore;
    public final TextView homeTeamName;
    public final TextView awayTeamName;
    public final TextView awayTeamPrice;
    public final TextView awayTeamOdds;
    public final TextView homeTeamPrice;
    public final TextView homeTeamOdds;
    /**
     * The adapter that created this holder, kept for the holder's lifetime. The constructor does
     * not check it for null.
     */
    public final EventListAdapter adapter;
    public final ConstraintLayout eventSubtitleLayout;
    /**
     * This field is not final and the constructor never sets it, so it is null until binding code
     * assigns it. Any use before that point must allow for null.
     */
    public SetScoresAdapter detailedScoreAdapter;
    public final LottieAnimationView homeDownArrow;
    public final LottieAnimationView homeUpArrow;
    public final LottieAnimationView awayDownArrow;
    public final LottieAnimationView awayUpArrow;
    public final RecyclerView setResultList;
    /**
     * This field is writable and starts non-null, so code that compares it before any assignment
     * does not need a null check.
     */
    public String pendingKey;
    public final LinearLayout awayTeamMarketLayout;
    public final LinearLayout homeTeamMarketLayout;

    static {
        DEFAULT_VIEW_TYPE = 0;
    }

    /**
     * Precondition: `view` must contain every id looked up below, and each must have the matching
     * widget type. A missing id makes the Kotlin null check throw a NullPointerException whose
     * message holds the lookup text. A wrong type makes the cast throw ClassCastException. Either
     * way no holder is created.
     */
    public EventViewHolder2(EventListAdapter adapter, View view) {
        // This must run first. RecyclerView.ViewHolder keeps `view` as `itemView`, and the lookups
        // below search inside that same view.
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.clFavStar);
        // Each result goes through Intrinsics.checkNotNullExpressionValue with the lookup text as its second argument, and only
        // then is it cast.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.clFavStar)");
        // This layout is kept only in a local variable. The lookup still enforces the
        // precondition: a layout without `clFavStar`, or with another type there, fails
        // construction.
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.clEventSubtitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.clEventSubtitle)");
        this.eventSubtitleLayout = (ConstraintLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.ivFavStar);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.ivFavStar)");
        this.favStarIcon = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvDurationTime);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tvDurationTime)");
        this.durationText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.ivGround);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.ivGround)");
        this.groundIcon = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.ivLiveStream);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.ivLiveStream)");
        this.liveStreamIcon = (ImageView) findViewById6;
        View findViewById7 = view.findViewById(R.id.tvMarketCount);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.tvMarketCount)");
        this.marketCountText = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.ivHomeTeam);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.ivHomeTeam)");
        this.homeTeamLogo = (ImageView) findViewById8;
        View findViewById9 = view.findViewById(R.id.ivAwayTeam);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.ivAwayTeam)");
        this.awayTeamLogo = (ImageView) findViewById9;
        View findViewById10 = view.findViewById(R.id.ivHomeTeamService);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.ivHomeTeamService)");
        this.homeTeamServiceIcon = (ImageView) findViewById10;
        View findViewById11 = view.findViewById(R.id.ivAwayTeamService);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.ivAwayTeamService)");
        this.awayTeamServiceIcon = (ImageView) findViewById11;
        View findViewById12 = view.findViewById(R.id.tvHomeTeamScore);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.tvHomeTeamScore)");
        this.homeTeamScore = (TextView) findViewById12;
        View findViewById13 = view.findViewById(R.id.tvAwayTeamScore);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.tvAwayTeamScore)");
        this.awayTeamScore = (TextView) findViewById13;
        View findViewById14 = view.findViewById(R.id.tvHomeTeamName);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "view.findViewById(R.id.tvHomeTeamName)");
        this.homeTeamName = (TextView) findViewById14;
        View findViewById15 = view.findViewById(R.id.tvAwayTeamName);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "view.findViewById(R.id.tvAwayTeamName)");
        this.awayTeamName = (TextView) findViewById15;
        // These four animation views, down and up for each side, must be LottieAnimationView
        // instances in the layout, or the cast fails.
        View findViewById16 = view.findViewById(R.id.lavDownArrowHome);
        Intrinsics.checkNotNullExpressionValue(findViewById16, "view.findViewById(R.id.lavDownArrowHome)");
        this.homeDownArrow = (LottieAnimationView) findViewById16;
        View findViewById17 = view.findViewById(R.id.lavUpArrowHome);
        Intrinsics.checkNotNullExpressionValue(findViewById17, "view.findViewById(R.id.lavUpArrowHome)");
        this.homeUpArrow = (LottieAnimationView) findViewById17;
        View findViewById18 = view.findViewById(R.id.lavDownArrowAway);
        Intrinsics.checkNotNullExpressionValue(findViewById18, "view.findViewById(R.id.lavDownArrowAway)");
        this.awayDownArrow = (LottieAnimationView) findViewById18;
        View findViewById19 = view.findViewById(R.id.lavUpArrowAway);
        Intrinsics.checkNotNullExpressionValue(findViewById19, "view.findViewById(R.id.lavUpArrowAway)");
        this.awayUpArrow = (LottieAnimationView) findViewById19;
        // The away market group is its container, price text, odds text and close icon. The home
        // group from `llHomeTeamMarket` onward has the same shape, so a change to one side usually
        // needs the same change to the other.
        View findViewById20 = view.findViewById(R.id.llAwayTeamMarket);
        Intrinsics.checkNotNullExpressionValue(findViewById20, "view.findViewById(R.id.llAwayTeamMarket)");
        this.awayTeamMarketLayout = (LinearLayout) findViewById20;
        View findViewById21 = view.findViewById(R.id.tvAwayTeamPrice);
        Intrinsics.checkNotNullExpressionValue(findViewById21, "view.findViewById(R.id.tvAwayTeamPrice)");
        this.awayTeamPrice = (TextView) findViewById21;
        View findViewById22 = view.findViewById(R.id.tvAwayTeamOdds);
        Intrinsics.checkNotNullExpressionValue(findViewById22, "view.findViewById(R.id.tvAwayTeamOdds)");
        this.awayTeamOdds = (TextView) findViewById22;
        View findViewById23 = view.findViewById(R.id.ivCloseAwayMarket);
        Intrinsics.checkNotNullExpressionValue(findViewById23, "view.findViewById(R.id.ivCloseAwayMarket)");
        this.closeAwayMarketIcon = (ImageView) findViewById23;
        View findViewById24 = view.findViewById(R.id.llHomeTeamMarket);
        Intrinsics.checkNotNullExpressionValue(findViewById24, "view.findViewById(R.id.llHomeTeamMarket)");
        this.homeTeamMarketLayout = (LinearLayout) findViewById24;
        View findViewById25 = view.findViewById(R.id.tvHomeTeamPrice);
        Intrinsics.checkNotNullExpressionValue(findViewById25, "view.findViewById(R.id.tvHomeTeamPrice)");
        this.homeTeamPrice = (TextView) findViewById25;
        View findViewById26 = view.findViewById(R.id.tvHomeTeamOdds);
        Intrinsics.checkNotNullExpressionValue(findViewById26, "view.findViewById(R.id.tvHomeTeamOdds)");
        this.homeTeamOdds = (TextView) findViewById26;
        View findViewById27 = view.findViewById(R.id.ivCloseHomeMarket);
        Intrinsics.checkNotNullExpressionValue(findViewById27, "view.findViewById(R.id.ivCloseHomeMarket)");
        this.closeHomeMarketIcon = (ImageView) findViewById27;
        // This is a nested list. The constructor attaches no adapter or layout manager to it, so
        // binding code must set them before the list can show rows.
        View findViewById28 = view.findViewById(R.id.rvSetResult);
        Intrinsics.checkNotNullExpressionValue(findViewById28, "view.findViewById(R.id.rvSetResult)");
        this.setResultList = (RecyclerView) findViewById28;
        // Like `clFavStar`, this layout is kept only in a local variable, and its lookup still
        // makes construction fail if `clEventContent` is missing or has another type.
        View findViewById29 = view.findViewById(R.id.clEventContent);
        Intrinsics.checkNotNullExpressionValue(findViewById29, "view.findViewById(R.id.clEventContent)");
        ConstraintLayout constraintLayout2 = (ConstraintLayout) findViewById29;
        // This runs only after every lookup and cast succeeds. If any earlier step throws, the
        // holder is never created.
        this.pendingKey = "";
    }
}
