/*
 * Caches the views of one market odds row, each found once by id in the constructor so that binds
 * and click handlers reuse them without repeated lookups. Every lookup is null-checked, so a
 * layout missing any of the six ids fails when the holder is created rather than when it is bound.
 */
package app.velderio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenia.v9.R;

public final class MarketOddsViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final WagerAdapter owner;
    public final ConstraintLayout betTypeLayout;
    /**
     * oddsText holds the selection label. MarketSelectionClickListener reads its current text and
     * passes it to buildJalveDorDetails.
     */
    public final TextView oddsText;
    public final TextView priceText;
    public final ImageView lockIcon;
    public final LottieAnimationView upArrow;
    public final LottieAnimationView downArrow;

    public MarketOddsViewHolder(WagerAdapter marketOddsAdapter, View view) {
        // The root view goes to RecyclerView.ViewHolder, which ties this holder to it. The lookups
        // below search only inside that root.
        super(view);
        this.owner = marketOddsAdapter;
        View findViewById = view.findViewById(R.id.clHomeMarketBetType1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.clHomeMarketBetType1)");
        this.betTypeLayout = (ConstraintLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.tvOdds);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tvOdds)");
        this.oddsText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvPrice);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tvPrice)");
        this.priceText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.ivLock);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.ivLock)");
        this.lockIcon = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.lavUpArrowHome);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.lavUpArrowHome)");
        this.upArrow = (LottieAnimationView) findViewById5;
        View findViewById6 = view.findViewById(R.id.lavDownArrowHome);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.lavDownArrowHome)");
        this.downArrow = (LottieAnimationView) findViewById6;
    }
}
