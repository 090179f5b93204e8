/*
 * Concrete binding for the switch row layout. It maps five id'd views into slots 1 to 5 and hands
 * four of them to SwitchRowBinding. There are no variables or expressions, so the only state is a
 * one-bit dirty flag. invalidateAll sets that flag in the constructor, and executeBindings simply
 * clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvenia.v9.R;

@SuppressWarnings("unchecked")
public final class SwitchRowBindingImpl extends SwitchRowBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout, and these ids fill slots 1 to 5. Slot 3 (brEnd) is
        // mapped but not passed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvRowTitle, 1);
        sViewsWithIds.put(R.id.tvRowDescription, 2);
        sViewsWithIds.put(R.id.brEnd, 3);
        sViewsWithIds.put(R.id.ivRadio, 4);
        sViewsWithIds.put(R.id.scSwitch, 5);
    }

    public SwitchRowBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots cover the root plus the five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SwitchRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: slot 4 is the icon, slot 5 the switch, slot 2
        // the description and slot 1 the title.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (com.n8.sbk.view.common.N8TextView) bindings[2]
            , (com.n8.sbk.view.common.N8TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers have already run here, so this replaces the all-ones initial flag
        // value with 0x1 and schedules one pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // With no expressions to evaluate, clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
