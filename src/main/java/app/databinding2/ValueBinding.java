/*
 * Binds a layout of a ConstraintLayout root and one text view, and passes the text view in slot 1
 * to ValueBase. The binding has no variables, so invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear one dirty flag.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class ValueBinding extends ValueBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Shared by all instances and read on every construction to place tvValue in slot 1.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvValue, 1);
    }

    public ValueBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 2 slots: the root and tvValue.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ValueBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.v9.app.common.view.V9TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after super and setRootTag, leaving the flag at 0x1 with a rebind queued.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no field change marks the binding dirty.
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
