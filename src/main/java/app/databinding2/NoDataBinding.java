/*
 * Binds a layout of six id'd views. Two ConstraintLayouts, a plain View and a V9TextView go to
 * DualLayoutBaseBinding, while ivNoData and tvNoData are mapped but not passed on. A single dirty
 * flag, set by invalidateAll and cleared by executeBindings, is all the state it keeps.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class NoDataBinding extends DualLayoutBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clNoData, 1);
        sViewsWithIds.put(R.id.ivNoData, 2);
        sViewsWithIds.put(R.id.tvNoData, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.clShowAll, 5);
        sViewsWithIds.put(R.id.tvToggleShowText, 6);
    }

    public NoDataBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 7 slots: 0 for the root and 1 to 6 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NoDataBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passes slots 1 (clNoData), 5 (clShowAll), 4 (emptyView) and 6 (tvToggleShowText), in the
        // base constructor's order.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (com.v9.app.common.view.V9TextView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Synchronized on this, like every writer of mDirtyFlags, so this read never races with
        // invalidateAll or executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
