/*
 * Holds direct references to the views of one bet-type row, looked up once when the holder is
 * built, so binding code can set odds, prices, lock icons and arrow animations without searching
 * the view tree again. The row has a home side and an away side. Each side has a market container,
 * odds text, price text, a lock icon and an up and a down arrow animation, and one outer layout
 * holds both sides. The owning ParleyMarketAdapter is stored beside the views, and every field is
 * final and public so binding code reads them directly.
 */
package app.jalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenia.v9.R;

public final class BetTypeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set once in the constructor to the adapter that is passed in, and never reassigned.
     */
    public final ParleyMarketAdapter betTypeAdapter;
    public final ConstraintLayout betTypeLayout;
    public final LottieAnimationView awayDownArrow;
    public final LottieAnimationView awayUpArrow;
    public final TextView awayOddsText;
    public final TextView awayPriceText;
    public final ConstraintLayout awayMarketLayout;
    public final ImageView awayLockIcon;
    public final LottieAnimationView homeDownArrow;
    public final LottieAnimationView homeUpArrow;
    public final TextView homeOddsText;
    public final TextView homePriceText;
    public final ConstraintLayout homeMarketLayout;
    public final ImageView homeLockIcon;

    /**
     * Each findViewById result is cast to the widget type its field expects. If the inflated
     * layout lacks an id, that field is null; if the id names another widget type, the cast throws
     * ClassCastException. The layout and these casts must therefore change together.
     */
    public BetTypeViewHolder(ParleyMarketAdapter parleyMarketAdapter, View view) {
        super(view);
        this.betTypeAdapter = parleyMarketAdapter;
        View ivLockHomeBDefault = view.findViewById(R.id.ivLockHomeBDefault);
        this.homeLockIcon = (ImageView) ivLockHomeBDefault;

        View ivLockAwayBDefault = view.findViewById(R.id.ivLockAwayBDefault);
        this.awayLockIcon = (ImageView) ivLockAwayBDefault;

        View clBetTypeDefault = view.findViewById(R.id.clBetTypeDefault);
        this.betTypeLayout = (ConstraintLayout) clBetTypeDefault;

        View tvHomeOddsBDefault = view.findViewById(R.id.tvHomeOddsBDefault);
        this.homeOddsText = (TextView) tvHomeOddsBDefault;

        View tvHomePriceBDefault = view.findViewById(R.id.tvHomePriceBDefault);

        this.homePriceText = (TextView) tvHomePriceBDefault;

        View tvAwayOddsBDefault = view.findViewById(R.id.tvAwayOddsBDefault);
        this.awayOddsText = (TextView) tvAwayOddsBDefault;

        View tvAwayPriceBDefault = view.findViewById(R.id.tvAwayPriceBDefault);
        this.awayPriceText = (TextView) tvAwayPriceBDefault;

        View clHomeMarketBetTypeDefault = view.findViewById(R.id.clHomeMarketBetTypeDefault);

        this.homeMarketLayout = (ConstraintLayout) clHomeMarketBetTypeDefault;

        View clAwayMarketBetTypeDefault = view.findViewById(R.id.clAwayMarketBetTypeDefault);
        this.awayMarketLayout = (ConstraintLayout) clAwayMarketBetTypeDefault;

        // The four arrow fields are Lottie animation views rather than plain images, one up and
        // one down arrow per side.
        View lavUpArrowHomeBDefault = view.findViewById(R.id.lavUpArrowHomeBDefault);
        this.homeUpArrow = (LottieAnimationView) lavUpArrowHomeBDefault;

        View lavDownArrowHomeBDefault = view.findViewById(R.id.lavDownArrowHomeBDefault);
        this.homeDownArrow = (LottieAnimationView) lavDownArrowHomeBDefault;

        View lavUpArrowAwayBDefault = view.findViewById(R.id.lavUpArrowAwayBDefault);
        this.awayUpArrow = (LottieAnimationView) lavUpArrowAwayBDefault;

        View lavDownArrowAwayBDefault = view.findViewById(R.id.lavDownArrowAwayBDefault);
        this.awayDownArrow = (LottieAnimationView) lavDownArrowAwayBDefault;
    }
}
