/*
 * Binds a ConstraintLayout root holding a pull-to-refresh container and a promo list, kept through
 * the recycler-refresh base. The public constructor maps the tree into three slots and the private
 * one passes the list and the refresh layout up. The flag is then set and a rebind requested.
 * executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvenia.v9.R;

public final class PromoListBinding extends RecyclerRefreshBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    public PromoListBinding(View _root, DataBindingComponent _bindingComponent) {
        // Three slots: 0 is the root, srPromoList is 1 and rvPromoList is 2.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, (ViewDataBinding.IncludedLayouts)null, VIEW_IDS));
    }

    private PromoListBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The RecyclerView from slot 2 comes before the SmartRefreshLayout from slot 1, matching
        // the superclass parameter order.
        super(_bindingComponent, _root, (RecyclerView)bindings[2], (SmartRefreshLayout)bindings[1]);


        this.dirtyFlags = -1L;


        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Holds the lock so the check sees the flag as last written by invalidateAll or
            // executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.srPromoList, 1);
        VIEW_IDS.put(R.id.rvPromoList, 2);
    }
}
