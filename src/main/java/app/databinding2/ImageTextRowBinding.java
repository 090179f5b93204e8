/*
 * Abstract base for a row with an image, a divider, a title and a description. The constructor
 * stores each argument in the field of the same position and declares no observable fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class ImageTextRowBinding extends ViewDataBinding {

    public final ImageView imageView;

    /**
     * Typed as a plain View, so any view class in the layout fits this slot.
     */
    public final View divider;

    public final V9TextView titleView;

    public final V9TextView descView;

    public ImageTextRowBinding(Object _bindingComponent, View _root, ImageView imageView, View divider, V9TextView titleView, V9TextView descView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.divider = divider;
        this.titleView = titleView;
        this.descView = descView;
    }
}
