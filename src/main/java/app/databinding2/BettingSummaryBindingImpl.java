/*
 * Binds a layout with a ConstraintLayout root and two text views, and gives the currency-code text
 * view to ListContentBinding. The constructor builds the view array with mapBindings, casts each
 * slot, tags the root and calls invalidateAll, which schedules executeBindings through
 * requestRebind. No variable or observable reaches the views, so a rebind only resets dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ListContentBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class BettingSummaryBindingImpl extends ListContentBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.tvBettingSummary, 1);
        viewIds.put(R.id.tvBettingCurrencyCode, 2);
    }


    public long dirtyFlags = -1L;

    public BettingSummaryBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        // Size 3 is the root in slot 0 plus the two mapped ids in slots 1 and 2.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private BettingSummaryBindingImpl(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Only bindings[2], tvBettingCurrencyCode, goes to the base; tvBettingSummary in slot 1
        // has no field there.
        super(bindingComponent, root
                , (V9TextView) bindings[2]
        );
        // views without a field in the base binding are only type-checked
        final V9TextView tvBettingSummary = (V9TextView) bindings[1];
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0x0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, counts as pending. The read happens
            // under the same lock that invalidateAll and executeBindings write under.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
