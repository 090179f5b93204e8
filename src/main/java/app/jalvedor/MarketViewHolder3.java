/*
 * Holds the child views of one market row created for a BetTypeAdapter. These are a header with
 * category text and collapse icon, both teams' names and icons, and a details block with its
 * nested list. A special block adds three nested lists for greater, equal and lower odds, plus
 * home, draw and away titles. The constructor looks up each view once by id and keeps it in a
 * final public field, so binding code reaches the views directly. Every field is set in the
 * constructor and none can change afterwards.
 */
package app.jalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public final class MarketViewHolder3 extends RecyclerView.ViewHolder {

    public final BetTypeAdapter parentAdapter;
    /**
     * Hides the itemView field inherited from RecyclerView.ViewHolder; both refer to the same
     * view, because the constructor passes it to super and also stores it here.
     */
    public final View itemView;
    public final ImageView homeTeamIcon;
    public final ImageView awayTeamIcon;
    public final ImageView collapseMarketIcon;
    public final TextView marketCategoryText;
    public final TextView homeTeamNameText;
    public final TextView awayTeamNameText;
    public final RecyclerView marketDetailsList;
    public final ConstraintLayout marketDetailsLayout;
    public final ConstraintLayout teamNameInfoLayout;
    public final LinearLayout specialLayout;
    /**
     * None of these three lists gets an adapter or layout manager here; each needs both attached
     * before it can show rows.
     */
    public final RecyclerView greaterOddsList;
    public final RecyclerView equalOddsList;
    public final RecyclerView lowerOddsList;
    public final ConstraintLayout homeTeamLayout;
    public final ConstraintLayout awayTeamLayout;
    public final TextView homeTitleText;
    public final TextView drawTitleText;
    public final TextView awayTitleText;
    public final ConstraintLayout marketHeaderLayout;

    /**
     * An id missing from the layout leaves the matching field null, and a view of another class
     * than the cast throws ClassCastException, so the inflated layout must match these field
     * types.
     */
    public MarketViewHolder3(BetTypeAdapter adapter, View itemView) {
        super(itemView);
        this.parentAdapter = adapter;
        this.itemView = itemView;
        View homeTeamView = itemView.findViewById(R.id.ivHomeTeam);
        this.homeTeamIcon = (ImageView) homeTeamView;
        View awayTeamView = itemView.findViewById(R.id.ivAwayTeam);
        this.awayTeamIcon = (ImageView) awayTeamView;
        View collapseView = itemView.findViewById(R.id.ivCollapseMarket);
        this.collapseMarketIcon = (ImageView) collapseView;
        View categoryView = itemView.findViewById(R.id.tvMarketCategory);
        this.marketCategoryText = (TextView) categoryView;
        View homeNameView = itemView.findViewById(R.id.tvHomeTeam);
        this.homeTeamNameText = (TextView) homeNameView;
        View awayNameView = itemView.findViewById(R.id.tvAwayTeam);
        this.awayTeamNameText = (TextView) awayNameView;
        View detailsListView = itemView.findViewById(R.id.rvMarketDetails);
        this.marketDetailsList = (RecyclerView) detailsListView;
        View detailsLayoutView = itemView.findViewById(R.id.clMarketDetails);
        this.marketDetailsLayout = (ConstraintLayout) detailsLayoutView;
        View teamNameInfoView = itemView.findViewById(R.id.clTeamNameInfo);
        this.teamNameInfoLayout = (ConstraintLayout) teamNameInfoView;
        View specialView = itemView.findViewById(R.id.llSpecial);
        this.specialLayout = (LinearLayout) specialView;
        View greaterOddsView = itemView.findViewById(R.id.rvGreaterOdds);
        this.greaterOddsList = (RecyclerView) greaterOddsView;
        View equalOddsView = itemView.findViewById(R.id.rvEqualOdds);
        this.equalOddsList = (RecyclerView) equalOddsView;
        View lowerOddsView = itemView.findViewById(R.id.rvLowerOdds);
        this.lowerOddsList = (RecyclerView) lowerOddsView;
        View homeTeamLayoutView = itemView.findViewById(R.id.clHomeTeam);
        this.homeTeamLayout = (ConstraintLayout) homeTeamLayoutView;
        View awayTeamLayoutView = itemView.findViewById(R.id.clAwayTeam);
        this.awayTeamLayout = (ConstraintLayout) awayTeamLayoutView;
        View homeTitleView = itemView.findViewById(R.id.tvMarketDetailsTitleHome);
        this.homeTitleText = (TextView) homeTitleView;
        View drawTitleView = itemView.findViewById(R.id.tvMarketDetailsTitleDraw);
        this.drawTitleText = (TextView) drawTitleView;
        View awayTitleView = itemView.findViewById(R.id.tvMarketDetailsTitleAway);
        this.awayTitleText = (TextView) awayTitleView;
        View headerView = itemView.findViewById(R.id.clMarketHeader);
        this.marketHeaderLayout = (ConstraintLayout) headerView;
    }
}
