package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the generated bindings DialogLanguageBinding (hands up its dialog toolbar) and WalletBinding
 * (hands up its customer-service button), named by their ids; the one a subclass does not hand up is null.
 */
public abstract class MarketBasketBallSpecialAdapter extends ViewDataBinding {
    public final DialogToolbarBinding toolbar;
    public final ImageView btnCS;

    protected MarketBasketBallSpecialAdapter(Object bindingComponent, View root, int localFieldCount, DialogToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.btnCS = null;
    }

    protected MarketBasketBallSpecialAdapter(Object bindingComponent, View root, int localFieldCount, ImageView btnCS) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = null;
        this.btnCS = btnCS;
    }
}
