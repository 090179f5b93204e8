package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding DialogLanguageBinding, WalletBinding: the views it hands up, named by their ids. */
public abstract class MarketBasketBallSpecialAdapter extends ViewDataBinding {
    public final DialogToolbarBinding toolbar;

    protected MarketBasketBallSpecialAdapter(Object bindingComponent, View root, int localFieldCount, DialogToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
