/*
 * View holder for one match market row split into home, away and draw columns, owned by a
 * BetOptionAdapter. Each column has the same set of views: a container, price, name and odds
 * texts, a lock icon, up and down Lottie arrows and an expanded-row marker. The constructor finds
 * them all once against the row's own inflated view, and binding reuses them for every recycled
 * row.
 */
package app.lobby.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenia.v9.R;
import kotlin.jvm.internal.Intrinsics;

public final class MatchMarketViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned first, before any view lookup, and never reassigned.
     */
    public final BetOptionAdapter owner;

    /**
     * Typed as ConstraintLayout, so the layout must use that class at each container id or the
     * cast fails.
     */
    public final ConstraintLayout homeMarketContainer;

    public final ConstraintLayout awayMarketContainer;

    public final ConstraintLayout drawMarketContainer;

    /**
     * Each column keeps a price text and a separate odds text, found at different ids.
     */
    public final TextView priceHomeText;

    public final TextView priceAwayText;

    public final TextView priceDrawText;

    public final TextView homeNameText;

    public final TextView awayNameText;

    public final TextView drawNameText;

    /**
     * Odds texts are a third text per column, besides price and name.
     */
    public final TextView oddsHomeText;

    public final TextView oddsAwayText;

    public final TextView oddsDrawText;

    /**
     * One lock icon per column, so each column's lock can be shown or hidden on its own.
     */
    public final ImageView lockHomeIcon;

    public final ImageView lockAwayIcon;

    public final ImageView lockDrawIcon;

    /**
     * Up and down arrows are separate LottieAnimationViews, so each column has two animation views
     * that can be played or hidden independently.
     */
    public final LottieAnimationView upArrowHome;

    public final LottieAnimationView upArrowAway;

    public final LottieAnimationView upArrowDraw;

    /**
     * Down arrows mirror the up arrows, one per column.
     */
    public final LottieAnimationView downArrowHome;

    public final LottieAnimationView downArrowAway;

    public final LottieAnimationView downArrowDraw;

    /** Each side's expanded-row marker (BetOptionAdapter shows them on the first row while the list is expanded). */
    public final View expandedMarkerHome;
    /**
     * Unlike every other field, the three markers skip the non-null check, so a layout without
     * these ids leaves them null rather than failing here.
     */
    public final View expandedMarkerAway;
    public final View expandedMarkerDraw;
    /**
     * Every other lookup passes through checkNotNullExpressionValue, which throws with the lookup
     * expression as its message when the id is missing from the layout.
     */
    public MatchMarketViewHolder(BetOptionAdapter betOptionAdapter, View view) {
        super(view);
        this.owner = betOptionAdapter;

        View clHomeMarket = view.findViewById(R.id.clHomeMarket);
        Intrinsics.checkNotNullExpressionValue(clHomeMarket, "view.findViewById(R.id.clHomeMarket)");
        this.homeMarketContainer = (ConstraintLayout) clHomeMarket;
        View clAwayMarket = view.findViewById(R.id.clAwayMarket);
        Intrinsics.checkNotNullExpressionValue(clAwayMarket, "view.findViewById(R.id.clAwayMarket)");
        this.awayMarketContainer = (ConstraintLayout) clAwayMarket;



        // The draw container is required like the home and away ones; a layout without
        // clDrawMarket fails here.
        View clDrawMarket = view.findViewById(R.id.clDrawMarket);
        Intrinsics.checkNotNullExpressionValue(clDrawMarket, "view.findViewById(R.id.clDrawMarket)");
        this.drawMarketContainer = (ConstraintLayout) clDrawMarket;
        View tvPriceHome = view.findViewById(R.id.tvPriceHome);
        Intrinsics.checkNotNullExpressionValue(tvPriceHome, "view.findViewById(R.id.tvPriceHome)");
        this.priceHomeText = (TextView) tvPriceHome;
        View tvPriceAway = view.findViewById(R.id.tvPriceAway);
        Intrinsics.checkNotNullExpressionValue(tvPriceAway, "view.findViewById(R.id.tvPriceAway)");
        this.priceAwayText = (TextView) tvPriceAway;
        View tvPriceDraw = view.findViewById(R.id.tvPriceDraw);
        Intrinsics.checkNotNullExpressionValue(tvPriceDraw, "view.findViewById(R.id.tvPriceDraw)");
        this.priceDrawText = (TextView) tvPriceDraw;
        View tvHome = view.findViewById(R.id.tvHome);
        Intrinsics.checkNotNullExpressionValue(tvHome, "view.findViewById(R.id.tvHome)");
        this.homeNameText = (TextView) tvHome;
        View tvAway = view.findViewById(R.id.tvAway);
        Intrinsics.checkNotNullExpressionValue(tvAway, "view.findViewById(R.id.tvAway)");
        this.awayNameText = (TextView) tvAway;
        View tvDraw = view.findViewById(R.id.tvDraw);
        Intrinsics.checkNotNullExpressionValue(tvDraw, "view.findViewById(R.id.tvDraw)");
        this.drawNameText = (TextView) tvDraw;
        // Odds texts use ids distinct from the price texts, so both must be present in the layout.
        View oddsHomeId = view.findViewById(R.id.tvOddsHome);
        Intrinsics.checkNotNullExpressionValue(oddsHomeId, "view.findViewById(R.id.tvOddsHome)");
        this.oddsHomeText = (TextView) oddsHomeId;
        View oddsAwayId = view.findViewById(R.id.tvOddsAway);
        Intrinsics.checkNotNullExpressionValue(oddsAwayId, "view.findViewById(R.id.tvOddsAway)");
        this.oddsAwayText = (TextView) oddsAwayId;
        View oddsDrawId = view.findViewById(R.id.tvOddsDraw);
        Intrinsics.checkNotNullExpressionValue(oddsDrawId, "view.findViewById(R.id.tvOddsDraw)");
        this.oddsDrawText = (TextView) oddsDrawId;



        // Locks, then the up arrows, then the down arrows are found in home, away, draw order.
        View ivLockHome = view.findViewById(R.id.ivLockHome);
        Intrinsics.checkNotNullExpressionValue(ivLockHome, "view.findViewById(R.id.ivLockHome)");
        this.lockHomeIcon = (ImageView) ivLockHome;
        View ivLockAway = view.findViewById(R.id.ivLockAway);
        Intrinsics.checkNotNullExpressionValue(ivLockAway, "view.findViewById(R.id.ivLockAway)");
        this.lockAwayIcon = (ImageView) ivLockAway;
        View ivLockDraw = view.findViewById(R.id.ivLockDraw);
        Intrinsics.checkNotNullExpressionValue(ivLockDraw, "view.findViewById(R.id.ivLockDraw)");
        this.lockDrawIcon = (ImageView) ivLockDraw;
        // Each arrow is cast to LottieAnimationView, so a plain ImageView at these ids would fail
        // the cast.
        View lavUpArrowHome = view.findViewById(R.id.lavUpArrowHome);
        Intrinsics.checkNotNullExpressionValue(lavUpArrowHome, "view.findViewById(R.id.lavUpArrowHome)");
        this.upArrowHome = (LottieAnimationView) lavUpArrowHome;
        View lavUpArrowAway = view.findViewById(R.id.lavUpArrowAway);
        Intrinsics.checkNotNullExpressionValue(lavUpArrowAway, "view.findViewById(R.id.lavUpArrowAway)");
        this.upArrowAway = (LottieAnimationView) lavUpArrowAway;
        View lavUpArrowDraw = view.findViewById(R.id.lavUpArrowDraw);
        Intrinsics.checkNotNullExpressionValue(lavUpArrowDraw, "view.findViewById(R.id.lavUpArrowDraw)");
        this.upArrowDraw = (LottieAnimationView) lavUpArrowDraw;
        View lavDownArrowHome = view.findViewById(R.id.lavDownArrowHome);
        Intrinsics.checkNotNullExpressionValue(lavDownArrowHome, "view.findViewById(R.id.lavDownArrowHome)");
        this.downArrowHome = (LottieAnimationView) lavDownArrowHome;
        View lavDownArrowAway = view.findViewById(R.id.lavDownArrowAway);
        Intrinsics.checkNotNullExpressionValue(lavDownArrowAway, "view.findViewById(R.id.lavDownArrowAway)");
        this.downArrowAway = (LottieAnimationView) lavDownArrowAway;
        View lazyDownArrowDraw = view.findViewById(R.id.lavDownArrowDraw);
        Intrinsics.checkNotNullExpressionValue(lazyDownArrowDraw, "view.findViewById(R.id.lavDownArrowDraw)");
        this.downArrowDraw = (LottieAnimationView) lazyDownArrowDraw;
        // The markers' lookups were lost from the first commit (blank lines above); their ids are named after the
        // fields in the reconstructed layouts.
        this.expandedMarkerHome = view.findViewById(R.id.expandedMarkerHome);
        this.expandedMarkerAway = view.findViewById(R.id.expandedMarkerAway);
        this.expandedMarkerDraw = view.findViewById(R.id.expandedMarkerDraw);
    }
}
