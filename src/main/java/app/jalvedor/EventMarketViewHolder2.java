/*
 * Holds the views of one market row in a RecyclerView, looking each one up by id once when the
 * holder is built, so binding code can reuse them without searching the view tree again. The
 * constructor casts every found view to its widget type. A Kotlin null check follows each lookup,
 * so construction fails if the inflated layout lacks any of the ids, and the layout passed in must
 * contain all of them. The owning adapter is kept for callers, and marketHandler is the one field
 * left for outside code to set after construction.
 */
package app.jalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import app.velderio.ui.WagerAdapter;

public final class EventMarketViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView marketCategory;

    public final RecyclerView marketDetails;

    public final ImageView collapseIcon;

    public final ConstraintLayout marketDetailsLayout;

    public final ConstraintLayout teamNameLayout;

    public final LinearLayout specialLayout;

    public final ConstraintLayout marketHeaderLayout;
    /**
     * Adapter that created this holder, stored so code working with the holder can reach back to
     * it.
     */
    public final MarketListAdapter2 adapter;

    /**
     * Not assigned in the constructor, so it stays null until outside code sets it; anything
     * reading it must allow for that.
     */
    public WagerAdapter marketHandler;

    public EventMarketViewHolder2(MarketListAdapter2 marketListAdapter2, View view) {
        super(view);
        this.adapter = marketListAdapter2;
        // The team icons and names are looked up and checked like the other views but held only in
        // locals, so the layout still has to provide these ids even though the holder keeps no
        // reference to them.
        View homeTeamIconView = view.findViewById(R.id.ivHomeTeam);
        // Throws if findViewById returned null, naming the failed lookup in its message, instead
        // of letting the cast below pass a null on to later code.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(homeTeamIconView, "view.findViewById(R.id.ivHomeTeam)");
        ImageView homeTeamIcon = (ImageView) homeTeamIconView;
        View awayTeamIconView = view.findViewById(R.id.ivAwayTeam);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(awayTeamIconView, "view.findViewById(R.id.ivAwayTeam)");
        ImageView awayTeamIcon = (ImageView) awayTeamIconView;
        View collapseIconView = view.findViewById(R.id.ivCollapseMarket);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(collapseIconView, "view.findViewById(R.id.ivCollapseMarket)");
        this.collapseIcon = (ImageView) collapseIconView;
        View marketCategoryView = view.findViewById(R.id.tvMarketCategory);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(marketCategoryView, "view.findViewById(R.id.tvMarketCategory)");
        this.marketCategory = (TextView) marketCategoryView;
        View homeTeamNameView = view.findViewById(R.id.tvHomeTeam);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(homeTeamNameView, "view.findViewById(R.id.tvHomeTeam)");
        TextView homeTeamName = (TextView) homeTeamNameView;
        View awayTeamNameView = view.findViewById(R.id.tvAwayTeam);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(awayTeamNameView, "view.findViewById(R.id.tvAwayTeam)");
        TextView awayTeamName = (TextView) awayTeamNameView;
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
        View marketHeaderLayoutView = view.findViewById(R.id.clMarketHeader);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(marketHeaderLayoutView, "view.findViewById(R.id.clMarketHeader)");
        this.marketHeaderLayout = (ConstraintLayout) marketHeaderLayoutView;
    }
}
