/*
 * Holds the views of one league item, looked up once by id when the holder is created. Besides
 * header views for the icon, title and collapse state, it keeps a nested RecyclerView for the
 * league's events and a load-more label.
 */
package app.lobby.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * A view holder containing all the main views of a league item
 */
public final class LeagueViewHolder extends RecyclerView.ViewHolder {

    public final JalveDorAdapter adapter;
    public final ImageView leagueIconView;
    public final TextView leagueTitleView;
        public final ImageView collapseIconView;
    public final ConstraintLayout headerLayout;
    public final View headerSeparator;
    public final RecyclerView eventsRecyclerView;
    public final TextView loadMoreView;
    public static final int VIEW_TYPE = 0;

    /**
     * Each id must exist in the item layout with a compatible type. A missing view fails the
     * not-null check and a mismatched one throws ClassCastException during construction.
     */
    public LeagueViewHolder(JalveDorAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.ivLeagueIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.ivLeagueIcon)");
        leagueIconView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvLeagueTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tvLeagueTitle)");
        leagueTitleView = (TextView) findViewById2;

        View findViewById3 = view.findViewById(R.id.ivCollapseEvent);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.ivCollapseEvent)");
        collapseIconView = (ImageView) findViewById3;

        View findViewById5 = view.findViewById(R.id.clLeagueHeader);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.clLeagueHeader)");
        headerLayout = (ConstraintLayout) findViewById5;

        // headerSeparator is kept as a plain View without a cast, so the layout may use any view
        // type for it.
        View findViewById5_ = view.findViewById(R.id.headerSeparator);
        Intrinsics.checkNotNullExpressionValue(findViewById5_, "view.findViewById(R.id.headerSeparator)");
        headerSeparator = findViewById5_;

        // Nested list inside the league item; no adapter or layout manager is set on it here.
        View findViewById6 = view.findViewById(R.id.rvLeagueEvents);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.rvLeagueEvents)");
        eventsRecyclerView = (RecyclerView) findViewById6;
        View findViewById7 = view.findViewById(R.id.tvLoadMore);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.tvLoadMore)");
        loadMoreView = (TextView) findViewById7;
    }
}
