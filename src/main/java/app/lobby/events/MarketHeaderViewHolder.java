/*
 * A RecyclerView view holder for a bet-market header row. Its constructor looks up the header,
 * name, collapse icon, general-market container and three odds lists once by id and keeps them for
 * the adapter's binding code.
 */
package app.lobby.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public final class MarketHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * The owning adapter, kept alongside the views.
     */
    public final BetMarketAdapter adapter;
    public final ImageView collapseIcon;
    public final TextView marketName;
    public final ConstraintLayout marketHeader;
    public final ConstraintLayout generalMarket;
    /**
     * The greater, equal and lower odds lists are separate RecyclerViews, one per layout id.
     */
    public final RecyclerView greaterOddsList;
    public final RecyclerView equalOddsList;
    public final RecyclerView lowerOddsList;

    /**
     * findViewById returns null for an id missing from the view, and casting null succeeds, so
     * such a field would be null. A view of another type throws ClassCastException here.
     */
    public MarketHeaderViewHolder(BetMarketAdapter betMarketAdapter, View view) {
        super(view);
        this.adapter = betMarketAdapter;
        View findViewById = view.findViewById(R.id.ivCollapseMarket);
        this.collapseIcon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvMarketName);
        this.marketName = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.clMarketHeader);
        this.marketHeader = (ConstraintLayout) findViewById3;
        View findViewById4 = view.findViewById(R.id.clGeneralMarket);
        this.generalMarket = (ConstraintLayout) findViewById4;
        // The llSpecial lookup is cast but kept only as a local.
        View findViewById5 = view.findViewById(R.id.llSpecial);
        LinearLayout specialMarket = (LinearLayout) findViewById5;
        View findViewById6 = view.findViewById(R.id.rvGreaterOdds);
        this.greaterOddsList = (RecyclerView) findViewById6;
        View findViewById7 = view.findViewById(R.id.rvEqualOdds);
        this.equalOddsList = (RecyclerView) findViewById7;
        View findViewById8 = view.findViewById(R.id.rvLowerOdds);
        this.lowerOddsList = (RecyclerView) findViewById8;
    }
}
