/*
 * Abstract base that binds a root view and keeps two images and two text views, taken in top,
 * bottom, title, subtitle order from a subclass constructor; no fields are observed.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView topImage;
    public final ImageView bottomImage;
    public final V9TextView titleText;
    public final V9TextView subtitleText;

    public ImageTextBinding(Object _bindingComponent, View _root, ImageView _topImage, ImageView _bottomImage, V9TextView _titleText, V9TextView _subtitleText) {
        super(_bindingComponent, _root, 0);
        this.topImage = _topImage;
        this.bottomImage = _bottomImage;
        this.titleText = _titleText;
        this.subtitleText = _subtitleText;
    }
}
