package app.jalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import app.velderio.ui.WagerAdapter;

/**
 * Holds the views of one market row. Every id looked up below must exist in the inflated layout
 * with the cast type, or construction fails.
 */
public final class EventMarketViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView marketCategory;

    public final RecyclerView marketDetails;

    public final ImageView collapseIcon;

    public final ConstraintLayout marketDetailsLayout;

    public final ConstraintLayout teamNameLayout;

    public final LinearLayout specialLayout;

    public final ConstraintLayout marketHeaderLayout;
    public final MarketListAdapter2 adapter;

    /**
     * Not set here, so it is null until a caller assigns it.
     */
    public WagerAdapter marketHandler;

    public EventMarketViewHolder2(MarketListAdapter2 marketListAdapter2, View view) {
        super(view);
        this.adapter = marketListAdapter2;
        // The team icons and names are looked up and checked but kept only as locals; only the
        // views stored in fields are reachable after construction.
        View homeTeamIconView = view.findViewById(R.id.ivHomeTeam);
        nj.p_2.h(homeTeamIconView, "view.findViewById(R.id.ivHomeTeam)");
        ImageView homeTeamIcon = (ImageView) homeTeamIconView;
        View awayTeamIconView = view.findViewById(R.id.ivAwayTeam);
        nj.p_2.h(awayTeamIconView, "view.findViewById(R.id.ivAwayTeam)");
        ImageView awayTeamIcon = (ImageView) awayTeamIconView;
        View collapseIconView = view.findViewById(R.id.ivCollapseMarket);
        nj.p_2.h(collapseIconView, "view.findViewById(R.id.ivCollapseMarket)");
        // The cast throws ClassCastException if the layout gives this id a different view type.
        this.collapseIcon = (ImageView) collapseIconView;
        View marketCategoryView = view.findViewById(R.id.tvMarketCategory);
        nj.p_2.h(marketCategoryView, "view.findViewById(R.id.tvMarketCategory)");
        this.marketCategory = (TextView) marketCategoryView;
        View homeTeamNameView = view.findViewById(R.id.tvHomeTeam);
        nj.p_2.h(homeTeamNameView, "view.findViewById(R.id.tvHomeTeam)");
        TextView homeTeamName = (TextView) homeTeamNameView;
        View awayTeamNameView = view.findViewById(R.id.tvAwayTeam);
        nj.p_2.h(awayTeamNameView, "view.findViewById(R.id.tvAwayTeam)");
        TextView awayTeamName = (TextView) awayTeamNameView;
        View marketDetailsView = view.findViewById(R.id.rvMarketDetails);
        nj.p_2.h(marketDetailsView, "view.findViewById(R.id.rvMarketDetails)");
        this.marketDetails = (RecyclerView) marketDetailsView;
        View marketDetailsLayoutView = view.findViewById(R.id.clMarketDetails);
        nj.p_2.h(marketDetailsLayoutView, "view.findViewById(R.id.clMarketDetails)");
        this.marketDetailsLayout = (ConstraintLayout) marketDetailsLayoutView;
        View teamNameLayoutView = view.findViewById(R.id.clTeamNameInfo);
        nj.p_2.h(teamNameLayoutView, "view.findViewById(R.id.clTeamNameInfo)");
        this.teamNameLayout = (ConstraintLayout) teamNameLayoutView;
        View specialLayoutView = view.findViewById(R.id.llSpecial);
        nj.p_2.h(specialLayoutView, "view.findViewById(R.id.llSpecial)");
        this.specialLayout = (LinearLayout) specialLayoutView;
        View marketHeaderLayoutView = view.findViewById(R.id.clMarketHeader);
        nj.p_2.h(marketHeaderLayoutView, "view.findViewById(R.id.clMarketHeader)");
        this.marketHeaderLayout = (ConstraintLayout) marketHeaderLayoutView;
    }
}
