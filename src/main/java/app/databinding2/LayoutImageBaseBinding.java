/*
 * Keeps a ConstraintLayout and an ImageView in public final fields for subclasses, with no
 * observable local fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutImageBaseBinding extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final ImageView ivMore;

    public LayoutImageBaseBinding(Object _bindingComponent, View _root, ConstraintLayout layout, ImageView image) {
        super(_bindingComponent, _root, 0);
        this.layout = layout;
        // The image parameter is stored under the name ivMore.
        this.ivMore = image;
    }
}
