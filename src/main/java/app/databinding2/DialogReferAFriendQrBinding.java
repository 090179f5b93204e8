/*
 * Binds the refer-a-friend QR dialog layout to the view fields of BaseReferralBinding, without any
 * data expressions. The public constructor has ViewDataBinding.mapBindings walk the view tree into
 * an 11-slot array, using viewIds to place each child by resource id. The private constructor then
 * casts the chosen slots into the base class. After that only dirtyFlags changes: invalidateAll
 * sets it to 1 and asks for a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class DialogReferAFriendQrBinding extends BaseReferralBinding {
    /**
     * Maps each view's resource id to its slot in the bindings array. Slot 0 is kept for the root,
     * so indices run 1 to 10 and mapBindings needs 11 slots.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 1. Any
     * nonzero value means a rebind is pending. It is read and written only under this object's
     * lock.
     */
    public long dirtyFlags = -1;

    private DialogReferAFriendQrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[6], (ImageView) bindings[9], (ImageView) bindings[1], (V9TextView) bindings[5]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.ivClose, 1);
        sparseIntArray.put(R.id.clReferer, 2);
        sparseIntArray.put(R.id.clYourCode, 3);
        sparseIntArray.put(R.id.tvYourCodeTitle, 4);
        sparseIntArray.put(R.id.tvYourCode, 5);
        sparseIntArray.put(R.id.clCopyCode, 6);
        sparseIntArray.put(R.id.tvQrDesc, 7);
        sparseIntArray.put(R.id.cvQr, 8);
        sparseIntArray.put(R.id.imageQR, 9);
        sparseIntArray.put(R.id.emptyView, 10);
    }

    public DialogReferAFriendQrBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
