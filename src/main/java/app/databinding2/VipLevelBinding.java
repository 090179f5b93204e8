/*
 * Binds a layout with a list, two text views and a ViewPager2 under a ConstraintLayout root, and
 * passes them to ListPagerBinding in that base's order. The id table places five views in slots 1
 * to 5 for mapBindings. Only a single dirty flag is kept, because the binding declares no
 * variables or observed fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class VipLevelBinding extends ListPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCurrentLevel, 1);
        sViewsWithIds.put(R.id.tvNextReset, 2);
        sViewsWithIds.put(R.id.nshVip, 3);
        sViewsWithIds.put(R.id.vpVip, 4);
        sViewsWithIds.put(R.id.rvVip, 5);
    }

    public VipLevelBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 6 slots: the root at 0, then tvCurrentLevel, tvNextReset, nshVip, vpVip and rvVip in
        // slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VipLevelBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the base constructor order (list, subtitle = next reset, title = current level, pager);
        // nshVip in slot 3 is mapped but not passed on.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.v9.app.common.view.V9TextView) bindings[2]
            , (com.v9.app.common.view.V9TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the queued pass starts from a binding whose base fields and
        // root tag are already set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted and the value ignored; nothing becomes dirty.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        // Resetting to 0 ends the pending state that construction started.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
