/*
 * Binds a row layout of four V9TextViews under a root ConstraintLayout. The public constructor
 * maps the inflated tree into a five-slot array, and the private one passes the text views to the
 * base and marks the binding dirty. There are no bound variables, so the dirty flag is the only
 * state. invalidateAll sets it and schedules a rebind, executeBindings just clears it, and
 * hasPendingBindings reports whether it is set, always under the binding's own lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class BetRecordItemBinding
extends TextGroupBinding {
    /**
     * Maps each layout view id to its slot in the mapBindings array; slot 0 holds the root, which
     * the constructor casts and untags.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts non-zero, so a fresh binding reports pending work; it is 1 after invalidateAll and 0
     * after executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.tvProductName, 1);
        viewsWithIds.put(R.id.tvWinLoss, 2);
        viewsWithIds.put(R.id.tvStakeCount, 3);
        viewsWithIds.put(R.id.tvDateTime, 4);
    }

    public BetRecordItemBinding(View view, DataBindingComponent dataBindingComponent) {

        // Slot 0 takes the root; slots 1 to 4 take the ids above.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewsWithIds));

    }


    private BetRecordItemBinding(View view, DataBindingComponent dataBindingComponent, Object[] arrobject) {

        super(dataBindingComponent, view, (V9TextView)arrobject[4], (V9TextView)arrobject[1], (V9TextView)arrobject[3], (V9TextView)arrobject[2]);
        // The slot count must exceed the largest slot in viewsWithIds.
        // The base takes the views in the order date, product, stake, win/loss, which is slots 4,
        // 1, 3, 2. All are V9TextView, so a wrong order compiles but binds the wrong text.
        ((ConstraintLayout)arrobject[0]).setTag(null);
        BetRecordItemBinding.this.setRootTag(view);
        BetRecordItemBinding.this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (BetRecordItemBinding.this) {
            BetRecordItemBinding.this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (BetRecordItemBinding.this) {
            boolean bl = BetRecordItemBinding.this.dirtyFlags != 0L;
            return bl;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (BetRecordItemBinding.this) {
            BetRecordItemBinding.this.dirtyFlags = 1L;
        }
        BetRecordItemBinding.this.requestRebind();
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
