/*
 * Binds a layout of two image-and-text pairs. mapBindings fills a seven-slot array from
 * VIEW_ID_MAP; the two AppCompatImageViews and two V9TextViews go to the superclass, and the root
 * ConstraintLayout in slot 0 only has its tag cleared. A long of dirty flags guarded by
 * synchronized blocks starts at -1, is set to 1 by invalidateAll, which also requests a rebind,
 * and is cleared by executeBindings. No variables exist, so setVariable accepts every ID without
 * storing anything.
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

public final class ResultBinding extends FourViewBaseBinding {

    public long dirtyFlags;
    /**
     * IDs map to slots 1 to 6, leaving slot 0 for the root.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.llResult, 1);
        sparseIntArray.put(R.id.ivImg, 2);
        sparseIntArray.put(R.id.tvResult, 3);
        sparseIntArray.put(R.id.llYou, 4);
        sparseIntArray.put(R.id.ivImgWin, 5);
        sparseIntArray.put(R.id.tvYou, 6);
    }

    public ResultBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, VIEW_ID_MAP));
    }

    // Receives the mapped views so they can be handed to the super constructor
    private ResultBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Images come first (slots 2 and 5), then texts (slots 3 and 6), matching the superclass
        // parameter order rather than slot order.
        super(dataBindingComponent, view, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5],
                (V9TextView) bindings[3], (V9TextView) bindings[6]);
        // All bits set, so hasPendingBindings is true until executeBindings first runs.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Requests the first rebind, which on this class only clears the flags.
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
            // Read inside the lock so a value written by invalidateAll on another thread is seen.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report is refused.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
