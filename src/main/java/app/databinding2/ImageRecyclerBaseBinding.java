/*
 * Abstract binding that exposes an ImageView and a RecyclerView as final fields, both set once
 * through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    
    
    public final RecyclerView recyclerView;
    
        public ImageRecyclerBaseBinding(Object _bindingComponent, View _root,
        ImageView imageView, RecyclerView recyclerView
        ) {
            // The 0 means no observable fields are tracked.
            super(_bindingComponent, _root, 0);
                    this.imageView = imageView;
                    this.recyclerView = recyclerView;
        }
        
}
