/*
 * Binds a layout with a ConstraintLayout root and four edit fields to EditTextsBinding. The tree
 * is mapped into seven slots and the four AppCompatEditTexts are passed on from slots 3 to 6. The
 * root is then tagged and a bind requested; executeBindings only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class PasscodeBinding extends EditTextsBinding {

    /**
     * clPasscode and tvPinMsg take slots 1 and 2 and are located but not forwarded; etPin1 to
     * etPin4 take slots 3 to 6.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.clPasscode, 1);
        viewIdMap.put(R.id.tvPinMsg, 2);
        viewIdMap.put(R.id.etPin1, 3);
        viewIdMap.put(R.id.etPin2, 4);
        viewIdMap.put(R.id.etPin3, 5);
        viewIdMap.put(R.id.etPin4, 6);
    }

    public PasscodeBinding(@NonNull View view, @NonNull DataBindingComponent dbComponent) {
        this(dbComponent, view, ViewDataBinding.mapBindings(dbComponent, view, 7,
                null, viewIdMap));
    }

    private PasscodeBinding(DataBindingComponent dbComponent, View view, Object[] bindings) {
        // Slots are passed in ascending order, so etPin1 reaches the first edit-text parameter and
        // etPin4 the last.
        super(dbComponent, view, (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[4],
                (AppCompatEditText) bindings[5], (AppCompatEditText) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets the full-rebind flag before asking for a rebind, so the scheduled pass sees
            // pending work.
            dirtyFlags = 1;

        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
