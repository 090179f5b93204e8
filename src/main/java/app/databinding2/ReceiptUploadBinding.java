/*
 * Binds a receipt upload tile made of an upload icon, a card, a receipt image, a delete icon, an
 * uploading frame and a circular progress view. The public constructor maps the tree into seven
 * slots. The private one passes six of them to the base, untags the root ConstraintLayout, stores
 * the binding on the root view and marks it dirty. No variables are bound, so setVariable stores
 * nothing, onFieldChange returns false and executeBindings just zeroes the dirty flag that
 * invalidateAll set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.v9.app.common.view.CircleProgressBarView;
import com.selvenia.v9.R;

public final class ReceiptUploadBinding
extends ReceiptUploadBaseBinding {
    /**
     * The six ids take slots 1 to 6; slot 0 is the root, cast to ConstraintLayout in the
     * constructor.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.ivUpload, 1);
        viewsWithIds.put(R.id.cvUpload, 2);
        viewsWithIds.put(R.id.ivReceipt, 3);
        viewsWithIds.put(R.id.ivDelete, 4);
        viewsWithIds.put(R.id.flUploading, 5);
        viewsWithIds.put(R.id.scProgress, 6);
    }

    public ReceiptUploadBinding(View view, DataBindingComponent dataBindingComponent) {

        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewsWithIds));

    }


    private ReceiptUploadBinding(View view, DataBindingComponent dataBindingComponent, Object[] arrobject) {

        super(dataBindingComponent, view, (MaterialCardView)arrobject[2], (FrameLayout)arrobject[5], (ImageView)arrobject[4], (ImageView)arrobject[3], (ImageView)arrobject[1], (CircleProgressBarView)arrobject[6]);
        // Each slot index in viewsWithIds must stay below this count.
        // The base takes the card, frame, delete, receipt and upload views in that order, which is
        // slots 2, 5, 4, 3, 1, then the progress view in slot 6. The three ImageViews are easy to
        // swap by mistake.
        ((ConstraintLayout)arrobject[0]).setTag(null);
        ReceiptUploadBinding.this.setRootTag(view);
        ReceiptUploadBinding.this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (ReceiptUploadBinding.this) {
            ReceiptUploadBinding.this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (ReceiptUploadBinding.this) {
            boolean bl = ReceiptUploadBinding.this.dirtyFlags != 0L;
            return bl;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (ReceiptUploadBinding.this) {
            ReceiptUploadBinding.this.dirtyFlags = 1L;
        }
        // requestRebind runs after the lock is released; until executeBindings runs,
        // hasPendingBindings returns true.
        ReceiptUploadBinding.this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        // Zero observable local fields are registered, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        return true;
    }
}
