/*
 * Abstract base binding that keeps an icon ImageView and two V9TextViews, a title and a
 * description, as final fields set once in its constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageAndTextsBinding2 extends ViewDataBinding {

    public ImageAndTextsBinding2(final Object bindingComponent, final View root,
                                 final android.widget.ImageView iconView, final com.v9.app.common.view.V9TextView titleView, final com.v9.app.common.view.V9TextView descriptionView) {
        // Zero local fields, so the binding observes nothing on its own.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    public final android.widget.ImageView iconView;
    public final com.v9.app.common.view.V9TextView titleView;
    public final com.v9.app.common.view.V9TextView descriptionView;

}
