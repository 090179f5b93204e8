/*
 * Binds a layout whose root is a RecyclerView, pulled from slot 0 of a one-slot mapBindings array
 * and handed to the superclass. dirtyFlags is the only state: invalidateAll sets it to 1,
 * executeBindings sets it to 0, and hasPendingBindings is true while it is non-zero.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewBinding extends RecyclerBinding {

    /**
     * Read and written only under this object's lock, in the three methods below.
     */
    public long dirtyFlags = -1L;

    public RecyclerViewBinding(View view, DataBindingComponent component) {
        super(component, view, (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
