/*
 * Holds one two-sided row of a BetOptionAdapter list, with a home side and an away side. Each side
 * has its own layout, price text, odds text, lock icon, and up and down Lottie arrows. Every view
 * is found once in the constructor from the row's ids, so binding code reads the fields directly
 * instead of searching the view tree on each bind. The adapter field links the row back to the
 * adapter that created it.
 */
package app.lobby.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenia.v9.R;

public final class BetOptionViewHolder extends RecyclerView.ViewHolder {
    public final BetOptionAdapter adapter;
    public final TextView awayOddsText;
    public final ConstraintLayout awayMarketLayout;
    public final ImageView awayLockIcon;
    public final TextView awayPriceText;
    public final LottieAnimationView awayUpArrow;
    public final LottieAnimationView awayDownArrow;
    public final TextView homeOddsText;
    public final ConstraintLayout homeMarketLayout;
    public final ImageView homeLockIcon;
    public final TextView homePriceText;
    public final LottieAnimationView homeUpArrow;
    public final LottieAnimationView homeDownArrow;

    public BetOptionViewHolder(BetOptionAdapter betOptionAdapter, View view) {
        super(view);
        this.adapter = betOptionAdapter;
        // Each lookup is cast straight to its widget type: an id bound to a different widget class
        // throws ClassCastException here, while a missing id leaves the field null.
        View viewFindViewById = view.findViewById(R.id.clHomeMarket);
        this.homeMarketLayout = (ConstraintLayout) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.clAwayMarket);
        this.awayMarketLayout = (ConstraintLayout) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.tvPriceHome);
        this.homePriceText = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.tvPriceAway);
        this.awayPriceText = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.tvOddsHome);
        this.homeOddsText = (TextView) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(R.id.tvOddsAway);
        this.awayOddsText = (TextView) viewFindViewById6;
        View viewFindViewById7 = view.findViewById(R.id.ivLockHome);
        this.homeLockIcon = (ImageView) viewFindViewById7;
        View viewFindViewById8 = view.findViewById(R.id.ivLockAway);
        this.awayLockIcon = (ImageView) viewFindViewById8;
        View viewFindViewById9 = view.findViewById(R.id.lavUpArrowHome);
        this.homeUpArrow = (LottieAnimationView) viewFindViewById9;
        View viewFindViewById10 = view.findViewById(R.id.lavUpArrowAway);
        this.awayUpArrow = (LottieAnimationView) viewFindViewById10;
        View viewFindViewById11 = view.findViewById(R.id.lavDownArrowHome);
        this.homeDownArrow = (LottieAnimationView) viewFindViewById11;
        View viewFindViewById12 = view.findViewById(R.id.lavDownArrowAway);
        this.awayDownArrow = (LottieAnimationView) viewFindViewById12;
    }
}
