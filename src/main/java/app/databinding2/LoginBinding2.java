/*
 * Maps nine views by id out of a ConstraintLayout root and passes six of them to LoginBaseBinding:
 * a button, two input views, an image view and two text views. No variables or observed fields
 * feed the layout, so the rebind cycle only raises and clears mDirtyFlags.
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

public final class LoginBinding2 extends LoginBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Id slots run from 1 to 9, and slot 0 is kept for the tagged root, which gives the 10
        // slots used in the constructor below.
        sparseIntArray.put(R.id.etUserIDEmail, 1);
        sViewsWithIds.put(R.id.etPassword, 2);
        sViewsWithIds.put(R.id.tvForgotPassword, 3);
        sViewsWithIds.put(R.id.btnLogIn, 4);
        sViewsWithIds.put(R.id.ivBiometric, 5);
        sViewsWithIds.put(R.id.rlCreateNewAccount, 6);
        sViewsWithIds.put(R.id.tvNewUser, 7);
        sViewsWithIds.put(R.id.tvSignUp, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }

    public LoginBinding2(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private LoginBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. btnLogIn from slot 4
        // comes first, then etPassword (2), etUserIDEmail (1), ivBiometric (5), tvForgotPassword
        // (3) and tvSignUp (8).
        super(bindingComponent, root, (V9Button) bindings[4], (V9InputView) bindings[2], (V9InputView) bindings[1], (ImageView) bindings[5], (V9TextView) bindings[3], (V9TextView) bindings[8]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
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
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
