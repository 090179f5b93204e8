/*
 * Holds the views of a market row for MarketListAdapter: team icons and names, collapse icon,
 * category text, details list and its container, special layout, header, and home and away team
 * layouts, each found once by id and cast in the constructor. The three odds lists are also cast,
 * so a mismatched view type there throws ClassCastException even though the holder keeps none of
 * them. marketBinder is the one field the constructor leaves unset.
 */
package app.jalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public final class SpecialMarketViewHolder extends RecyclerView.ViewHolder {

    /**
     * Adapter passed at construction; stored but not read in this class.
     */
    public final MarketListAdapter owner;
    public final ImageView homeIcon;
    public final ImageView awayIcon;
    public final ImageView collapseIcon;
    public final TextView categoryText;
    public final TextView homeTeamText;
    public final TextView awayTeamText;
    public final RecyclerView marketDetails;
    public final ConstraintLayout teamNameInfo;
    public final ConstraintLayout marketDetailsLayout;
    /**
     * Non-final and unassigned here, so it is null until code outside the constructor stores a
     * ParleyMarketAdapter in it.
     */
    public ParleyMarketAdapter marketBinder;
    public final LinearLayout specialLayout;
    public final ConstraintLayout marketHeader;
    public final ConstraintLayout homeTeamLayout;
    public final ConstraintLayout awayTeamLayout;

    /**
     * super(view) comes first and stores view as itemView; every lookup below searches only that
     * view's hierarchy, and their order does not matter since none depends on another.
     */
    public SpecialMarketViewHolder(MarketListAdapter marketListAdapter, View view) {
        super(view);
        this.owner = marketListAdapter;
        View findViewById = view.findViewById(R.id.ivHomeTeam);
        this.homeIcon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.ivAwayTeam);
        this.awayIcon = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.ivCollapseMarket);
        this.collapseIcon = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvMarketCategory);
        this.categoryText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tvHomeTeam);
        this.homeTeamText = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tvAwayTeam);
        this.awayTeamText = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.rvMarketDetails);
        this.marketDetails = (RecyclerView) findViewById7;
        View findViewById8 = view.findViewById(R.id.clTeamNameInfo);
        this.teamNameInfo = (ConstraintLayout) findViewById8;
        View findViewById9 = view.findViewById(R.id.llSpecial);
        this.specialLayout = (LinearLayout) findViewById9;
        View findViewById10 = view.findViewById(R.id.clMarketDetails);
        this.marketDetailsLayout = (ConstraintLayout) findViewById10;
        // The odds lists are looked up here but not kept by this holder.
        View findViewById11 = view.findViewById(R.id.rvGreaterOdds);
        RecyclerView greaterOddsList = (RecyclerView) findViewById11;
        View findViewById12 = view.findViewById(R.id.rvEqualOdds);
        RecyclerView equalOddsList = (RecyclerView) findViewById12;
        View findViewById13 = view.findViewById(R.id.rvLowerOdds);
        RecyclerView lowerOddsList = (RecyclerView) findViewById13;
        View findViewById14 = view.findViewById(R.id.clMarketHeader);
        this.marketHeader = (ConstraintLayout) findViewById14;
        // Both team layouts are kept here, as in CollapsedMarketViewHolder, while
        // EventMarketViewHolder never looks them up.
        View findViewById15 = view.findViewById(R.id.clHomeTeam);
        this.homeTeamLayout = (ConstraintLayout) findViewById15;
        View findViewById16 = view.findViewById(R.id.clAwayTeam);
        this.awayTeamLayout = (ConstraintLayout) findViewById16;
    }
}
