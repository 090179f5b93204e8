/*
 * Abstract binding keeping a title object and a container ViewGroup as public final fields for
 * subclasses. The two constructors differ in the local field count passed to ViewDataBinding and
 * in how narrowly the views are typed.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.V9TextView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    public final Object titleView;
    public final ViewGroup container;

    public BaseRecyclerBinding(Object bindingComponent, View root, int localFieldCount, Object title, ViewGroup container) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = title;
        this.container = container;
    }

    /**
     * Fixes the local field count at 0 and takes a V9TextView title and a RecyclerView container.
     */
    public BaseRecyclerBinding(Object bindingComponent, View root, V9TextView title, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.titleView = title;
        this.container = recyclerView;
    }
}
