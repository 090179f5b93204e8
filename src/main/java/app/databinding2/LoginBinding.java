/*
 * Binds a login form layout with eleven tracked children: email, mobile and password inputs, a
 * country picker, hint and tip texts, two buttons and a barrier. Ten of them go to the superclass
 * constructor, and the barrier is only cast locally. Construction then tags the root and sets the
 * dirty flag, and the later rebind only clears it because no variables are bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.V9TextView;
import com.v9.app.common.view.v9picker.V9PickerView;
import com.selvenia.v9.R;

public final class LoginBinding extends LoginFormBinding  {

    /**
     * Slot numbers here decide the indexes read in the constructor below; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHint, 1);
        sViewsWithIds.put(R.id.etEmail, 2);
        sViewsWithIds.put(R.id.tvEmailTips, 3);
        sViewsWithIds.put(R.id.etMobile, 4);
        sViewsWithIds.put(R.id.countryPickerView, 5);
        sViewsWithIds.put(R.id.brInput, 6);
        sViewsWithIds.put(R.id.tvPreferVerification, 7);
        sViewsWithIds.put(R.id.etPassword, 8);
        sViewsWithIds.put(R.id.btnVerify, 9);
        sViewsWithIds.put(R.id.btnRequestOtp, 10);
        sViewsWithIds.put(R.id.tvVnZaloReminder, 11);
    }

    public LoginBinding(View root, DataBindingComponent bindingComponent) {
        // Asks for 12 slots, the root plus the eleven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // Maps the layout's views once so they can be handed to the superclass.
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in alphabetical order of the view ids, from btnRequestOtp (slot 10) to
        // tvVnZaloReminder (slot 11), not in slot order; four are V9TextView and three
        // V9InputView, so swapping two of the same type would still compile but bind the wrong
        // views.
        super(bindingComponent, root
                ,(V9Button) bindings[10]
                ,(V9Button) bindings[9]
                ,(V9PickerView) bindings[5]
                ,(V9InputView) bindings[2]
                ,(V9InputView) bindings[4]
                ,(V9InputView) bindings[8]
                ,(V9TextView) bindings[3]
                ,(V9TextView) bindings[1]
                ,(V9TextView) bindings[7]
                ,(V9TextView) bindings[11]
        );
        // The barrier is not passed on; the cast only checks that slot 6 holds a Barrier.
        Barrier brInput = (Barrier) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0 so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id is reported as set, though nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is updated here.
            mDirtyFlags = 0;
        }
    }

    /**
     * The initial all-ones value is overwritten to 0x1 by the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
