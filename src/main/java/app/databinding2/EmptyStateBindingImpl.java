/*
 * Binds an empty-state layout whose root ConstraintLayout is the only view handed to the
 * superclass. The image and text ids are still mapped into slots 1 and 2 of the three-slot array.
 * Construction maps the views, tags the root and invalidates; rebinding then only clears the dirty
 * flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class EmptyStateBindingImpl extends SingleLayoutBinding {

    // View ids mapped to their indexes in the bindings array
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.ivNoData, 1);
        viewIndexes.put(R.id.tvNoData, 2);
    }
    public long dirtyFlags = -1;
    public EmptyStateBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3
                , null, viewIndexes));
    }
    private EmptyStateBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // This superclass takes its arguments in a different order: the root view first, then the
        // cast root layout, then the component.
        super(root, (ConstraintLayout) bindings[0], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
