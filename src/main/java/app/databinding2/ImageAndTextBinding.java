/*
 * Abstract binding base exposing one ImageView and one V9TextView as final fields, set once by the
 * constructor, with zero observable fields passed to the base.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class ImageAndTextBinding
extends ViewDataBinding {
    public final ImageView imageView;
    public final V9TextView textView;

    public ImageAndTextBinding(Object object, View view, ImageView imageView, V9TextView v9TextView) {
        super(object, view, 0);
        this.imageView = imageView;
        this.textView = v9TextView;
    }
}
