/*
 * Abstract base that binds a root view and keeps two image views, left and right, passed in by a
 * subclass constructor; it observes no fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

abstract public class DualImageBinding extends ViewDataBinding {
    public final ImageView leftImage;
    public final ImageView rightImage;

    public DualImageBinding(Object _bindingComponent, View _root, ImageView _leftImage, ImageView _rightImage) {
        super(_bindingComponent, _root, 0);
        this.leftImage = _leftImage;
        this.rightImage = _rightImage;
    }
}
