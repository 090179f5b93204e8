/*
 * Binds a layout whose ConstraintLayout root holds a second ConstraintLayout and a text view, both
 * found by id. Only the inner ConstraintLayout is passed to the base class. With no variables or
 * observed fields, the binding keeps just a pending flag that invalidateAll raises and
 * executeBindings lowers, and its bind step changes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ListContentBinding;
import com.selvenia.v9.R;

public final class AddSaveCardBinding extends ListContentBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.clAddSaveCard, 1);
        // tvAddSaveCard takes slot 2, so mapBindings below needs an array of 3.
        sViewsWithIds.put(R.id.tvAddSaveCard, 2);
    }

    public AddSaveCardBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AddSaveCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 must hold a ConstraintLayout; any other view type there makes this cast fail
        // during construction.
        super(bindingComponent, root, (ConstraintLayout) bindings[1]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind defers executeBindings to a later pass rather than running it inline, so
        // hasPendingBindings stays true until that pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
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
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
