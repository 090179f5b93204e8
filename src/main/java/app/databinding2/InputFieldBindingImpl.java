/*
 * Binds a layout with several root views that holds an edit text and two image views. mapBindings
 * walks all the roots into a three-slot array, and the constructor hands the slots to the
 * superclass. It then clears the tags on those three views, tags every root and marks itself
 * dirty.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class InputFieldBindingImpl extends EditTextBinding {

    public long dirtyFlags = -1;
    public InputFieldBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Passing null for the id map means only views carrying binding tags are placed into the
        // three slots.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, null, null));
    }
    private InputFieldBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The superclass receives slot 1 first, then slot 2, then slot 0. The setTag calls below
        // reach those views again through the superclass fields.
        super(bindingComponent, roots[0]
                , (AppCompatEditText) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[0]);
        this.editText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        // Tags each root so the binding can be retrieved from any of them.
        setRootTag(roots);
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
