/*
 * Abstract ViewDataBinding base that stores one public final reference per view of a single
 * layout; a subclass passes every view into the protected constructor, and each is assigned once.
 * N8sbkItemGeneralLeagueDetailsBinding is such a subclass: it collects the views into a slot array
 * by id and passes them in this constructor's parameter order, which differs from its slot order.
 * By name, the views form home, draw and away sets of market views plus per-team score and card
 * views. Nothing here binds data or registers observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout n8sbk_item_general_league_details: the views its generated class looks up, named after their ids.
 */
public abstract class LobbyItemBinding extends ViewDataBinding {

    /**
     * Filled by N8sbkItemGeneralLeagueDetailsBinding from slot 13 (R.id.awayTeamIcon), yet it is
     * this constructor's first view parameter, because that subclass reorders slots to fit the
     * parameter list.
     */
    @NonNull
    public final android.widget.ImageView awayTeamIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView awayTeamName;

    /**
     * clContainer, clContent and clMarketDetails come from slots 1, 2 and 23 in that subclass. All
     * three are ConstraintLayouts, so only argument order tells them apart.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMarketDetails;

    @NonNull
    public final android.widget.ImageView homeTeamIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView homeTeamName;

    /**
     * One of three close icons, one per side: away, draw and home come from slots 39, 33 and 27.
     * Each shares the ImageView type with eight other ImageView parameters.
     */
    @NonNull
    public final android.widget.ImageView ivCloseAwayMarket;

    @NonNull
    public final android.widget.ImageView ivCloseDrawMarket;

    @NonNull
    public final android.widget.ImageView ivCloseHomeMarket;

    @NonNull
    public final android.widget.ImageView ivCorner;

    @NonNull
    public final android.widget.ImageView ivFavorite;

    @NonNull
    public final android.widget.ImageView ivGround;

    @NonNull
    public final android.widget.ImageView ivLiveStream;

    /**
     * Six Lottie views in up/down pairs per side. In the subclass each side's up arrow directly
     * follows its close icon and the down arrow follows that, e.g. home close 27, up 28, down 29.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavDownArrowAway;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavDownArrowDraw;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavDownArrowHome;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavUpArrowAway;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavUpArrowDraw;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavUpArrowHome;

    /**
     * The three LinearLayout parameters come in away, draw, home order, the reverse of their slots
     * 36, 30 and 24 in the subclass.
     */
    @NonNull
    public final android.widget.LinearLayout llAwayTeamMarket;

    @NonNull
    public final android.widget.LinearLayout llDrawTeamMarket;

    @NonNull
    public final android.widget.LinearLayout llHomeTeamMarket;

    /**
     * The only RecyclerView here. No adapter or layout manager is set in this class, so the user
     * of the binding must attach them before it shows items.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSetResult;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAwayServeBall;

    /**
     * Each side has an odds and a price text view. For away they come from slots 38 and 37, so
     * odds precede price in this parameter list but follow it in the slot table.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAwayTeamOdds;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAwayTeamPrice;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAwayTeamRedCardCount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAwayTeamScore;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAwayTeamYellowCardCount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCornerScore;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDrawTeamOdds;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDrawTeamPrice;

    /**
     * tvDurationLabel (slot 21) and tvEventTime (slot 3) are adjacent AppCompatTextView
     * parameters, so swapping them compiles silently.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDurationLabel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEventTime;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHomeServeBall;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHomeTeamOdds;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHomeTeamPrice;

    /**
     * Per-side card counts and score are plain text views: home red, yellow and score come from
     * slots 11, 10 and 12, and away from 17, 16 and 18.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHomeTeamRedCardCount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHomeTeamScore;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHomeTeamYellowCardCount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTotalMarkets;

    protected LobbyItemBinding(@Nullable Object bindingComponent, @NonNull View root, android.widget.ImageView awayTeamIcon, androidx.appcompat.widget.AppCompatTextView awayTeamName, androidx.constraintlayout.widget.ConstraintLayout clContainer, androidx.constraintlayout.widget.ConstraintLayout clContent, androidx.constraintlayout.widget.ConstraintLayout clMarketDetails, android.widget.ImageView homeTeamIcon, androidx.appcompat.widget.AppCompatTextView homeTeamName, android.widget.ImageView ivCloseAwayMarket, android.widget.ImageView ivCloseDrawMarket, android.widget.ImageView ivCloseHomeMarket, android.widget.ImageView ivCorner, android.widget.ImageView ivFavorite, android.widget.ImageView ivGround, android.widget.ImageView ivLiveStream, com.airbnb.lottie.LottieAnimationView lavDownArrowAway, com.airbnb.lottie.LottieAnimationView lavDownArrowDraw, com.airbnb.lottie.LottieAnimationView lavDownArrowHome, com.airbnb.lottie.LottieAnimationView lavUpArrowAway, com.airbnb.lottie.LottieAnimationView lavUpArrowDraw, com.airbnb.lottie.LottieAnimationView lavUpArrowHome, android.widget.LinearLayout llAwayTeamMarket, android.widget.LinearLayout llDrawTeamMarket, android.widget.LinearLayout llHomeTeamMarket, androidx.recyclerview.widget.RecyclerView rvSetResult, androidx.appcompat.widget.AppCompatTextView tvAwayServeBall, androidx.appcompat.widget.AppCompatTextView tvAwayTeamOdds, androidx.appcompat.widget.AppCompatTextView tvAwayTeamPrice, androidx.appcompat.widget.AppCompatTextView tvAwayTeamRedCardCount, androidx.appcompat.widget.AppCompatTextView tvAwayTeamScore, androidx.appcompat.widget.AppCompatTextView tvAwayTeamYellowCardCount, androidx.appcompat.widget.AppCompatTextView tvCornerScore, androidx.appcompat.widget.AppCompatTextView tvDrawTeamOdds, androidx.appcompat.widget.AppCompatTextView tvDrawTeamPrice, androidx.appcompat.widget.AppCompatTextView tvDurationLabel, androidx.appcompat.widget.AppCompatTextView tvEventTime, androidx.appcompat.widget.AppCompatTextView tvHomeServeBall, androidx.appcompat.widget.AppCompatTextView tvHomeTeamOdds, androidx.appcompat.widget.AppCompatTextView tvHomeTeamPrice, androidx.appcompat.widget.AppCompatTextView tvHomeTeamRedCardCount, androidx.appcompat.widget.AppCompatTextView tvHomeTeamScore, androidx.appcompat.widget.AppCompatTextView tvHomeTeamYellowCardCount, androidx.appcompat.widget.AppCompatTextView tvTotalMarkets) {
        // no observable fields
        super(bindingComponent, root, 0);
        // Every field is final, so each must be assigned exactly once here for the class to
        // compile.
        this.awayTeamIcon = awayTeamIcon;
        this.awayTeamName = awayTeamName;
        this.clContainer = clContainer;
        this.clContent = clContent;
        this.clMarketDetails = clMarketDetails;
        this.homeTeamIcon = homeTeamIcon;
        this.homeTeamName = homeTeamName;
        this.ivCloseAwayMarket = ivCloseAwayMarket;
        this.ivCloseDrawMarket = ivCloseDrawMarket;
        this.ivCloseHomeMarket = ivCloseHomeMarket;
        this.ivCorner = ivCorner;
        this.ivFavorite = ivFavorite;
        this.ivGround = ivGround;
        this.ivLiveStream = ivLiveStream;
        this.lavDownArrowAway = lavDownArrowAway;
        this.lavDownArrowDraw = lavDownArrowDraw;
        this.lavDownArrowHome = lavDownArrowHome;
        this.lavUpArrowAway = lavUpArrowAway;
        this.lavUpArrowDraw = lavUpArrowDraw;
        this.lavUpArrowHome = lavUpArrowHome;
        this.llAwayTeamMarket = llAwayTeamMarket;
        this.llDrawTeamMarket = llDrawTeamMarket;
        this.llHomeTeamMarket = llHomeTeamMarket;
        this.rvSetResult = rvSetResult;
        this.tvAwayServeBall = tvAwayServeBall;
        this.tvAwayTeamOdds = tvAwayTeamOdds;
        this.tvAwayTeamPrice = tvAwayTeamPrice;
        this.tvAwayTeamRedCardCount = tvAwayTeamRedCardCount;
        this.tvAwayTeamScore = tvAwayTeamScore;
        this.tvAwayTeamYellowCardCount = tvAwayTeamYellowCardCount;
        this.tvCornerScore = tvCornerScore;
        this.tvDrawTeamOdds = tvDrawTeamOdds;
        this.tvDrawTeamPrice = tvDrawTeamPrice;
        this.tvDurationLabel = tvDurationLabel;
        this.tvEventTime = tvEventTime;
        this.tvHomeServeBall = tvHomeServeBall;
        this.tvHomeTeamOdds = tvHomeTeamOdds;
        this.tvHomeTeamPrice = tvHomeTeamPrice;
        this.tvHomeTeamRedCardCount = tvHomeTeamRedCardCount;
        this.tvHomeTeamScore = tvHomeTeamScore;
        this.tvHomeTeamYellowCardCount = tvHomeTeamYellowCardCount;
        this.tvTotalMarkets = tvTotalMarkets;
    }
}
