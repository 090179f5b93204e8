/*
 * Binds a filter page whose root is a CoordinatorLayout with nine tracked children: a header bar,
 * full and short filter panels with close buttons, a title and three RecyclerViews. It hands only
 * the root to the superclass and maps the views afterwards, so none of them is exposed through a
 * field here. The dirty-flag cycle matches the other bindings: invalidateAll sets bit 0 and
 * schedules a rebind, and executeBindings clears the flags without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class FilterPageBinding extends ContainerBaseBinding2  {

    /**
     * Slot numbers here decide which array index each cast below reads; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ablHeader, 1);
        sViewsWithIds.put(R.id.lFullFilter, 2);
        sViewsWithIds.put(R.id.ivClose2, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.rvFilter, 5);
        sViewsWithIds.put(R.id.lFilter, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
        sViewsWithIds.put(R.id.rvShortFilter, 8);
        sViewsWithIds.put(R.id.rvData, 9);
    }

    public FilterPageBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root
        );
        // Asks for 10 slots, the root at 0 plus the nine ids above; null means no included
        // layouts.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        // Each cast checks the widget type at its slot, so changing a view in the layout to
        // another type fails here with ClassCastException.
        AppBarLayout ablHeader = (AppBarLayout) bindings[1];
        AppCompatImageView ivClose = (AppCompatImageView) bindings[7];
        AppCompatImageView ivClose2 = (AppCompatImageView) bindings[3];
        MaterialToolbar lFilter = (MaterialToolbar) bindings[6];
        LinearLayoutCompat lFullFilter = (LinearLayoutCompat) bindings[2];
        RecyclerView rvData = (RecyclerView) bindings[9];
        RecyclerView rvFilter = (RecyclerView) bindings[5];
        RecyclerView rvShortFilter = (RecyclerView) bindings[8];
        V9TextView tvTitle = (V9TextView) bindings[4];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the layout dirty; there are no per-variable bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports success for any id while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the rebind only clears the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll resets it to 0x1 after this initialiser has
     * run.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
