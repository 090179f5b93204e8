/*
 * Holds the views of one outright section row in a PlacedBetAdapter list. The constructor looks up
 * each child by id once. Each lookup is checked, so a layout lacking any of the five ids fails
 * while the holder is built.
 */
package app.jalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import app.velderio.ui.PlacedBetAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class OutrightSectionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Public view-type value 0 for this kind of row.
     */
    public static final int VIEW_TYPE = 0;
    public final PlacedBetAdapter adapter;
    public final TextView leagueSectionText;
    public final TextView awayOddsText;
    public final ImageView dotIcon;
    public final ConstraintLayout sectionContainer;
    public final CardView outrightCard;

    public OutrightSectionViewHolder(PlacedBetAdapter placedBetAdapter, View view) {
        super(view);
        this.adapter = placedBetAdapter;
        View findViewById = view.findViewById(R.id.tvLeagueSection);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tvLeagueSection)");
        this.leagueSectionText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvEventName);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tvEventName)");
        // awayOddsText holds the view whose id is tvEventName. The field name and the id differ,
        // so search by id when editing the layout.
        this.awayOddsText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.ivEventIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.ivEventIcon)");
        // dotIcon holds the view whose id is ivEventIcon.
        this.dotIcon = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.clSectionContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.clSectionContainer)");
        this.sectionContainer = (ConstraintLayout) findViewById4;
        View findViewById5 = view.findViewById(R.id.cvEventOutright);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.cvEventOutright)");
        this.outrightCard = (CardView) findViewById5;
    }
}
