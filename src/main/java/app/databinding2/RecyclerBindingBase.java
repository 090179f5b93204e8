/*
 * Abstract binding base that passes zero observable fields to ViewDataBinding and exposes the
 * layout's RecyclerView as recyclerView for subclasses to fill in.
 */
package app.databinding2;

import android.view.View;

public abstract class RecyclerBindingBase extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public RecyclerBindingBase(Object bindingComponent, View view
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }
}
