/*
 * Binds a contact verification layout under a root ConstraintLayout. The constructor chain maps
 * seven slots and passes the request-OTP button (slot 5) and three text views (slots 4, 3 and 6)
 * to the base. It casts the message text (slot 1) and the phone/email row (slot 2) to their types,
 * clears the root tag, registers the binding and marks it dirty. As no variables exist, the
 * binding's only state is its dirty flag, which invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class VerifyContactBinding
extends ActionFooterBinding {
    /**
     * The six ids fill slots 1 to 6 of the seven-slot array built in the public constructor.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.tvVerifyMsg, 1);
        viewsWithIds.put(R.id.llPhoneEmail, 2);
        viewsWithIds.put(R.id.tvEmailPhone, 3);
        viewsWithIds.put(R.id.tvEdit, 4);
        viewsWithIds.put(R.id.btnRequestOtp, 5);
        viewsWithIds.put(R.id.tvVnZaloReminder, 6);
    }

    public VerifyContactBinding(View view, DataBindingComponent dataBindingComponent) {

        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewsWithIds));

    }


    private VerifyContactBinding(View view, DataBindingComponent dataBindingComponent, Object[] arrobject) {

        // The base gets the button first, then the edit, email/phone and reminder text views, that
        // is slots 5, 4, 3 and 6; the three V9TextView casts accept any order, so a swap compiles
        // and binds the wrong view.
        super(dataBindingComponent, view, (V9Button)arrobject[5], (V9TextView)arrobject[4], (V9TextView)arrobject[3], (V9TextView)arrobject[6]);
        // Raise this count whenever an id with a higher slot is added.
        // the layout's other views are type-checked but not kept
        LinearLayoutCompat phoneEmailLayout = (LinearLayoutCompat)arrobject[2];
        V9TextView verifyMessageView = (V9TextView)arrobject[1];
        ((ConstraintLayout)arrobject[0]).setTag(null);
        VerifyContactBinding.this.setRootTag(view);
        VerifyContactBinding.this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (VerifyContactBinding.this) {
            VerifyContactBinding.this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (VerifyContactBinding.this) {
            boolean bl = VerifyContactBinding.this.dirtyFlags != 0L;
            return bl;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (VerifyContactBinding.this) {
            VerifyContactBinding.this.dirtyFlags = 1L;
        }
        VerifyContactBinding.this.requestRebind();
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
