/*
 * Base binding that stores a single AppCompatImageView given by a subclass; it tracks no
 * observable local fields, as the 0 passed to ViewDataBinding shows.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;


    public ImageBinding(Object _bindingComponent, View _root,
                             AppCompatImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }

}
