/*
 * Holds a RecyclerView in a public final field for subclasses that map it from a layout. The super
 * call declares zero observable local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActiveSessionBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public ActiveSessionBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        // The 0 is the count of observable local fields, so no data changes are observed.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
