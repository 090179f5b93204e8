/*
 * Exposes a ConstraintLayout and eight V9TextView fields, each assigned once by the protected
 * constructor from views a subclass supplies.
 */
package app.databinding2;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding CashOutBindingImpl: the views it hands up, named by their ids. */
public abstract class CashOutBinding extends ViewDataBinding {
    public final ConstraintLayout clCashOut;
    public final V9TextView tvCashOut;
    public final V9TextView tvCashOutHint;
    public final V9TextView tvCashOutReturnAmount;
    public final V9TextView tvDrawStatus;
    public final V9TextView tvStakeAmount;
    public final V9TextView tvToWin;
    public final V9TextView tvTotalCashOutAmount;
    public final V9TextView tvWinLossAmount;

    protected CashOutBinding(Object bindingComponent, View root, ConstraintLayout clCashOut, V9TextView tvCashOut, V9TextView tvCashOutHint, V9TextView tvCashOutReturnAmount, V9TextView tvDrawStatus, V9TextView tvStakeAmount, V9TextView tvToWin, V9TextView tvTotalCashOutAmount, V9TextView tvWinLossAmount) {
        // The 0 passed up is the local observable field count, so no variables are observed here.
        // The eight V9TextView arguments after clCashOut are stored in order without checks, so a
        // null or misplaced one stays in its field.
        super(bindingComponent, root, 0);
        this.clCashOut = clCashOut;
        this.tvCashOut = tvCashOut;
        this.tvCashOutHint = tvCashOutHint;
        this.tvCashOutReturnAmount = tvCashOutReturnAmount;
        this.tvDrawStatus = tvDrawStatus;
        this.tvStakeAmount = tvStakeAmount;
        this.tvToWin = tvToWin;
        this.tvTotalCashOutAmount = tvTotalCashOutAmount;
        this.tvWinLossAmount = tvWinLossAmount;
    }
}
