/*
 * Binds a form layout whose root and 17 ID'd views fill an 18-slot array built by mapBindings from
 * VIEW_ID_MAP. The private constructor casts thirteen of those slots to input, image, text, button
 * and layout types and passes them to the superclass. A lock on this guards a long of dirty flags:
 * it starts at -1, invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it
 * to 0. No variables or observable fields are bound, so rebinding evaluates nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class RegisterBinding extends ViewBindingBaseThree {

    public long dirtyFlags;
    /**
     * Slot numbers here must match the indices read in the private constructor. Renumbering an
     * entry without updating the casts would hand the wrong view type to the superclass and fail
     * with a ClassCastException.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.etUserName, 1);
        sparseIntArray.put(R.id.etPhone, 2);
        sparseIntArray.put(R.id.etPassword, 3);
        sparseIntArray.put(R.id.etReferCode, 4);
        sparseIntArray.put(R.id.clVND, 5);
        sparseIntArray.put(R.id.ivVNDRadio, 6);
        sparseIntArray.put(R.id.ivVNDFlag, 7);
        sparseIntArray.put(R.id.tvVND, 8);
        sparseIntArray.put(R.id.clTHB, 9);
        sparseIntArray.put(R.id.ivTHBRadio, 10);
        sparseIntArray.put(R.id.ivTHBFlag, 11);
        sparseIntArray.put(R.id.tvTHB, 12);
        sparseIntArray.put(R.id.ivRadioTnc, 13);
        sparseIntArray.put(R.id.tvTermsPolicy, 14);
        sparseIntArray.put(R.id.btnSubmit, 15);
        sparseIntArray.put(R.id.tvNewUser, 16);
        sparseIntArray.put(R.id.tvLogin, 17);
    }

    public RegisterBinding(View view, DataBindingComponent dataBindingComponent) {
        // 18 is the array size: the root in slot 0 plus slots 1 to 17.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, null, VIEW_ID_MAP));
    }

    // Receives the mapped views so they can be handed to the super constructor
    private RegisterBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the button
        // from slot 15 comes first, then the clTHB layout from slot 9 and the clVND layout from
        // slot 5.
        super(dataBindingComponent, view, (V9Button) bindings[15], (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[5], (V9InputView) bindings[3], (V9InputView) bindings[4],
                (V9InputView) bindings[1], (ImageView) bindings[13], (ImageView) bindings[10],
                (ImageView) bindings[6], (V9TextView) bindings[17], (V9TextView) bindings[12],
                (V9TextView) bindings[14], (V9TextView) bindings[8]);
        // -1 sets all bits, so the binding counts as pending until the first executeBindings.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; 1 is enough to make hasPendingBindings return
            // true.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
