/*
 * Abstract binding base that passes zero observable fields to ViewDataBinding and exposes the
 * layout's single ImageView as imageView.
 */
package app.databinding2;

import android.view.View;

public abstract class ImageBindingBase extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
    public ImageBindingBase(Object bindingComponent, View view
        , android.widget.ImageView imageView
        ) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
    }
}
