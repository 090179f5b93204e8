/*
 * Exposes five views, a SemiCircleProgressBarView and four V9TextView fields, each set once by the
 * protected constructor from arguments a subclass supplies.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.SemiCircleProgressBarView;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding BalanceBinding: the views it hands up, named by their ids. */
public abstract class BalanceBaseBinding extends ViewDataBinding {
    public final SemiCircleProgressBarView scProgress;
    public final V9TextView tvBalance;
    public final V9TextView tvBalanceAmount;
    public final V9TextView tvRemainingChurnValue;
    public final V9TextView tvWithdrawableAmountValue;

    protected BalanceBaseBinding(Object bindingComponent, View root, SemiCircleProgressBarView scProgress, V9TextView tvBalance, V9TextView tvBalanceAmount, V9TextView tvRemainingChurnValue, V9TextView tvWithdrawableAmountValue) {
        // Passing 0 as the local field count tells ViewDataBinding there are no observable fields
        // to track. The four text arguments share one type, so swapping two of them would compile
        // yet bind the wrong view.
        super(bindingComponent, root, 0);
        this.scProgress = scProgress;
        this.tvBalance = tvBalance;
        this.tvBalanceAmount = tvBalanceAmount;
        this.tvRemainingChurnValue = tvRemainingChurnValue;
        this.tvWithdrawableAmountValue = tvWithdrawableAmountValue;
    }
}
