/*
 * Holds direct references to the child views of one league event row, so code working with this
 * holder reads them without repeating findViewById lookups. The constructor resolves each id once
 * against the inflated row view, checks that the result is non-null and casts it to the declared
 * widget type. A layout missing any of these ids makes construction throw, and a view of a
 * different type throws ClassCastException, so a holder either has every field set or is never
 * created. The owning LeagueAdapter is stored alongside the views.
 */
package app.lobby.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extends RecyclerView.ViewHolder so the recycler can reuse one instance, together with its cached
 * views, for different rows over time.
 */
public final class EventViewHolder2 extends RecyclerView.ViewHolder {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Adapter passed in at construction; final, so it stays the same for the holder's whole life
     * even as the holder is reused for other rows.
     */
    public final LeagueAdapter owner;
    /**
     * Bound to R.id.clEventSubtitle and cast to ConstraintLayout.
     */
    public final ConstraintLayout clEventSubtitle;
    /**
     * Bound to R.id.ivFavStar; the field name drops the iv prefix that the id carries, so search
     * by the id when tracing it in layouts.
     */
    public final ImageView favStar;
    /**
     * The next four fields map one-to-one to ids of the same name: the duration time text, the
     * ground and live-stream images and the market count text.
     */
    public final TextView tvDurationTime;
    public final ImageView ivGround;
    public final ImageView ivLiveStream;
    public final TextView tvMarketCount;
    /**
     * Team images, scores, card counts and names come in home and away pairs; because a recycled
     * holder keeps whatever text and images the previous row set, code binding a new event needs
     * to write both sides of each pair.
     */
    public final ImageView ivHomeTeam;
    public final ImageView ivAwayTeam;
    public final TextView tvHomeTeamScore;
    public final TextView tvAwayTeamScore;
    /**
     * Red and yellow card counters, one TextView per side for each colour, each bound to the id
     * with the identical name.
     */
    public final TextView tvHomeTeamRedCardCount;
    public final TextView tvAwayTeamRedCardCount;
    public final TextView tvHomeTeamYellowCardCount;
    public final TextView tvAwayTeamYellowCardCount;
    public final TextView tvHomeTeamName;
    public final TextView tvAwayTeamName;
    /**
     * Bound to R.id.tvHomeServeBall and R.id.tvAwayServeBall; unlike most fields here, these names
     * omit the tv prefix of their ids.
     */
    public final TextView homeServeBall;
    public final TextView awayServeBall;
    /**
     * Six Lottie animation views, an up and a down arrow for each of the home, away and draw
     * columns; the cast fails at construction if the layout declares any of them as a plain
     * ImageView.
     */
    public final LottieAnimationView lavDownArrowHome;
    public final LottieAnimationView lavUpArrowHome;
    public final LottieAnimationView lavDownArrowAway;
    public final LottieAnimationView lavUpArrowAway;
    public final LottieAnimationView lavDownArrowDraw;
    public final LottieAnimationView lavUpArrowDraw;
    /**
     * Each of the three market columns, away, home and draw, has the same four views: a
     * LinearLayout container, a price text, an odds text and a close image, declared and resolved
     * in that away, home, draw order.
     */
    public final LinearLayout llAwayTeamMarket;
    public final TextView tvAwayTeamPrice;
    public final TextView tvAwayTeamOdds;
    public final ImageView ivCloseAwayMarket;
    public final LinearLayout llHomeTeamMarket;
    public final TextView tvHomeTeamPrice;
    public final TextView tvHomeTeamOdds;
    public final ImageView ivCloseHomeMarket;
    public final LinearLayout llDrawTeamMarket;
    public final TextView tvDrawTeamPrice;
    public final TextView tvDrawTeamOdds;
    public final ImageView ivCloseDrawMarket;
    /**
     * Corner image and corner score text, the duration label and the nested set-result list
     * complete the row.
     */
    public final ImageView ivCorner;
    public final TextView tvCornerScore;
    public final TextView tvDurationLabel;
    /**
     * Only located here; the constructor sets no adapter or layout manager on this nested
     * RecyclerView.
     */
    public final RecyclerView rvSetResult;

    /**
     * super(view) must come first, as Java requires, and hands the row view to
     * RecyclerView.ViewHolder. Each lookup after it follows the same three steps: findViewById on
     * the row view, a non-null check whose message quotes the lookup expression, then a cast to
     * the declared type. No lookup depends on another, so their order only decides which missing
     * id is reported first.
     */
    public EventViewHolder2(LeagueAdapter leagueAdapter, View view) {
        super(view);
        this.owner = leagueAdapter;
        // Resolved, null-checked and cast like the others even though it is held only in a local
        // variable, so the layout must still contain a ConstraintLayout under R.id.clFavStar or
        // construction fails.
        View viewFindViewById = view.findViewById(R.id.clFavStar);
        // When findViewById returns null, Intrinsics.checkNotNullExpressionValue throws with this
        // quoted expression in its message, which names the missing id directly.
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "view.findViewById(R.id.clFavStar)");
        ConstraintLayout favStarLayout = (ConstraintLayout) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.clEventSubtitle);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "view.findViewById(R.id.clEventSubtitle)");
        this.clEventSubtitle = (ConstraintLayout) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.ivFavStar);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "view.findViewById(R.id.ivFavStar)");
        this.favStar = (ImageView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.tvDurationTime);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "view.findViewById(R.id.tvDurationTime)");
        this.tvDurationTime = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.ivGround);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "view.findViewById(R.id.ivGround)");
        this.ivGround = (ImageView) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(R.id.ivLiveStream);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "view.findViewById(R.id.ivLiveStream)");
        this.ivLiveStream = (ImageView) viewFindViewById6;
        View viewFindViewById7 = view.findViewById(R.id.tvMarketCount);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "view.findViewById(R.id.tvMarketCount)");
        this.tvMarketCount = (TextView) viewFindViewById7;
        View viewFindViewById8 = view.findViewById(R.id.ivHomeTeam);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById8, "view.findViewById(R.id.ivHomeTeam)");
        this.ivHomeTeam = (ImageView) viewFindViewById8;
        View viewFindViewById9 = view.findViewById(R.id.ivAwayTeam);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById9, "view.findViewById(R.id.ivAwayTeam)");
        this.ivAwayTeam = (ImageView) viewFindViewById9;
        View viewFindViewById10 = view.findViewById(R.id.tvHomeTeamScore);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById10, "view.findViewById(R.id.tvHomeTeamScore)");
        this.tvHomeTeamScore = (TextView) viewFindViewById10;
        View viewFindViewById11 = view.findViewById(R.id.tvAwayTeamScore);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById11, "view.findViewById(R.id.tvAwayTeamScore)");
        this.tvAwayTeamScore = (TextView) viewFindViewById11;
        View viewFindViewById12 = view.findViewById(R.id.tvHomeTeamRedCardCount);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById12, "view.findViewById(R.id.tvHomeTeamRedCardCount)");
        this.tvHomeTeamRedCardCount = (TextView) viewFindViewById12;
        View viewFindViewById13 = view.findViewById(R.id.tvAwayTeamRedCardCount);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById13, "view.findViewById(R.id.tvAwayTeamRedCardCount)");
        this.tvAwayTeamRedCardCount = (TextView) viewFindViewById13;
        View viewFindViewById14 = view.findViewById(R.id.tvHomeTeamYellowCardCount);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById14, "view.findViewById(R.id.tvHomeTeamYellowCardCount)");
        this.tvHomeTeamYellowCardCount = (TextView) viewFindViewById14;
        View viewFindViewById15 = view.findViewById(R.id.tvAwayTeamYellowCardCount);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById15, "view.findViewById(R.id.tvAwayTeamYellowCardCount)");
        this.tvAwayTeamYellowCardCount = (TextView) viewFindViewById15;
        View viewFindViewById16 = view.findViewById(R.id.tvHomeTeamName);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById16, "view.findViewById(R.id.tvHomeTeamName)");
        this.tvHomeTeamName = (TextView) viewFindViewById16;
        View viewFindViewById17 = view.findViewById(R.id.tvAwayTeamName);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById17, "view.findViewById(R.id.tvAwayTeamName)");
        this.tvAwayTeamName = (TextView) viewFindViewById17;
        // Ids carry the tv prefix that the homeServeBall and awayServeBall field names leave out,
        // so searching the layout by field name alone will not find them.
        View viewFindViewById18 = view.findViewById(R.id.tvHomeServeBall);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById18, "view.findViewById(R.id.tvHomeServeBall)");
        this.homeServeBall = (TextView) viewFindViewById18;
        View viewFindViewById19 = view.findViewById(R.id.tvAwayServeBall);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById19, "view.findViewById(R.id.tvAwayServeBall)");
        this.awayServeBall = (TextView) viewFindViewById19;
        // Arrow views are resolved home, away, draw, in down-then-up order for each side,
        // mirroring the field declarations.
        View viewFindViewById20 = view.findViewById(R.id.lavDownArrowHome);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById20, "view.findViewById(R.id.lavDownArrowHome)");
        this.lavDownArrowHome = (LottieAnimationView) viewFindViewById20;
        View viewFindViewById21 = view.findViewById(R.id.lavUpArrowHome);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById21, "view.findViewById(R.id.lavUpArrowHome)");
        this.lavUpArrowHome = (LottieAnimationView) viewFindViewById21;
        View viewFindViewById22 = view.findViewById(R.id.lavDownArrowAway);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById22, "view.findViewById(R.id.lavDownArrowAway)");
        this.lavDownArrowAway = (LottieAnimationView) viewFindViewById22;
        View viewFindViewById23 = view.findViewById(R.id.lavUpArrowAway);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById23, "view.findViewById(R.id.lavUpArrowAway)");
        this.lavUpArrowAway = (LottieAnimationView) viewFindViewById23;
        View viewFindViewById24 = view.findViewById(R.id.lavDownArrowDraw);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById24, "view.findViewById(R.id.lavDownArrowDraw)");
        this.lavDownArrowDraw = (LottieAnimationView) viewFindViewById24;
        View viewFindViewById25 = view.findViewById(R.id.lavUpArrowDraw);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById25, "view.findViewById(R.id.lavUpArrowDraw)");
        this.lavUpArrowDraw = (LottieAnimationView) viewFindViewById25;
        // Market views are resolved away first, then home, then draw; for each column the
        // container comes before its price, odds and close views.
        View viewFindViewById26 = view.findViewById(R.id.llAwayTeamMarket);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById26, "view.findViewById(R.id.llAwayTeamMarket)");
        this.llAwayTeamMarket = (LinearLayout) viewFindViewById26;
        View viewFindViewById27 = view.findViewById(R.id.tvAwayTeamPrice);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById27, "view.findViewById(R.id.tvAwayTeamPrice)");
        this.tvAwayTeamPrice = (TextView) viewFindViewById27;
        View viewFindViewById28 = view.findViewById(R.id.tvAwayTeamOdds);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById28, "view.findViewById(R.id.tvAwayTeamOdds)");
        this.tvAwayTeamOdds = (TextView) viewFindViewById28;
        View viewFindViewById29 = view.findViewById(R.id.ivCloseAwayMarket);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById29, "view.findViewById(R.id.ivCloseAwayMarket)");
        this.ivCloseAwayMarket = (ImageView) viewFindViewById29;
        View viewFindViewById30 = view.findViewById(R.id.llHomeTeamMarket);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById30, "view.findViewById(R.id.llHomeTeamMarket)");
        this.llHomeTeamMarket = (LinearLayout) viewFindViewById30;
        View viewFindViewById31 = view.findViewById(R.id.tvHomeTeamPrice);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById31, "view.findViewById(R.id.tvHomeTeamPrice)");
        this.tvHomeTeamPrice = (TextView) viewFindViewById31;
        View viewFindViewById32 = view.findViewById(R.id.tvHomeTeamOdds);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById32, "view.findViewById(R.id.tvHomeTeamOdds)");
        this.tvHomeTeamOdds = (TextView) viewFindViewById32;
        View viewFindViewById33 = view.findViewById(R.id.ivCloseHomeMarket);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById33, "view.findViewById(R.id.ivCloseHomeMarket)");
        this.ivCloseHomeMarket = (ImageView) viewFindViewById33;
        View viewFindViewById34 = view.findViewById(R.id.llDrawTeamMarket);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById34, "view.findViewById(R.id.llDrawTeamMarket)");
        this.llDrawTeamMarket = (LinearLayout) viewFindViewById34;
        View viewFindViewById35 = view.findViewById(R.id.tvDrawTeamPrice);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById35, "view.findViewById(R.id.tvDrawTeamPrice)");
        this.tvDrawTeamPrice = (TextView) viewFindViewById35;
        View viewFindViewById36 = view.findViewById(R.id.tvDrawTeamOdds);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById36, "view.findViewById(R.id.tvDrawTeamOdds)");
        this.tvDrawTeamOdds = (TextView) viewFindViewById36;
        View viewFindViewById37 = view.findViewById(R.id.ivCloseDrawMarket);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById37, "view.findViewById(R.id.ivCloseDrawMarket)");
        this.ivCloseDrawMarket = (ImageView) viewFindViewById37;
        View viewFindViewById38 = view.findViewById(R.id.ivCorner);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById38, "view.findViewById(R.id.ivCorner)");
        this.ivCorner = (ImageView) viewFindViewById38;
        View viewFindViewById39 = view.findViewById(R.id.tvCornerScore);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById39, "view.findViewById(R.id.tvCornerScore)");
        this.tvCornerScore = (TextView) viewFindViewById39;
        View viewFindViewById40 = view.findViewById(R.id.tvDurationLabel);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById40, "view.findViewById(R.id.tvDurationLabel)");
        this.tvDurationLabel = (TextView) viewFindViewById40;
        // Last lookup; once it succeeds every final field has been assigned exactly once, which
        // Java requires before the constructor can return.
        View viewFindViewById41 = view.findViewById(R.id.rvSetResult);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById41, "view.findViewById(R.id.rvSetResult)");
        this.rvSetResult = (RecyclerView) viewFindViewById41;
    }
}
