/*
 * A list item with nothing to bind, whose layout depends on variant: 0 gives the sport-match
 * loading layout and any other value, negatives included, gives the statement-detail no-data
 * layout.
 */
package app.home.item;

import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

import com.xwray.groupie.databinding.BindableItem;

public final class FavEventsRunnable extends BindableItem implements org.koin.core.component.KoinComponent {
    public final int variant;

    public FavEventsRunnable(int i) {
        this.variant = i;
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        // The loading and no-data layouts have nothing to bind.
    }

    @Override
    public final int getLayout() {
        switch (this.variant) {
            case 0:
                return R.layout.item_sport_match_loading;
            default:
                return R.layout.item_statement_detail_no_data;
        }
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        // Both branches return the same global Koin instance, so variant has no effect on
        // dependency lookup.
        switch (this.variant) {
            case 0:
            default:
                return org.koin.core.context.GlobalContext.INSTANCE.get();
        }
    }
}
