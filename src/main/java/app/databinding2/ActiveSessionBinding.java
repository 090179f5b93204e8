/*
 * Binds a layout whose ConstraintLayout root holds one RecyclerView, found by its id and stored in
 * the base class field. Nothing observable feeds the views, so mDirtyFlags only records whether a
 * rebind is pending. The constructor and invalidateAll set it, and executeBindings clears it
 * without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public final class ActiveSessionBinding extends ActiveSessionBaseBinding {
    /**
     * Id-to-slot table for mapBindings: rvActiveSession goes to slot 1, and slot 0 holds the
     * tagged root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rvActiveSession, 1);
    }

    public ActiveSessionBinding(View root, DataBindingComponent bindingComponent) {
        // The array has 2 slots, one more than the highest slot in sViewsWithIds, so every index
        // fits.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActiveSessionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        // -1 sets every bit, but invalidateAll below replaces it with 1, so the first
        // executeBindings always has work pending.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locking on this binding keeps reads and writes of the flag consistent when invalidateAll
        // and executeBindings run on different threads.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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
