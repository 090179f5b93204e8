/*
 * Binds the statement detail screen's filter, calendar icon, transaction list, shimmer
 * placeholder, refresh layout and result texts into BaseStatementBinding, with no data
 * expressions. mapBindings fills 11 slots: the root CoordinatorLayout at 0 and the viewIds entries
 * at 1 to 10. The private constructor casts eight of those slots into the base class. Afterwards
 * only dirtyFlags changes: invalidateAll sets it to 1 and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.v9.app.common.view.FilterView;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class FragmentStatementDetailBinding extends BaseStatementBinding {
    /**
     * Resource id to slot. The constructor reads by these indices, for example 9 for the
     * RecyclerView and 10 for the shimmer layout, so renumbering here must match the casts there.
     */
    public static final SparseIntArray viewIds;
    /**
     * Begins with all bits set; the constructor's invalidateAll makes it 1 before any read, and
     * executeBindings returns it to 0.
     */
    public long dirtyFlags = -1;

    private FragmentStatementDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FilterView) bindings[4], (ImageView) bindings[3], (RecyclerView) bindings[9], (ShimmerFrameLayout) bindings[10], (SmartRefreshLayout) bindings[8], (V9TextView) bindings[2], (V9TextView) bindings[7], (V9TextView) bindings[6]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 1);
        sparseIntArray.put(R.id.tvFilteredDate, 2);
        sparseIntArray.put(R.id.ivCalendar, 3);
        sparseIntArray.put(R.id.fv, 4);
        sparseIntArray.put(R.id.fv2, 5);
        sparseIntArray.put(R.id.tvResultCount, 6);
        sparseIntArray.put(R.id.tvResult, 7);
        sparseIntArray.put(R.id.srTransaction, 8);
        sparseIntArray.put(R.id.rvStatementDetail, 9);
        sparseIntArray.put(R.id.shimmerTransaction, 10);
    }

    public FragmentStatementDetailBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change notice is declined, so none of them triggers a rebind.
        return false;
    }
}
