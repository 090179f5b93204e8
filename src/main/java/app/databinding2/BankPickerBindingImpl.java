/*
 * Binds a picker layout whose root is a LinearLayoutCompat. mapBindings places an input view and a
 * picker view into a three-slot array, and the constructor hands those two slots to the
 * superclass. It then clears the root's tag, attaches the binding to the root and marks itself
 * dirty. With no variables and no observed fields, each later rebind only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.v9picker.V9PickerView;
import com.selvenia.v9.R;

public final class BankPickerBindingImpl extends PickerInputBinding {

    // View ids mapped to their indexes in the bindings array
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Slot 0 is the root, so numbering of the child views starts at 1.
        viewIndexes.put(R.id.etBank, 1);
        viewIndexes.put(R.id.bankPickerView, 2);
    }
    public long dirtyFlags = -1;
    public BankPickerBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array size is one more than the highest index in viewIndexes (2 + 1 = 3), so every
        // mapped view has a slot.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3
                , null, viewIndexes));
    }
    private BankPickerBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (V9PickerView) bindings[2]
                , (V9InputView) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        // The write is synchronized so it pairs with the synchronized read in hasPendingBindings.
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
