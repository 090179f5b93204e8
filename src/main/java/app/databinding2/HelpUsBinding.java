/*
 * Binds a layout with four id'd views under a ConstraintLayout root and passes the button, edit
 * text and one text view to FormBaseBinding. The static table sets each id's array slot for
 * mapBindings. The binding has no variables, so its methods only set, read and clear one
 * pending-rebind flag.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class HelpUsBinding extends FormBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHelpUs, 1);
        sViewsWithIds.put(R.id.etMessage, 2);
        sViewsWithIds.put(R.id.tvMessageCount, 3);
        sViewsWithIds.put(R.id.btnSubmit, 4);
    }

    public HelpUsBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 5 slots: the root plus ids 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HelpUsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order is button (slot 4), edit text (slot 2), then text view (slot 3). tvHelpUs in
        // slot 1 is not passed on.
        super(bindingComponent, root
            , (com.v9.app.common.view.V9Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.v9.app.common.view.V9TextView) bindings[3]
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
        // Queues executeBindings instead of running it, so several invalidations before the next
        // frame collapse into one pass.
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
            // Returns true for any id without storing anything.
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
