/*
 * Binds a ConstraintLayout upload item with an upload icon, a card, a receipt image, a delete
 * icon, an uploading overlay and a circular progress view, and no bound variables. The public
 * constructor has mapBindings fill a seven-slot array from viewIndexMap. The private constructor
 * passes five of the views to UploadItemBinding, clears the root's layout tag, registers the
 * binding on the root and calls invalidateAll. The rebind this requests only resets DirtyFlagSet,
 * and hasPendingBindings reports that flag.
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

public final class UploadItemBindingImpl extends UploadItemBinding {
    public long DirtyFlagSet;
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.ivUpload, 1);
        sparseIntArray.put(R.id.cvUpload, 2);
        sparseIntArray.put(R.id.ivReceipt, 3);
        sparseIntArray.put(R.id.ivDelete, 4);
        sparseIntArray.put(R.id.flUploading, 5);
        sparseIntArray.put(R.id.scProgress, 6);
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

    public UploadItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Seven slots: the root at 0 and the six mapped ids at 1 to 6.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexMap));
    }

    private UploadItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] objArr) {
        // Order follows UploadItemBinding: card (slot 2), overlay (slot 5), delete (slot 4),
        // receipt (slot 3), then progress (slot 6).
        super(bindingComponent, root, (MaterialCardView) objArr[2], (FrameLayout) objArr[5], (ImageView) objArr[4], (ImageView) objArr[3], (CircleProgressBarView) objArr[6]);
        // Nonzero, so hasPendingBindings is true from construction until the first
        // executeBindings.
        this.DirtyFlagSet = -1L;
        // The cast only checks the upload icon's view type; the view is not kept.
        ImageView ivUpload = (ImageView) objArr[1];

        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
