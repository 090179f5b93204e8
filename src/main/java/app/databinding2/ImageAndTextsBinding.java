/*
 * Abstract binding base exposing an image view and two text views as final fields; the constructor
 * takes the image first, then the first and second text views, and registers no observable fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class ImageAndTextsBinding
extends ViewDataBinding {
    public final V9TextView firstTextView;
    public final ImageView imageView;
    public final V9TextView secondTextView;

    public ImageAndTextsBinding(Object object, View view, ImageView imageView, V9TextView v9TextView, V9TextView v9TextView2) {
        super(object, view, 0);
        this.imageView = imageView;
        this.firstTextView = v9TextView;
        this.secondTextView = v9TextView2;
    }
}
