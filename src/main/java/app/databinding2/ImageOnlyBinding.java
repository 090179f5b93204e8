/*
 * Abstract binding base exposing one ImageView as a final field, with zero observable fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding
extends ViewDataBinding {
    public final ImageView imageView;

    public ImageOnlyBinding(Object object, View view, ImageView imageView) {
        super(object, view, 0);
        this.imageView = imageView;
    }
}
