package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * A data binding class for the dual icon layout.
 * <p>
 * This class extends ViewDataBinding and provides bindings for the UI components
 * of the layout, allowing for easy access to the views.
 * </p>
 */
public abstract class DualIconBinding extends ViewDataBinding {
    /**
     * Both icons are AppCompatImageView, so a subclass that passes them in the wrong order still
     * compiles.
     */
    public final AppCompatImageView iconStart;
    public final AppCompatImageView iconEnd;

    public DualIconBinding(
            Object _bindingComponent,
            View _root,
            AppCompatImageView iconStart,
            AppCompatImageView iconEnd
    ) {
        // Zero observable local fields, because the layout holds only views.
        super(_bindingComponent, _root, 0);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
    }
}
