/*
 * Holds the views of one market header row in a MarketAdapter list. The constructor looks up each
 * child by id once in the inflated row, so binding code can use the fields without further
 * lookups. Each lookup is checked, so a layout missing one of these ids fails while the holder is
 * being built rather than later during binding.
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

public final class MarketHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Owning adapter, stored as passed in so row code can reach it.
     */
    public final MarketAdapter adapter;
    public final ImageView collapseIcon;
    public final TextView marketCategoryText;
    public final TextView homeTeamName;
    public final TextView awayTeamName;
    /**
     * Nested list that shows this market's detail rows inside the header item.
     */
    public final RecyclerView marketDetailsList;
    public final ConstraintLayout marketDetailsLayout;
    public final ConstraintLayout teamNameLayout;
    public final LinearLayout specialLayout;
    public final ConstraintLayout headerLayout;

    public MarketHeaderViewHolder(MarketAdapter marketAdapter, View view) {
        // The row view goes to the superclass first, because RecyclerView.ViewHolder keeps it as
        // itemView.
        super(view);
        this.adapter = marketAdapter;
        View findViewById = view.findViewById(R.id.ivHomeTeam);
        // Each checkNotNullExpressionValue throws with the quoted lookup text when findViewById
        // returns null, so the cast that follows never sees null.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.ivHomeTeam)");
        // The casts assume the layout's view classes match. A view of another class under the same
        // id raises ClassCastException here.
        ImageView imageView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.ivAwayTeam);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.ivAwayTeam)");
        ImageView imageView2 = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.ivCollapseMarket);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.ivCollapseMarket)");
        this.collapseIcon = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvMarketCategory);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tvMarketCategory)");
        this.marketCategoryText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tvHomeTeam);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.tvHomeTeam)");
        this.homeTeamName = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tvAwayTeam);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.tvAwayTeam)");
        this.awayTeamName = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.rvMarketDetails);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.rvMarketDetails)");
        this.marketDetailsList = (RecyclerView) findViewById7;
        View findViewById8 = view.findViewById(R.id.clMarketDetails);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.clMarketDetails)");
        this.marketDetailsLayout = (ConstraintLayout) findViewById8;
        View findViewById9 = view.findViewById(R.id.clTeamNameInfo);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.clTeamNameInfo)");
        this.teamNameLayout = (ConstraintLayout) findViewById9;
        View findViewById10 = view.findViewById(R.id.llSpecial);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.llSpecial)");
        this.specialLayout = (LinearLayout) findViewById10;
        View findViewById11 = view.findViewById(R.id.clMarketHeader);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.clMarketHeader)");
        this.headerLayout = (ConstraintLayout) findViewById11;
    }
}
