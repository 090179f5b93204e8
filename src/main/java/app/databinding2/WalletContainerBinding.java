package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * A data binding class for the wallet container layout.
 * <p>
 * This class extends ViewDataBinding and provides bindings for the UI components
 * of the layout, allowing for easy access to the views.
 * </p>
 */
public abstract class WalletContainerBinding extends ViewDataBinding {
    /**
     * Base binding for the wallet container. The header is an included layout exposed through its
     * own binding.
     */
    public final ConstraintLayout container;
    public final AppBarBinding walletHeader;
    public final FrameLayout contentFrame;

    public WalletContainerBinding(
            Object _bindingComponent,
            View _root,
            ConstraintLayout container,
            AppBarBinding walletHeader,
            FrameLayout contentFrame

    ) {
        // One observable local field is reserved, for the nested header binding.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.walletHeader = walletHeader;
        this.contentFrame = contentFrame;
    }
}
