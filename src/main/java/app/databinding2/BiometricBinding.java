/*
 * Binds a biometric prompt layout whose two V9Buttons, in slots 5 and 4, are the only views passed
 * to the base; the inner ConstraintLayout, face image and instruction text are only cast to their
 * types. Construction maps a six-slot array, untags the root, registers the binding on the root
 * view and marks it dirty. With no variables, executeBindings only clears the dirty flag that
 * invalidateAll sets, and onFieldChange never asks for a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class BiometricBinding
extends TwoButtonBinding {
    /**
     * Id-to-slot table for mapBindings; the five ids fill slots 1 to 5.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.clBiometric, 1);
        viewsWithIds.put(R.id.frameFace, 2);
        viewsWithIds.put(R.id.tvBioInstruct, 3);
        viewsWithIds.put(R.id.btnScan, 4);
        viewsWithIds.put(R.id.btnReturnLogin, 5);
    }

    public BiometricBinding(View view, DataBindingComponent dataBindingComponent) {

        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewsWithIds));

    }


    private BiometricBinding(View view, DataBindingComponent dataBindingComponent, Object[] arrobject) {

        // Going by the ids, the return-to-login button (slot 5) is passed first and the scan
        // button (slot 4) second, so the base receives them in that order.
        super(dataBindingComponent, view, (V9Button)arrobject[5], (V9Button)arrobject[4]);
        // An index in viewsWithIds at or beyond 6 would overflow this array.
        // the layout's other views are type-checked but not kept
        ConstraintLayout biometricLayout = (ConstraintLayout)arrobject[1];
        ImageView faceFrameView = (ImageView)arrobject[2];
        V9TextView instructionView = (V9TextView)arrobject[3];
        ((ConstraintLayout)arrobject[0]).setTag(null);
        BiometricBinding.this.setRootTag(view);
        BiometricBinding.this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (BiometricBinding.this) {
            BiometricBinding.this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (BiometricBinding.this) {
            boolean bl = BiometricBinding.this.dirtyFlags != 0L;
            return bl;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (BiometricBinding.this) {
            BiometricBinding.this.dirtyFlags = 1L;
        }
        // The flag is set under the lock, then requestRebind schedules executeBindings;
        // hasPendingBindings reports true until that runs.
        BiometricBinding.this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        return true;
    }
}
