/*
 * Binds a change-password form whose three V9InputView fields are handed to InputFieldsBinding2.
 * The public constructor maps five slots: the root plus four ids. The private constructor casts
 * three of them into the base, clears the root's mapping tag, registers the binding on the root
 * and invalidates. executeBindings only clears dirtyFlags, since no values are bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9InputView;
import com.selvenia.v9.R;

public final class FragmentChangePasswordBinding extends InputFieldsBinding2 {

    /**
     * Initial value -1 sets every bit, so the binding reads as pending until executeBindings
     * clears it.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etOldPassword, 1);
        sViewsWithIds.put(R.id.etNewPassword, 2);
        sViewsWithIds.put(R.id.etConfirmPassword, 3);
        // Slot 4 holds the view with tvResetGuildline and is not passed to the base class.
        sViewsWithIds.put(R.id.tvResetGuildline, 4);
    }

    public FragmentChangePasswordBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, sViewsWithIds));
    }

    private FragmentChangePasswordBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slots go in reverse order: slot 3 (etConfirmPassword) becomes firstInput, slot 2
        // (etNewPassword) becomes secondInput and slot 1 (etOldPassword) becomes thirdInput.
        super(bindingComponent, rootView,
                (V9InputView) bindings[3],
                (V9InputView) bindings[2],
                (V9InputView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a rebind pass; the 0x1 flag stays set until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true without reading or storing the variable.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
