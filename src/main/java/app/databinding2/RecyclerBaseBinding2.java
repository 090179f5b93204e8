package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for bindings that expose a single RecyclerView.
 */
public abstract class RecyclerBaseBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    
        public RecyclerBaseBinding2(Object _bindingComponent, View _root,
        RecyclerView recyclerView
        ) {
            // No observable fields are tracked, so the count is 0.
            super(_bindingComponent, _root, 0);
                    this.recyclerView = recyclerView;
        }
        
}
