/*
 * Abstract base that keeps a single image view passed by a subclass; the 0 given to
 * ViewDataBinding registers no observable fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding2 extends ViewDataBinding {

    public final ImageView imageView;

    public ImageOnlyBinding2(Object _bindingComponent, View _root, ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }
}
