/*
 * Binds a layout with twelve id'd views under a ConstraintLayout root. mapBindings places each
 * view in the slot the table gives, and the constructor passes nine of them, eight V9TextViews and
 * one ImageView, to TransactionDetailBase. hackMargin, llExtra and tvAmountLabel are mapped but
 * not passed on. No variables exist, so the methods only keep the pending-rebind flag.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class TransactionDetailBinding extends TransactionDetailBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTransactionStatus, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.tvRefId, 3);
        sViewsWithIds.put(R.id.ivCopy, 4);
        sViewsWithIds.put(R.id.hackMargin, 5);
        sViewsWithIds.put(R.id.llExtra, 6);
        sViewsWithIds.put(R.id.tvExtra, 7);
        sViewsWithIds.put(R.id.tvRemark, 8);
        sViewsWithIds.put(R.id.tvAmountLabel, 9);
        sViewsWithIds.put(R.id.tvAmount, 10);
        sViewsWithIds.put(R.id.btnCancelWithdrawal, 11);
        sViewsWithIds.put(R.id.tvProcessing, 12);
    }

    public TransactionDetailBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 13 slots: the root at 0 and ids 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TransactionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order is 11 btnCancelWithdrawal, 4 ivCopy, 10 tvAmount, 2 tvDate, 7 tvExtra, 12
        // tvProcessing, 3 tvRefId, 8 tvRemark, 1 tvTransactionStatus, which is alphabetical by id
        // name. The view at btnCancelWithdrawal must be a V9TextView, or the cast throws.
        super(bindingComponent, root
            , (com.v9.app.common.view.V9TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (com.v9.app.common.view.V9TextView) bindings[10]
            , (com.v9.app.common.view.V9TextView) bindings[2]
            , (com.v9.app.common.view.V9TextView) bindings[7]
            , (com.v9.app.common.view.V9TextView) bindings[12]
            , (com.v9.app.common.view.V9TextView) bindings[3]
            , (com.v9.app.common.view.V9TextView) bindings[8]
            , (com.v9.app.common.view.V9TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole pass, and hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
