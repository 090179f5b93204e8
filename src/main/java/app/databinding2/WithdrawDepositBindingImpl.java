/*
 * Binds the withdraw-deposit layout under a LinearLayoutCompat root. The header, the
 * withdrawable-amount and remaining-churn labels and values, a deposit list and a next button are
 * mapped once by id. The button, header, list and the two value texts go to the superclass as
 * fields. A single dirty flag records whether a rebind is pending; nothing else is bound, so
 * executing the bindings just clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class WithdrawDepositBindingImpl extends WithdrawDepositBinding {

    /* 变量声明__start */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    /* 变量声明__end */

    static {
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.tvWithdrawableAmount, 2);
        viewIds.put(R.id.tvRemainingChurn, 3);
        viewIds.put(R.id.tvWithdrawableAmountValue, 4);
        viewIds.put(R.id.tvRemainingChurnValue, 5);
        viewIds.put(R.id.rvDeposit, 6);
        viewIds.put(R.id.btnNext, 7);
    }

    /* 初始化__start */
    public WithdrawDepositBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Eight slots: the root at 0 plus ids 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    /* 视图只映射一次, 再交给父类 */
    private WithdrawDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value texts are ids 4 and 5 but are passed in reverse, bindings[5] before
        // bindings[4], to match the superclass parameter order.
        super(bindingComponent, root, (V9Button) bindings[7], (ConstraintLayout) bindings[1], (RecyclerView) bindings[6], (V9TextView) bindings[5], (V9TextView) bindings[4]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /* 初始化__end */


    /**
     * 变量设置回调: BR ID变量设置方法,setter设置变量的时候回调
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {

        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set before requestRebind, so hasPendingBindings is already true when the rebind is
            // scheduled.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
