/*
 * Wires up a ConstraintLayout row holding an attach icon, an attachment label and a cancel icon,
 * with no bound variables. The public constructor has ViewDataBinding.mapBindings gather the views
 * into a four-slot array through viewIndexMap. The private constructor passes the attach icon up
 * to GenericBinding, clears the root's layout tag, registers this binding on the root and calls
 * invalidateAll. That sets DirtyFlagSet and asks for a rebind. executeBindings later only resets
 * the flag, which is what hasPendingBindings reads.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class AttachmentBindingImpl extends GenericBinding {
    public long DirtyFlagSet;
    /**
     * Slot 0 of the mapped array is the root, so the ids here take slots 1 to 3.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.ivAttach, 1);
        sparseIntArray.put(R.id.tvAttachment, 2);
        sparseIntArray.put(R.id.ivAttachedCancel, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.DirtyFlagSet = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.DirtyFlagSet != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.DirtyFlagSet = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public AttachmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The count 4 must cover the root plus the three mapped ids, or placing slot 3 would fall
        // outside the array.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    private AttachmentBindingImpl(View root, DataBindingComponent bindingComponent, Object[] mapBindings) {
        super(bindingComponent,
                root,
                0,
                ((AppCompatImageView) mapBindings[1]));
        this.DirtyFlagSet = -1L;
        // The casts only check the layout's view types; the views are not kept.
        AppCompatImageView ivAttachedCancel = (AppCompatImageView) mapBindings[3];
        V9TextView tvAttachment = (V9TextView) mapBindings[2];
        ((ConstraintLayout) mapBindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
