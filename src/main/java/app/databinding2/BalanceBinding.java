/*
 * Binds a balance layout. mapBindings collects its views into an eight-slot array, the constructor
 * hands five of them to the parent binding, and the rest are only type-checked. There are no
 * variables or observed fields, so the only binding state is the dirty flag, which invalidateAll
 * raises and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.SemiCircleProgressBarView;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class BalanceBinding extends BalanceBaseBinding {

    /**
     * Maps each view resource id to its slot in the array that mapBindings fills. It is built
     * once, in the static block below.
     */
    public static final SparseIntArray viewIds;

    /**
     * Starts at -1 so every bit is set, and hasPendingBindings reports true even before the
     * constructor's invalidateAll sets the flag to 1.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public BalanceBinding(View root, DataBindingComponent bindingComponent) {
        // The size 8 must exceed the highest slot in viewIds, which is 7 for
        // tvRemainingChurnValue. An id mapped to slot 8 would not fit unless this size is raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private BalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SemiCircleProgressBarView) bindings[1], (V9TextView) bindings[2], (V9TextView) bindings[3], (V9TextView) bindings[7], (V9TextView) bindings[6]);
        // Only cast-checked, not kept
        V9TextView remainingChurnLabel = (V9TextView) bindings[5];
        V9TextView withdrawableAmountLabel = (V9TextView) bindings[4];
        ConstraintLayout muLayout = (ConstraintLayout) bindings[0];
        muLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        final SparseIntArray muViewsWithIds = new SparseIntArray();
        muViewsWithIds.put(R.id.scProgress, 1);
        muViewsWithIds.put(R.id.tvBalance, 2);
        muViewsWithIds.put(R.id.tvBalanceAmount, 3);
        muViewsWithIds.put(R.id.tvWithdrawableAmount, 4);
        muViewsWithIds.put(R.id.tvRemainingChurn, 5);
        muViewsWithIds.put(R.id.tvWithdrawableAmountValue, 6);
        muViewsWithIds.put(R.id.tvRemainingChurnValue, 7);

        viewIds = muViewsWithIds;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
