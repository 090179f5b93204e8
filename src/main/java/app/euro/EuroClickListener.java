/*
 * Turns a click on a match card into a call of one of the card's two callbacks, passing the card's
 * match data. Variant 0 calls onStatsClick, and every other variant calls onBetClick. As a
 * one-argument Kotlin function it can be handed to the single-click helper; invoke casts its
 * argument to View and delegates to onClick.
 */
package app.euro;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class EuroClickListener extends Lambda implements Function1 {
    /**
     * Selects the callback: 0 means stats, and any other value means bet.
     */
    public final int variant;
    /**
     * The card whose callbacks and matchData are read at click time, not at construction.
     */
    public final EuroMatchCardItem item;

    public EuroClickListener(EuroMatchCardItem euroMatchCardItem, int i) {
        super(1);
        this.variant = i;
        this.item = euroMatchCardItem;
    }

    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // A null view throws here, before the callback runs.
                Intrinsics.checkNotNullParameter(view, "it");
                this.item.onStatsClick.invoke(this.item.matchData);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                this.item.onBetClick.invoke(this.item.matchData);
                return;
        }
    }

    /**
     * The argument must be a View. The result is always Unit.INSTANCE, whatever the
     * variant.
     */
    @Override
    public final Object invoke(Object obj) {
        // Both branches behave alike; the variant only matters inside onClick.
        switch (this.variant) {
            case 0:
                View view = (View) obj;
                Unit unit = Unit.INSTANCE;
                onClick(view);
                return unit;
            default:
                View view2 = (View) obj;
                Unit unit2 = Unit.INSTANCE;
                onClick(view2);
                return unit2;
        }
    }
}
