/*
 * Caches the views of one odds cell: its container, the odds and price texts, a lock icon and two
 * Lottie arrow animations. Every lookup runs once in the constructor and throws if the layout
 * lacks that id, so a wrong layout fails when the holder is created rather than at bind time.
 */
package app.velderio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

public final class OddsViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final MarketDetailAdapter adapter;
    public final ConstraintLayout homeMarketLayout;
    /**
     * Its displayed text, not a numeric odds field, is what BetSelectionClickListener reads to
     * build the selection details for a tap on this cell.
     */
    public final TextView oddsText;
    public final TextView priceText;
    public final ImageView lockIcon;
    public final LottieAnimationView upArrowAnimation;
    public final LottieAnimationView downArrowAnimation;

    public OddsViewHolder(MarketDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // All lookups search the view handed to super, so every cached child belongs to this
        // holder's itemView.
        View layoutView = view.findViewById(R.id.clHomeMarketBetType1);
        Intrinsics.checkNotNullExpressionValue(layoutView, "view.findViewById(R.id.clHomeMarketBetType1)");
        homeMarketLayout = (ConstraintLayout) layoutView;
        View oddsView = view.findViewById(R.id.tvOdds);
        Intrinsics.checkNotNullExpressionValue(oddsView, "view.findViewById(R.id.tvOdds)");
        oddsText = (TextView) oddsView;
        View priceView = view.findViewById(R.id.tvPrice);
        Intrinsics.checkNotNullExpressionValue(priceView, "view.findViewById(R.id.tvPrice)");
        priceText = (TextView) priceView;
        View lockView = view.findViewById(R.id.ivLock);
        Intrinsics.checkNotNullExpressionValue(lockView, "view.findViewById(R.id.ivLock)");
        lockIcon = (ImageView) lockView;
        View upArrowView = view.findViewById(R.id.lavUpArrowHome);
        Intrinsics.checkNotNullExpressionValue(upArrowView, "view.findViewById(R.id.lavUpArrowHome)");
        upArrowAnimation = (LottieAnimationView) upArrowView;
        View downArrowView = view.findViewById(R.id.lavDownArrowHome);
        Intrinsics.checkNotNullExpressionValue(downArrowView, "view.findViewById(R.id.lavDownArrowHome)");
        downArrowAnimation = (LottieAnimationView) downArrowView;
    }
}
