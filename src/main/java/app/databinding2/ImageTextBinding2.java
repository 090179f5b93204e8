/*
 * Abstract base binding that holds an icon ImageView, a container ConstraintLayout and a title
 * V9TextView as final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    /**
     * Unlike the sibling bases, root comes first and bindingComponent comes last, so callers must
     * pass arguments in this order.
     */
    public ImageTextBinding2(final View root, final android.widget.ImageView iconImage, final
    androidx.constraintlayout.widget.ConstraintLayout containerLayout, final com.v9.app.common.view.V9TextView titleText, final Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    public final android.widget.ImageView iconImage;
    public final com.v9.app.common.view.V9TextView titleText;

}
