/*
 * Binds a ConstraintLayout with four texts, a total stake label and amount and a net win or loss
 * label and amount, with no bound variables. The public constructor has mapBindings fill a
 * five-slot array from viewIndexMap. The private constructor passes the four texts to
 * QuadTextBaseBinding2, clears the root's layout tag, registers the binding on the root and calls
 * invalidateAll. The rebind this requests only resets DirtyFlagSet in executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class TotalStakeBindingImpl extends QuadTextBaseBinding2 {
    public long DirtyFlagSet;
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.tvTotalStake, 1);
        sparseIntArray.put(R.id.tvTotalStakeAmount, 2);
        sparseIntArray.put(R.id.tvNetWinLoss, 3);
        sparseIntArray.put(R.id.tvNetWinLossAmount, 4);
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

    public TotalStakeBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private TotalStakeBindingImpl(View root, DataBindingComponent bindingComponent, Object[] mapBindings) {
        // The net win or loss views (slots 3 and 4) are passed ahead of the total stake views
        // (slots 1 and 2).
        super(
                bindingComponent,
                root,
                ((V9TextView) mapBindings[3]),
                ((V9TextView) mapBindings[4]),
                ((V9TextView) mapBindings[1]),
                ((V9TextView) mapBindings[2])
        );
        // All bits are set first; invalidateAll then sets 1, so a rebind is pending either way.
        this.DirtyFlagSet = -1L;
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
