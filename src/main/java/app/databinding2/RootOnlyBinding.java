/*
 * Binds a layout that exposes only its ConstraintLayout root. The constructor calls the
 * superclass, then maps a one-slot array without an id map just to reach and clear the root's tag.
 * It then sets the dirty flag and requests a rebind. executeBindings only resets the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RootOnlyBinding extends AbstractRootBinding {
    public long dirtyFlags;

    public RootOnlyBinding(View _root, DataBindingComponent _bindingComponent) {
        // No views are passed up; the later mapping uses a count of one and a null id map, so only
        // the root in slot 0 is collected.
        super(_bindingComponent, _root);


        this.dirtyFlags = -1L;


        ((ConstraintLayout)mapBindings(_bindingComponent, _root, 1, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null)[0]).setTag((Object)null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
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
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
