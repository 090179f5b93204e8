package app.euro;

import android.view.View;

import functions.ResultCallback;
import lambdas.LambdaBase;
import app.ui.support.Intrinsics;
import types.EuroTabTypeDefaults;

/**
 * Variant 0 forwards a click to onStatsClick. Every other value forwards to onBetClick. Both pass
 * the item's matchData.
 */
public final class EuroClickListener extends LambdaBase implements ResultCallback {
    public final int variant;
    public final EuroMatchCardItem item;

    public EuroClickListener(EuroMatchCardItem euroMatchCardItem, int i) {
        super(1);
        this.variant = i;
        this.item = euroMatchCardItem;
    }

    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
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
     * The argument must be a View. The result is always EuroTabTypeDefaults.INSTANCE, whatever the
     * variant.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                View view = (View) obj;
                EuroTabTypeDefaults euroTabTypeDefaults = EuroTabTypeDefaults.INSTANCE;
                onClick(view);
                return euroTabTypeDefaults;
            default:
                View view2 = (View) obj;
                EuroTabTypeDefaults euroTabTypeDefaults2 = EuroTabTypeDefaults.INSTANCE;
                onClick(view2);
                return euroTabTypeDefaults2;
        }
    }
}
