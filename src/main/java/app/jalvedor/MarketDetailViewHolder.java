/*
 * Caches the views of one detailed market row: a header, a collapsible details area, team info,
 * and three separate lists for odds grouped as greater, equal and lower. The constructor resolves
 * every view by id once, casts it to its widget type and stores it in a final field, so a bind
 * step can set text, icons, visibility and adapters without further lookups. A Kotlin null check
 * follows each lookup, so inflating a layout that lacks any of the sixteen ids makes construction
 * throw. The owning adapter is stored alongside the views.
 */
package app.jalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public final class MarketDetailViewHolder extends RecyclerView.ViewHolder {
    public final ImageView awayTeamIcon;

    public final TextView marketCategory;

    public final TextView awayTeamName;

    public final RecyclerView marketDetails;

    public final ImageView collapseIcon;

    public final ConstraintLayout marketDetailsLayout;

    public final ConstraintLayout teamNameLayout;

    public final ImageView homeTeamIcon;

    public final LinearLayout specialLayout;

    /**
     * The three odds lists are distinct RecyclerViews. The holder attaches no adapter or layout
     * manager to any of them, and a RecyclerView shows nothing without both.
     */
    public final RecyclerView greaterOddsList;

    public final RecyclerView equalOddsList;

    public final RecyclerView lowerOddsList;

    public final TextView homeTeamName;

    public final ConstraintLayout marketHeaderLayout;

    public final ConstraintLayout homeTeamLayout;

    public final ConstraintLayout awayTeamLayout;
    /**
     * Adapter that created this holder, kept so row code can call back into it.
     */
    public final MarketsAdapter2 adapter;

    public MarketDetailViewHolder(MarketsAdapter2 marketsAdapter2, View view) {
        super(view);
        this.adapter = marketsAdapter2;
        // Lookups run in a fixed order but do not depend on each other. Each result is checked
        // before the cast, so a missing id fails here, when the holder is created, rather than as
        // a null on first bind.
        View homeTeamIconView = view.findViewById(R.id.ivHomeTeam);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(homeTeamIconView, "view.findViewById(R.id.ivHomeTeam)");
        this.homeTeamIcon = (ImageView) homeTeamIconView;
        View awayTeamIconView = view.findViewById(R.id.ivAwayTeam);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(awayTeamIconView, "view.findViewById(R.id.ivAwayTeam)");
        this.awayTeamIcon = (ImageView) awayTeamIconView;
        View collapseIconView = view.findViewById(R.id.ivCollapseMarket);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(collapseIconView, "view.findViewById(R.id.ivCollapseMarket)");
        this.collapseIcon = (ImageView) collapseIconView;
        View marketCategoryView = view.findViewById(R.id.tvMarketCategory);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(marketCategoryView, "view.findViewById(R.id.tvMarketCategory)");
        this.marketCategory = (TextView) marketCategoryView;
        View homeTeamNameView = view.findViewById(R.id.tvHomeTeam);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(homeTeamNameView, "view.findViewById(R.id.tvHomeTeam)");
        this.homeTeamName = (TextView) homeTeamNameView;
        View awayTeamNameView = view.findViewById(R.id.tvAwayTeam);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(awayTeamNameView, "view.findViewById(R.id.tvAwayTeam)");
        this.awayTeamName = (TextView) awayTeamNameView;
        View marketDetailsView = view.findViewById(R.id.rvMarketDetails);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(marketDetailsView, "view.findViewById(R.id.rvMarketDetails)");
        this.marketDetails = (RecyclerView) marketDetailsView;
        View marketDetailsLayoutView = view.findViewById(R.id.clMarketDetails);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(marketDetailsLayoutView, "view.findViewById(R.id.clMarketDetails)");
        this.marketDetailsLayout = (ConstraintLayout) marketDetailsLayoutView;
        View teamNameLayoutView = view.findViewById(R.id.clTeamNameInfo);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(teamNameLayoutView, "view.findViewById(R.id.clTeamNameInfo)");
        this.teamNameLayout = (ConstraintLayout) teamNameLayoutView;
        View specialLayoutView = view.findViewById(R.id.llSpecial);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(specialLayoutView, "view.findViewById(R.id.llSpecial)");
        this.specialLayout = (LinearLayout) specialLayoutView;
        View greaterOddsView = view.findViewById(R.id.rvGreaterOdds);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(greaterOddsView, "view.findViewById(R.id.rvGreaterOdds)");
        this.greaterOddsList = (RecyclerView) greaterOddsView;
        View equalOddsView = view.findViewById(R.id.rvEqualOdds);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(equalOddsView, "view.findViewById(R.id.rvEqualOdds)");
        this.equalOddsList = (RecyclerView) equalOddsView;
        View lowerOddsView = view.findViewById(R.id.rvLowerOdds);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerOddsView, "view.findViewById(R.id.rvLowerOdds)");
        this.lowerOddsList = (RecyclerView) lowerOddsView;
        View marketHeaderLayoutView = view.findViewById(R.id.clMarketHeader);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(marketHeaderLayoutView, "view.findViewById(R.id.clMarketHeader)");
        this.marketHeaderLayout = (ConstraintLayout) marketHeaderLayoutView;
        // The home and away containers are stored as their own fields, apart from the
        // clTeamNameInfo block, so code can address each side's container directly.
        View homeTeamLayoutView = view.findViewById(R.id.clHomeTeam);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(homeTeamLayoutView, "view.findViewById(R.id.clHomeTeam)");
        this.homeTeamLayout = (ConstraintLayout) homeTeamLayoutView;
        View awayTeamLayoutView = view.findViewById(R.id.clAwayTeam);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(awayTeamLayoutView, "view.findViewById(R.id.clAwayTeam)");
        this.awayTeamLayout = (ConstraintLayout) awayTeamLayoutView;
    }
}
