package app.databinding2;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding WithdrawDepositBindingImpl: the views it hands up, named by their ids. */
public abstract class WithdrawDepositBinding extends ViewDataBinding {
    public final V9Button btnNext;
    public final ConstraintLayout header;
    public final RecyclerView rvDeposit;
    public final V9TextView tvRemainingChurnValue;
    public final V9TextView tvWithdrawableAmountValue;
    /** The form's progress view (the withdrawal screen keeps it invisible); not in the impl's id map, so looked up here. */
    public final View progressView;

    protected WithdrawDepositBinding(Object bindingComponent, View root, V9Button btnNext, ConstraintLayout header, RecyclerView rvDeposit, V9TextView tvRemainingChurnValue, V9TextView tvWithdrawableAmountValue) {
        super(bindingComponent, root, 0);
        this.btnNext = btnNext;
        this.header = header;
        this.rvDeposit = rvDeposit;
        this.tvRemainingChurnValue = tvRemainingChurnValue;
        this.tvWithdrawableAmountValue = tvWithdrawableAmountValue;
        this.progressView = root.findViewById(com.selvenia.v9.R.id.progressView);
    }
}
