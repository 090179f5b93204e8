/*
 * Holds the views of one market row for SpecialOddsAdapter. They are looked up once when the
 * holder is created, so binding code can use the fields directly. The row has a container layout,
 * price and odds labels, a lock icon and two arrow animations.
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

public final class MarketViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE;
    /**
     * Back-reference to the adapter that creates this holder.
     */
    public final SpecialOddsAdapter adapter;
    public final ConstraintLayout marketLayout;
    public final TextView priceText;
    public final TextView oddsText;
    public final ImageView lockIcon;
    /**
     * Up and down arrow animations, kept as separate views so each can be controlled
     * independently.
     */
    public final LottieAnimationView upArrowAnimation;
    public final LottieAnimationView downArrowAnimation;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each findViewById result is null-checked. A layout missing any of the six ids therefore
     * fails here with an exception, instead of later during binding.
     */
    public MarketViewHolder(SpecialOddsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View found = view.findViewById(R.id.clMarket);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.clMarket)");
        this.marketLayout = (ConstraintLayout) found;
        found = view.findViewById(R.id.tvPrice);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvPrice)");
        this.priceText = (TextView) found;
        found = view.findViewById(R.id.tvOdds);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvOdds)");
        this.oddsText = (TextView) found;
        found = view.findViewById(R.id.ivLock);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.ivLock)");
        this.lockIcon = (ImageView) found;
        found = view.findViewById(R.id.lavUpArrow);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.lavUpArrow)");
        this.upArrowAnimation = (LottieAnimationView) found;
        found = view.findViewById(R.id.lavDownArrow);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.lavDownArrow)");
        this.downArrowAnimation = (LottieAnimationView) found;
    }
}
