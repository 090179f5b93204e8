/*
 * Holds the views of a market row for MarketLineAdapter, keeping the collapse icon, category text,
 * details list and its container, team-name container, special layout and header as fields. The
 * constructor still casts the team icons, team names and three odds lists into locals it then
 * drops, so a layout where one of those ids names another view type throws ClassCastException here
 * even though the holder never uses that view.
 */
package app.jalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import app.velderio.ui.WagerSelectionAdapter;

public final class EventMarketViewHolder extends RecyclerView.ViewHolder {

        /**
         * Adapter passed at construction; stored but not read in this class.
         */
        public final MarketLineAdapter adapter;
        public final ImageView collapseIcon;
        public final TextView categoryText;
        public final RecyclerView marketDetails;
        public final ConstraintLayout marketDetailsLayout;
        /**
         * The only non-final field and never assigned here, so it is null until other code sets it
         * after the holder is built.
         */
        public WagerSelectionAdapter marketBinder;
        public final ConstraintLayout marketHeader;
        public final ConstraintLayout teamNameInfo;
        public final LinearLayout specialLayout;

        /**
         * super(view) runs first and keeps view as itemView; every lookup below searches only
         * inside it.
         */
        public EventMarketViewHolder(MarketLineAdapter adapter, View view) {
                super(view);
                this.adapter = adapter;
                // Team views and odds lists are looked up here but not kept by this holder.
                View findViewById = view.findViewById(R.id.ivHomeTeam);
                ImageView homeIcon = (ImageView) findViewById;
                View findViewById2 = view.findViewById(R.id.ivAwayTeam);
                ImageView awayIcon = (ImageView) findViewById2;
                View findViewById3 = view.findViewById(R.id.ivCollapseMarket);
                this.collapseIcon = (ImageView) findViewById3;
                View findViewById4 = view.findViewById(R.id.tvMarketCategory);
                this.categoryText = (TextView) findViewById4;
                View findViewById5 = view.findViewById(R.id.tvHomeTeam);
                TextView homeTeamText = (TextView) findViewById5;
                View findViewById6 = view.findViewById(R.id.tvAwayTeam);
                TextView awayTeamText = (TextView) findViewById6;
                View findViewById7 = view.findViewById(R.id.rvMarketDetails);
                this.marketDetails = (RecyclerView) findViewById7;
                View findViewById8 = view.findViewById(R.id.clMarketDetails);
                this.marketDetailsLayout = (ConstraintLayout) findViewById8;
                View findViewById9 = view.findViewById(R.id.clTeamNameInfo);
                this.teamNameInfo = (ConstraintLayout) findViewById9;
                View findViewById10 = view.findViewById(R.id.llSpecial);
                this.specialLayout = (LinearLayout) findViewById10;
                View findViewById11 = view.findViewById(R.id.rvGreaterOdds);
                RecyclerView greaterOddsList = (RecyclerView) findViewById11;
                View findViewById12 = view.findViewById(R.id.rvEqualOdds);
                RecyclerView equalOddsList = (RecyclerView) findViewById12;
                View findViewById13 = view.findViewById(R.id.rvLowerOdds);
                RecyclerView lowerOddsList = (RecyclerView) findViewById13;
                // The constructor ends after the header, so unlike the other two market holders
                // this one never looks up the home or away team layouts.
                View findViewById14 = view.findViewById(R.id.clMarketHeader);
                this.marketHeader = (ConstraintLayout) findViewById14;
        }
}
