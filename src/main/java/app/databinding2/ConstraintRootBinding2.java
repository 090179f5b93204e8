/*
 * Binds a layout that has only a ConstraintLayout root and no id'd children, so mapBindings gets
 * size 1 and no id table. Dirty tracking is one flag: invalidateAll sets it to 1 and requests a
 * rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ConstraintRootBinding2 extends ContainerBaseBinding2 {

    public long mDirtyFlags = -1L;

    public ConstraintRootBinding2(View view, DataBindingComponent component) {
        // Slot 0 is the root; the two null arguments mean no included layouts and no id lookups.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private ConstraintRootBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no outside change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
