/*
 * Holds the child views of one market row: team logos and names, a category label, a collapse icon
 * and several layouts, including a nested details list. The constructor passes the root view to
 * the base holder, then finds each child by id, runs the Kotlin non-null check and casts it. Most
 * results are stored in final fields for the binding adapter. `detailedAdapter` is the only
 * writable field, and the constructor leaves it unset.
 */
package app.jalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;
import kotlin.jvm.internal.Intrinsics;

public final class MarketViewHolder extends RecyclerView.ViewHolder {
    public final ImageView homeTeamLogo;
    public final ImageView awayTeamLogo;
    public final ImageView collapseIcon;
    public final TextView marketCategory;
    public final TextView homeTeamName;
    public final TextView awayTeamName;
    /**
     * The adapter passed to the constructor, kept for the holder's lifetime and never checked for
     * null.
     */
    public final MarketQuarterAdapter adapter;
    /**
     * The constructor never sets this field, so it is null until binding code assigns one. Any use
     * before that must allow for null.
     */
    public ParleyMarketAdapter detailedAdapter;
    public final RecyclerView marketDetailsList;
    public final ConstraintLayout teamNameInfoLayout;
    public final LinearLayout specialLayout;
    public final ConstraintLayout marketDetailsLayout;
    public final ConstraintLayout marketHeaderLayout;
    public final ConstraintLayout homeTeamLayout;
    public final ConstraintLayout awayTeamLayout;

    /**
     * Precondition: `view` must contain every id looked up below, each with the matching widget
     * type. A missing id throws a NullPointerException from the Kotlin check, a wrong type throws
     * ClassCastException, and the holder is not created.
     */
    public MarketViewHolder(MarketQuarterAdapter adapter, View view) {
        // This must run before the lookups. It stores `view` as `itemView`, the root that the ids
        // are searched under.
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.ivHomeTeam);
        // Each result goes through Intrinsics.checkNotNullExpressionValue with the lookup text as its second argument, and only
        // then is it cast and stored.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.ivHomeTeam)");
        this.homeTeamLogo = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.ivAwayTeam);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.ivAwayTeam)");
        this.awayTeamLogo = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.ivCollapseMarket);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.ivCollapseMarket)");
        this.collapseIcon = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvMarketCategory);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tvMarketCategory)");
        this.marketCategory = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tvHomeTeam);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.tvHomeTeam)");
        this.homeTeamName = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tvAwayTeam);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.tvAwayTeam)");
        this.awayTeamName = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.rvMarketDetails);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.rvMarketDetails)");
        // This nested list gets no adapter or layout manager here. Binding code must attach them
        // before it can show rows.
        this.marketDetailsList = (RecyclerView) findViewById7;
        View findViewById8 = view.findViewById(R.id.clTeamNameInfo);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.clTeamNameInfo)");
        this.teamNameInfoLayout = (ConstraintLayout) findViewById8;
        View findViewById9 = view.findViewById(R.id.llSpecial);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.llSpecial)");
        this.specialLayout = (LinearLayout) findViewById9;
        View findViewById10 = view.findViewById(R.id.clMarketDetails);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.clMarketDetails)");
        this.marketDetailsLayout = (ConstraintLayout) findViewById10;
        // The three odds lists (greater, equal, lower) are kept only in local variables. Their
        // lookups and casts still run, so a layout missing `rvGreaterOdds`, `rvEqualOdds` or
        // `rvLowerOdds`, or holding another type there, fails construction.
        View greaterOddsView = view.findViewById(R.id.rvGreaterOdds);
        Intrinsics.checkNotNullExpressionValue(greaterOddsView, "view.findViewById(R.id.rvGreaterOdds)");
        RecyclerView recyclerView = (RecyclerView) greaterOddsView;
        View equalOddsView = view.findViewById(R.id.rvEqualOdds);
        Intrinsics.checkNotNullExpressionValue(equalOddsView, "view.findViewById(R.id.rvEqualOdds)");
        RecyclerView recyclerView2 = (RecyclerView) equalOddsView;
        View lowerOddsView = view.findViewById(R.id.rvLowerOdds);
        Intrinsics.checkNotNullExpressionValue(lowerOddsView, "view.findViewById(R.id.rvLowerOdds)");
        RecyclerView recyclerView3 = (RecyclerView) lowerOddsView;
        // The header and both team layouts are looked up last. A failure in any earlier lookup
        // throws before these are reached, and the holder is not created.
        View findViewById11 = view.findViewById(R.id.clMarketHeader);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.clMarketHeader)");
        this.marketHeaderLayout = (ConstraintLayout) findViewById11;
        View findViewById12 = view.findViewById(R.id.clHomeTeam);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.clHomeTeam)");
        this.homeTeamLayout = (ConstraintLayout) findViewById12;
        View findViewById13 = view.findViewById(R.id.clAwayTeam);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.clAwayTeam)");
        this.awayTeamLayout = (ConstraintLayout) findViewById13;
    }
}
