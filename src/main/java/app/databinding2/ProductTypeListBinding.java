/*
 * Binds a product list layout made of a tab view and a RecyclerView under a root ConstraintLayout.
 * The public constructor maps the inflated tree into three slots. The private one passes the list
 * (slot 2) and the tab view (slot 1) to the base, untags the root, registers the binding on it and
 * calls invalidateAll. After that the only state is the dirty flag: it is set to 1 with a rebind
 * scheduled on invalidation, cleared by executeBindings and read by hasPendingBindings, each under
 * the binding's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.ui.product.main.items.product.ProductTypeTabView;
import com.selvenia.v9.R;

public final class ProductTypeListBinding
extends ProductTabListBinding {
    /**
     * The tab view goes to slot 1 and the RecyclerView to slot 2.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.tabvProductType, 1);
        viewsWithIds.put(R.id.rvProducts, 2);
    }

    public ProductTypeListBinding(View view, DataBindingComponent dataBindingComponent) {

        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewsWithIds));

    }


    private ProductTypeListBinding(View view, DataBindingComponent dataBindingComponent, Object[] arrobject) {

        super(dataBindingComponent, view, (RecyclerView)arrobject[2], (ProductTypeTabView)arrobject[1]);
        // The slot count must be one more than the highest index in viewsWithIds, or the array
        // lookups below go out of range.
        // The order of these arguments must match the base constructor's parameter order (list
        // then tab view), not the slot order.
        ((ConstraintLayout)arrobject[0]).setTag(null);
        ProductTypeListBinding.this.setRootTag(view);
        ProductTypeListBinding.this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (ProductTypeListBinding.this) {
            ProductTypeListBinding.this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (ProductTypeListBinding.this) {
            // True from construction until the first executeBindings, since the flag starts at -1
            // and invalidateAll sets it to 1.
            boolean bl = ProductTypeListBinding.this.dirtyFlags != 0L;
            return bl;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (ProductTypeListBinding.this) {
            ProductTypeListBinding.this.dirtyFlags = 1L;
        }
        ProductTypeListBinding.this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        return true;
    }
}
