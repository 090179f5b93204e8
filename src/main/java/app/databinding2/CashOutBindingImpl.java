/*
 * Wires a cash-out panel layout. Thirteen ids are mapped into slots 1 to 13 of a fourteen-slot
 * array, and nine of those views are cast and passed to the superclass in the order its
 * constructor expects. Slots 1, 7, 8 and 10 are located but not stored. Construction ends with
 * invalidateAll, and because there are no variables, executeBindings only resets the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class CashOutBindingImpl extends CashOutBinding {

    // View ids mapped to their indexes in the bindings array
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.tvStake, 1);
        viewIndexes.put(R.id.tvStakeAmount, 2);
        viewIndexes.put(R.id.tvToWin, 3);
        viewIndexes.put(R.id.tvDrawStatus, 4);
        viewIndexes.put(R.id.tvWinLossAmount, 5);
        viewIndexes.put(R.id.clCashOut, 6);
        viewIndexes.put(R.id.vDivider, 7);
        viewIndexes.put(R.id.tvTotalCashOut, 8);
        viewIndexes.put(R.id.tvTotalCashOutAmount, 9);
        viewIndexes.put(R.id.tvCashOutReturn, 10);
        viewIndexes.put(R.id.tvCashOutReturnAmount, 11);
        viewIndexes.put(R.id.tvCashOut, 12);
        viewIndexes.put(R.id.tvCashOutHint, 13);
    }
    public long dirtyFlags = -1;
    public CashOutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 14 is the highest index, 13, plus one for the root in slot 0.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14
                , null, viewIndexes));
    }
    private CashOutBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the superclass constructor, not slot order. The first is slot 6
        // (clCashOut) and the last is slot 5 (tvWinLossAmount). Eight arguments share the
        // V9TextView type, so swapping two of them still compiles but leaves the fields pointing
        // at the wrong views.
        super(bindingComponent, root
                , (ConstraintLayout) bindings[6]
                , (V9TextView) bindings[12]
                , (V9TextView) bindings[13]
                , (V9TextView) bindings[11]
                , (V9TextView) bindings[4]
                , (V9TextView) bindings[2]
                , (V9TextView) bindings[3]
                , (V9TextView) bindings[9]
                , (V9TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last so the dirty flag is set only after every field is assigned. The requested
        // rebind later reaches executeBindings, which resets the flag to 0.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing anything, so a caller cannot use the
        // result to detect an unknown variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is ever reported here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
