/*
 * Abstract base binding that keeps a single ImageView, passed to its constructor, as a final field
 * and observes no local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding2 extends ViewDataBinding {

    public ImageBinding2(final Object bindingComponent, final View root, final android.widget.ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    public final android.widget.ImageView imageView;

}
