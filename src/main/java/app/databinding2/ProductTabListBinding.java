/*
 * Holds a RecyclerView and a ProductTypeTabView as public final fields set once by the
 * constructor, which passes the root to ViewDataBinding with no observed fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.ui.product.main.items.product.ProductTypeTabView;

public abstract class ProductTabListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final ProductTypeTabView tabView;

    public ProductTabListBinding(Object _bindingComponent, View _root,
            RecyclerView recyclerView, ProductTypeTabView tabView) {
        // Passes 0 because this binding observes no fields.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.tabView = tabView;
    }
}
