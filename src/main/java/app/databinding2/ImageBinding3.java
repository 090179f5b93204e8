/*
 * Abstract binding base holding one image view, with zero observable fields passed to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding3 extends ViewDataBinding {

    public final AppCompatImageView image;

    /**
     * The subclass passes in the image view after mapping its layout.
     */
    public ImageBinding3(Object bindingComponent, View view, AppCompatImageView image) {
        super(bindingComponent, view, 0);
        this.image = image;
    }
}
