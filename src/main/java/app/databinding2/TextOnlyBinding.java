/*
 * Binds a single-view layout whose root is a V9TextView and hands it to LabelBaseBinding. With a
 * null id table, mapBindings only fills slot 0. The rest keeps one dirty flag that executeBindings
 * clears without touching the view.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public final class TextOnlyBinding extends LabelBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public TextOnlyBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 1 slot for the root; there are no child ids to search for.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextOnlyBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.v9.app.common.view.V9TextView) bindings[0]
            );
        this.labelView.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and queues a rebind, so a new binding reports pending bindings
        // until that pass.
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
            // Any variable id yields true, and the value is dropped.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
