/*
 * Binds a layout that is a single AppCompatButton, with no bound variables and no observed fields.
 * The constructor maps just the root into a one-slot array and hands that button to
 * RefreshAnimBaseBinding. It then registers the binding on the root and calls invalidateAll, and
 * the requested rebind only clears DirtyFlagSet.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.RefreshAnimBaseBinding;

public final class ButtonBindingImpl extends RefreshAnimBaseBinding {
    public long DirtyFlagSet;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.DirtyFlagSet = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.DirtyFlagSet != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.DirtyFlagSet = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public ButtonBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(
                root,
                ((AppCompatButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]),
                bindingComponent
        );

        this.DirtyFlagSet = -1L;

        ((AppCompatButton) container).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
