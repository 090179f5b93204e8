/*
 * Caches the views of one bet market row for BetMarketAdapter: a header with the market name and a
 * collapse icon, team logos and team names, and a details panel with a nested RecyclerView. The
 * constructor finds each view by id once, throws if any id is missing, and casts it to the
 * declared type, so a holder is only created when every field can be set.
 */
package app.lobby.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

public final class MarketViewHolder2 extends RecyclerView.ViewHolder {
    public final BetMarketAdapter owner;
    /**
     * Bound to R.id.rvMarketDetails; no adapter or layout manager is attached here.
     */
    public final RecyclerView detailList;
    public final ConstraintLayout detailsPanel;
    public final ConstraintLayout header;
    public final ImageView collapseIcon;
    /**
     * Bound to R.id.ivHomeTeam and R.id.ivAwayTeam, the same id names the league event row uses;
     * each holder searches only its own row view, so the two never share views.
     */
    public final ImageView homeTeamLogo;
    public final ImageView awayTeamLogo;
    public final TextView marketName;
    /**
     * Bound to R.id.tvHomeTeam and R.id.tvAwayTeam; the NameView suffix keeps these text fields
     * apart from the logo fields of the same side.
     */
    public final TextView homeTeamNameView;
    public final TextView awayTeamNameView;
    public final ConstraintLayout teamNameInfo;

    public MarketViewHolder2(BetMarketAdapter betMarketAdapter, View view) {
        super(view);
        this.owner = betMarketAdapter;
        // Logos pass through a local variable before assignment; the field ends up holding the
        // same cast view as with a direct assignment.
        View viewFindViewById = view.findViewById(R.id.ivHomeTeam);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "view.findViewById(R.id.ivHomeTeam)");
        ImageView imageView = (ImageView) viewFindViewById;
        this.homeTeamLogo = imageView;
        View viewFindViewById2 = view.findViewById(R.id.ivAwayTeam);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "view.findViewById(R.id.ivAwayTeam)");
        ImageView imageView2 = (ImageView) viewFindViewById2;
        this.awayTeamLogo = imageView2;
        // Bound to R.id.ivCollapseMarket, whose id name differs from the collapseIcon field name.
        View viewFindViewById3 = view.findViewById(R.id.ivCollapseMarket);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "view.findViewById(R.id.ivCollapseMarket)");
        this.collapseIcon = (ImageView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.tvMarketName);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "view.findViewById(R.id.tvMarketName)");
        this.marketName = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.tvHomeTeam);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "view.findViewById(R.id.tvHomeTeam)");
        this.homeTeamNameView = (TextView) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(R.id.tvAwayTeam);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "view.findViewById(R.id.tvAwayTeam)");
        this.awayTeamNameView = (TextView) viewFindViewById6;
        View viewFindViewById7 = view.findViewById(R.id.rvMarketDetails);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "view.findViewById(R.id.rvMarketDetails)");
        this.detailList = (RecyclerView) viewFindViewById7;
        View viewFindViewById8 = view.findViewById(R.id.clMarketDetails);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById8, "view.findViewById(R.id.clMarketDetails)");
        this.detailsPanel = (ConstraintLayout) viewFindViewById8;
        View viewFindViewById9 = view.findViewById(R.id.clTeamNameInfo);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById9, "view.findViewById(R.id.clTeamNameInfo)");
        this.teamNameInfo = (ConstraintLayout) viewFindViewById9;
        View viewFindViewById10 = view.findViewById(R.id.clMarketHeader);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById10, "view.findViewById(R.id.clMarketHeader)");
        // Resolved last; a lookup failing earlier throws before this point, so no partly filled
        // holder ever reaches the adapter.
        this.header = (ConstraintLayout) viewFindViewById10;
    }
}
