/*
 * Holds the views of one market row: two team logos, two team names, the category text, the
 * collapse icon, the header, team-info, special, details, home and away layouts, and a nested
 * RecyclerView for detail rows. The views are looked up once in the constructor, so binding code
 * reads them from fields and does no further lookups. The holder also keeps the MarketListAdapter
 * passed in, and a details adapter field that other code fills in.
 */
package app.jalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.selvenia.v9.R;

public final class MarketViewHolder4 extends RecyclerView.ViewHolder {
   public final ImageView homeTeamLogo;
   public final ConstraintLayout awayTeamLayout;
   public final TextView marketCategory;
   public final ImageView awayTeamLogo;
   public final ConstraintLayout teamNameInfo;
   /**
    * Not final and not set in the constructor, so it stays null until other code assigns it.
    */
   public ParleyMarketAdapter detailsAdapter;
   public final ConstraintLayout marketDetails;
   public final ImageView collapseIcon;
   public final TextView awayTeamName;
   public final ConstraintLayout marketHeader;
   public final RecyclerView detailsList;
   public final ConstraintLayout homeTeamLayout;
   public final LinearLayout specialLayout;
   public final TextView homeTeamName;
   /**
    * Adapter given at construction; the holder keeps it for the row's lifetime.
    */
   public final MarketListAdapter adapter;

   /**
    * Every lookup is checked straight away: checkNotNullExpressionValue throws if the inflated
    * layout lacks any of the thirteen ids, and each cast throws ClassCastException if the view has
    * another type. A mismatched layout therefore fails when the holder is created rather than
    * later at bind time.
    */
   public MarketViewHolder4(MarketListAdapter adapter, View view) {
      // Stores the row root as itemView; every lookup below searches only inside this view.
      super(view);
      this.adapter = adapter;
      View found = view.findViewById(R.id.ivHomeTeam);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.ivHomeTeam)");
      this.homeTeamLogo = (ImageView) found;
      found = view.findViewById(R.id.ivAwayTeam);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.ivAwayTeam)");
      this.awayTeamLogo = (ImageView) found;
      found = view.findViewById(R.id.ivCollapseMarket);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.ivCollapseMarket)");
      this.collapseIcon = (ImageView) found;
      found = view.findViewById(R.id.tvMarketCategory);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvMarketCategory)");
      this.marketCategory = (TextView) found;
      found = view.findViewById(R.id.tvHomeTeam);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvHomeTeam)");
      this.homeTeamName = (TextView) found;
      found = view.findViewById(R.id.tvAwayTeam);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvAwayTeam)");
      this.awayTeamName = (TextView) found;
      found = view.findViewById(R.id.rvMarketDetails);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.rvMarketDetails)");
      // Nested list for the market's detail rows; no layout manager or adapter is attached to it
      // here.
      this.detailsList = (RecyclerView) found;
      found = view.findViewById(R.id.clTeamNameInfo);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.clTeamNameInfo)");
      this.teamNameInfo = (ConstraintLayout) found;
      found = view.findViewById(R.id.llSpecial);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.llSpecial)");
      this.specialLayout = (LinearLayout) found;
      found = view.findViewById(R.id.clMarketDetails);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.clMarketDetails)");
      this.marketDetails = (ConstraintLayout) found;
      found = view.findViewById(R.id.clMarketHeader);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.clMarketHeader)");
      this.marketHeader = (ConstraintLayout) found;
      found = view.findViewById(R.id.clHomeTeam);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.clHomeTeam)");
      this.homeTeamLayout = (ConstraintLayout) found;
      found = view.findViewById(R.id.clAwayTeam);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.clAwayTeam)");
      this.awayTeamLayout = (ConstraintLayout) found;
   }
}
