/*
 * Abstract binding that exposes one ImageView, assigned once by the subclass constructor, with no
 * observable fields registered.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    
        public ImageBaseBinding(Object _bindingComponent, View _root,
        ImageView imageView
        ) {
            super(_bindingComponent, _root, 0);
                    this.imageView = imageView;
        }
        
}
