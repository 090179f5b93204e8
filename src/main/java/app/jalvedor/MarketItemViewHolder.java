package app.jalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

/**
 * A row of MarketsAdapter3 (n8sbk_item_markets): the header that toggles the row, its arrow, the
 * title written from the home team text, and either the single selection list or the three
 * columns (greater, equal, lower) inside the separator layout.
 */
public final class MarketItemViewHolder extends RecyclerView.ViewHolder {
    public final MarketsAdapter3 adapter;
    public final ConstraintLayout toggleView;
    public final ImageView arrowIcon;
    public final TextView titleText;
    public final TextView categoryText;
    public final ConstraintLayout headerView;
    public final ConstraintLayout detailsView;
    public final RecyclerView recycler;
    public final LinearLayout separatorView;
    public final RecyclerView group1Recycler;
    public final RecyclerView group2Recycler;
    public final RecyclerView group3Recycler;

    public MarketItemViewHolder(MarketsAdapter3 adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.toggleView = view.findViewById(R.id.clMarketHeader);
        this.arrowIcon = view.findViewById(R.id.ivCollapseMarket);
        this.titleText = view.findViewById(R.id.tvMarketCategory);
        this.categoryText = view.findViewById(R.id.tvHomeTeam);
        this.headerView = view.findViewById(R.id.clTeamNameInfo);
        this.detailsView = view.findViewById(R.id.clMarketDetails);
        this.recycler = view.findViewById(R.id.rvMarketDetails);
        this.separatorView = view.findViewById(R.id.llSpecial);
        this.group1Recycler = view.findViewById(R.id.rvGreaterOdds);
        this.group2Recycler = view.findViewById(R.id.rvEqualOdds);
        this.group3Recycler = view.findViewById(R.id.rvLowerOdds);
    }
}
