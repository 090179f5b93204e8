/*
 * Binds a photo source picker rooted at a ConstraintLayout. Its photo library, take photo and
 * choose file texts and a cancel row are mapped into a five-slot array. All four mapped views go
 * to SummaryTextBinding. The constructor then clears the root's tag, attaches the binding to the
 * root and invalidates, and rebinds only reset the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class PhotoPickerBindingImpl extends SummaryTextBinding {

    // View ids mapped to their indexes in the bindings array
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.tvPhotoLibrary, 1);
        viewIndexes.put(R.id.tvTakePhoto, 2);
        viewIndexes.put(R.id.tvChooseFile, 3);
        viewIndexes.put(R.id.ll_cancel, 4);
    }
    public long dirtyFlags = -1;
    public PhotoPickerBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 5 is the highest index, 4, plus one for the root in slot 0.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5
                , null, viewIndexes));
    }
    private PhotoPickerBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The argument order is cancel row (4), choose file (3), photo library (1), take photo
        // (2). The three text views share a type, so a swap compiles but leaves the fields on the
        // wrong views.
        super(bindingComponent, root
                , (LinearLayoutCompat) bindings[4]
                , (V9TextView) bindings[3]
                , (V9TextView) bindings[1]
                , (V9TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        // Schedules a rebind rather than running executeBindings immediately.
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
            // Every variable id is reported as set, although nothing is stored.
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
