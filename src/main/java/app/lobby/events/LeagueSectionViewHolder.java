/*
 * View holder for a league section row owned by a PlacedBetAdapter, caching the section label,
 * event name, event icon, section container and outright card. The constructor finds each view
 * once; a missing id makes the non-null check throw with the lookup text as its message, and a
 * view of another type fails its cast.
 */
package app.lobby.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.velderio.ui.PlacedBetAdapter;
import com.selvenia.v9.R;
import kotlin.jvm.internal.Intrinsics;

public final class LeagueSectionViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT;

    public final TextView leagueSectionText;

    public final TextView eventNameText;

    public final ImageView eventIcon;

    public final ConstraintLayout sectionContainer;

    /**
     * Typed as CardView, so the layout must use that class or a subclass at this id.
     */
    public final CardView eventOutrightCard;

    public final PlacedBetAdapter owner;

    static {
        DEFAULT = 0;
    }

    /**
     * The owner is stored before the lookups, and the views are searched only inside this row's
     * inflated view, not the whole screen.
     */
    public LeagueSectionViewHolder(PlacedBetAdapter this$0, View view) {
        super(view);
        this.owner = this$0;
        View findViewById = view.findViewById(R.id.tvLeagueSection);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tvLeagueSection)");
        this.leagueSectionText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvEventName);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tvEventName)");
        this.eventNameText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.ivEventIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.ivEventIcon)");
        this.eventIcon = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.clSectionContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.clSectionContainer)");
        this.sectionContainer = (ConstraintLayout) findViewById4;
        View findViewById5 = view.findViewById(R.id.cvEventOutright);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.cvEventOutright)");
        this.eventOutrightCard = (CardView) findViewById5;
    }
}
