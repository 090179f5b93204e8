/*
 * Holds the views of one league row and finds them all once, in the constructor. Each lookup is
 * checked and throws if the inflated layout lacks that id, so the layout must define all seven
 * ids. The holder only stores views and the owning controller. Binding, click handling and filling
 * the nested events list are done elsewhere.
 */
package app.jalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public final class LeagueViewHolder extends RecyclerView.ViewHolder {
    /**
     * View type number for league rows, fixed at 0.
     */
    public static final int VIEW_TYPE_LEAGUE = 0;
    public final ImageView collapseIcon;
    public final ConstraintLayout headerLayout;
    public final View headerSeparator;
    /**
     * Controller that created this holder, kept so code binding the row can reach it.
     */
    public final JalveDorController adapter;
    public final ImageView leagueIcon;
    public final TextView leagueTitle;
    /**
     * Nested RecyclerView meant for the league's events. The constructor only finds it and sets
     * neither a layout manager nor an adapter.
     */
    public final RecyclerView eventsList;
    public final TextView loadMoreText;

    /**
     * Binds to view only through findViewById, so passing a view inflated from a layout without
     * these ids fails right here, not later at bind time.
     */
    public LeagueViewHolder(JalveDorController adapter, View view) {
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.ivLeagueIcon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.ivLeagueIcon)");
        this.leagueIcon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvLeagueTitle);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tvLeagueTitle)");
        this.leagueTitle = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvLoadMore);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tvLoadMore)");
        this.loadMoreText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.ivCollapseEvent);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.ivCollapseEvent)");
        this.collapseIcon = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.clLeagueHeader);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.clLeagueHeader)");
        this.headerLayout = (ConstraintLayout) findViewById5;
        View findViewById6 = view.findViewById(R.id.headerSeparator);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.headerSeparator)");
        this.headerSeparator = findViewById6;
        View findViewById7 = view.findViewById(R.id.rvLeagueEvents);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.rvLeagueEvents)");
        this.eventsList = (RecyclerView) findViewById7;
    }
}
