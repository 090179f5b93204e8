package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

/**
 * A data binding class for the caption layout.
 * <p>
 * This class extends ViewDataBinding and provides bindings for the UI components
 * of the layout, allowing for easy access to the views.
 * </p>
 */
public abstract class CaptionBinding extends ViewDataBinding {
    /**
     * The single text view of the caption layout.
     */
    public final V9TextView text;

    public CaptionBinding(
            Object _bindingComponent,
            View _root,
            V9TextView text
    ) {
        // Zero observable local fields, because the layout holds only a view.
        super(_bindingComponent, _root, 0);
        this.text = text;
    }
}
