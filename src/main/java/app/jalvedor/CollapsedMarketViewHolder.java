/*
 * Holds one market row's views for MarketsAdapter, looking each up once by id in the constructor
 * and keeping it in a public final field. Every lookup is cast straight to its field's type, so an
 * id that names another view type throws ClassCastException while the holder is built, and an id
 * absent from the layout leaves that field null for the holder's whole life.
 */
package app.jalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public final class CollapsedMarketViewHolder extends RecyclerView.ViewHolder {

        /**
         * Adapter passed at construction; this class only stores it and never reads it.
         */
        public final MarketsAdapter owner;
        public final ImageView homeIcon;
        public final ImageView awayIcon;
        public final ImageView collapseIcon;
        public final TextView categoryText;
        public final TextView homeTeamText;
        public final TextView awayTeamText;
        /**
         * Nested lists such as this one get no adapter or layout manager here; code that binds the
         * row has to set them before they show items.
         */
        public final RecyclerView marketDetails;
        public final ConstraintLayout marketDetailsLayout;
        public final ConstraintLayout teamNameInfo;
        public final LinearLayout specialLayout;
        /**
         * Three separate odds lists kept as fields, whereas EventMarketViewHolder and
         * SpecialMarketViewHolder look these ids up but keep none of them.
         */
        public final RecyclerView greaterOddsList;
        public final RecyclerView equalOddsList;
        public final RecyclerView lowerOddsList;
        public final ConstraintLayout marketHeader;
        public final ConstraintLayout homeTeamLayout;
        public final ConstraintLayout awayTeamLayout;

        /**
         * super(view) has to come first; it stores view as itemView, and all sixteen lookups below
         * search only that view's hierarchy.
         */
        public CollapsedMarketViewHolder(MarketsAdapter marketsAdapter, View view) {
                super(view);
                this.owner = marketsAdapter;
                // No lookup depends on another, so their order can change freely; a new field
                // needs its own find-and-cast pair here, since final fields must be set in the
                // constructor.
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
                View findViewById8 = view.findViewById(R.id.clMarketDetails);
                this.marketDetailsLayout = (ConstraintLayout) findViewById8;
                View findViewById9 = view.findViewById(R.id.clTeamNameInfo);
                this.teamNameInfo = (ConstraintLayout) findViewById9;
                View findViewById10 = view.findViewById(R.id.llSpecial);
                this.specialLayout = (LinearLayout) findViewById10;
                View findViewById11 = view.findViewById(R.id.rvGreaterOdds);
                this.greaterOddsList = (RecyclerView) findViewById11;
                View findViewById12 = view.findViewById(R.id.rvEqualOdds);
                this.equalOddsList = (RecyclerView) findViewById12;
                View findViewById13 = view.findViewById(R.id.rvLowerOdds);
                this.lowerOddsList = (RecyclerView) findViewById13;
                View findViewById14 = view.findViewById(R.id.clMarketHeader);
                this.marketHeader = (ConstraintLayout) findViewById14;
                View findViewById15 = view.findViewById(R.id.clHomeTeam);
                this.homeTeamLayout = (ConstraintLayout) findViewById15;
                View findViewById16 = view.findViewById(R.id.clAwayTeam);
                this.awayTeamLayout = (ConstraintLayout) findViewById16;
        }
}
