/*
 * Binds a layout whose root ConstraintLayout holds one RecyclerView, and passes that list up to
 * RecyclerViewBinding2. The constructor maps the views, clears the root's tag, registers the
 * binding on the root and asks for a first rebind. After that, dirtyFlags is the only state:
 * invalidateAll raises it and executeBindings clears it, and executeBindings sets no view values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public final class BankAccountListBindingImpl extends RecyclerViewBinding2 {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        // The list goes in slot 1 of the mapped array; slot 0 is the root layout, which the
        // constructor reads separately.
        viewIds.put(R.id.rvManageBankAccount, 1);
    }


    /**
     * Starts as -1, with every bit set, so the binding counts as pending until invalidateAll in
     * the constructor sets it to 1.
     */
    public long dirtyFlags = -1L;

    public BankAccountListBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        // Size 2 leaves room for the root in slot 0 and the RecyclerView in slot 1.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private BankAccountListBindingImpl(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[1]
        );
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0x0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag: no variable or observable feeds any view, so there is nothing
            // to write.
            this.dirtyFlags = 0;
        }
    }
}
