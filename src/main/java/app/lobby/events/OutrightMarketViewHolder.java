/*
 * View holder for a single-column market row owned by a BetOptionAdapter: one container with price
 * and odds texts, a lock icon and up and down Lottie arrows. The constructor finds each view once
 * in the row's own view; a missing id throws from the non-null check with the lookup text as
 * message, and a view of the wrong type fails its cast.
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

public final class OutrightMarketViewHolder extends RecyclerView.ViewHolder {
    public final BetOptionAdapter owner;
    public final ConstraintLayout marketContainer;
    public final TextView priceText;
    public final TextView oddsText;
    public final ImageView lockIcon;
    public final LottieAnimationView upArrow;
    public final LottieAnimationView downArrow;
    /**
     * The owner is assigned before the lookups, and the same BetOptionAdapter type also owns the
     * three-column match row holder.
     */
    public OutrightMarketViewHolder(BetOptionAdapter owner, View view) {
        super(view);
        this.owner = owner;






        View clMarket = view.findViewById(R.id.clMarket);
        Intrinsics.checkNotNullExpressionValue(clMarket, "view.findViewById(R.id.clMarket)");
        marketContainer = (ConstraintLayout) clMarket;
        View tvPrice = view.findViewById(R.id.tvPrice);
        Intrinsics.checkNotNullExpressionValue(tvPrice, "view.findViewById(R.id.tvPrice)");
        priceText = (TextView) tvPrice;
        // Odds and price are separate texts at different ids, so the layout must contain both.
        View tvOdds = view.findViewById(R.id.tvOdds);
        Intrinsics.checkNotNullExpressionValue(tvOdds, "view.findViewById(R.id.tvOdds)");
        oddsText = (TextView) tvOdds;
        View ivLock = view.findViewById(R.id.ivLock);
        Intrinsics.checkNotNullExpressionValue(ivLock, "view.findViewById(R.id.ivLock)");
        lockIcon = (ImageView) ivLock;
        View lavUpArrow = view.findViewById(R.id.lavUpArrow);
        Intrinsics.checkNotNullExpressionValue(lavUpArrow, "view.findViewById(R.id.lavUpArrow)");
        upArrow = (LottieAnimationView) lavUpArrow;
        View lavDownArrow = view.findViewById(R.id.lavDownArrow);
        Intrinsics.checkNotNullExpressionValue(lavDownArrow, "view.findViewById(R.id.lavDownArrow)");
        downArrow = (LottieAnimationView) lavDownArrow;
    }
}
