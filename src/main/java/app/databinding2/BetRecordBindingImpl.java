/*
 * Binds one bet-record row: the status, bet ID, type, stake and amount texts and a copy icon are
 * looked up once and passed to the superclass as typed fields. The only state is dirtyFlags, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings tests. setVariable and
 * onFieldChange feed nothing into it, so a rebind does no view work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class BetRecordBindingImpl extends BetRecordBinding {

    /* 变量声明__start */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    /* 变量声明__end */

    static {
        viewIds.put(R.id.tvWinLossStatus, 1);
        viewIds.put(R.id.tvBetID, 2);
        viewIds.put(R.id.tvBetType, 3);
        viewIds.put(R.id.tvStake, 4);
        viewIds.put(R.id.tvStakeAmount, 5);
        viewIds.put(R.id.tvWinLossAmount, 6);
        viewIds.put(R.id.ivCopy, 7);
    }

    /* 初始化__start */
    public BetRecordBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Eight slots: the root at index 0 and the seven ids registered above at 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    /* 视图只映射一次, 再交给父类 */
    private BetRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow viewIds, not argument order: the copy icon is id 7, so bindings[7] comes
        // first as the ImageView.
        super(bindingComponent, root, (ImageView) bindings[7], (V9TextView) bindings[2], (V9TextView) bindings[3], (V9TextView) bindings[5], (V9TextView) bindings[6], (V9TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            dirtyFlags = 1L;
        }
        // The flag is already set when the rebind is requested, so hasPendingBindings reports true
        // until executeBindings runs.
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
