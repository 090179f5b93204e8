/*
 * Shows a withdrawal balance in a profile row: a title with the currency code, the balance amount,
 * the withdrawable and remaining churn amounts, and a progress bar. bind runs when the row's
 * binding appears; it stores the binding and redraws from the saved balance field. bindBalance
 * saves new data and can be called at any time, but it updates views only after bind has set a
 * binding, so data given earlier is drawn on the next bind.
 */
package app.profile2;

import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;
import app.databinding2.BalanceBaseBinding;
import formatting.AmountFormatKt;
import kotlin.jvm.internal.Intrinsics;
import com.v9.app.data.services.model.response.member.GetWithdrawalBalanceResponse;
import com.selvenia.v9.R;

public final class BalanceItem extends DataBindingItem {

    /**
     * Last response passed to bindBalance. While it is null, bind only stores the binding and
     * draws nothing.
     */
    public GetWithdrawalBalanceResponse balance = null;

    @Override
    public final int getLayout() { return R.layout.item_profile_balance; }

    @Override
    public final void bind(ViewDataBinding viewBinding, int position) {
        BalanceBaseBinding balanceBinding = (BalanceBaseBinding) viewBinding;
        Intrinsics.checkNotNullParameter(balanceBinding, "viewBinding");
        this.binding = balanceBinding;
        GetWithdrawalBalanceResponse currentBalance = this.balance;
        if (currentBalance != null) {
            bindBalance(currentBalance);
        }
    }

    public final void bindBalance(GetWithdrawalBalanceResponse balance) {
        this.balance = balance;
        // A null response falls back to a null currency code and zero for every amount, so the
        // view is still filled rather than skipped.
        String currencyCode = balance != null ? balance.getCurrencyCode() : null;
        double balanceAmount = balance != null ? balance.getBalanceAmount() : 0.0D;
        double withdrawalAmount;
        if (balance != null) {
            withdrawalAmount = balance.getWithdrawalAmount();
        } else {
            withdrawalAmount = 0.0D;
        }

        double churnAmount;
        if (balance != null) {
            churnAmount = balance.getChurnAmount();
        } else {
            churnAmount = 0.0D;
        }

        BalanceBaseBinding binding = (BalanceBaseBinding) this.binding;
        if (binding != null) {
            String title = binding.getRoot().getContext().getString(R.string.member_balance) + "(" + currencyCode + ")";
            binding.tvBalance.setText(title);
            String balanceText = AmountFormatKt.formatAmount(balanceAmount);
            binding.tvBalanceAmount.setText(balanceText);
            // Example: a withdrawal of 30 and a churn of 70 give a total of 100, so progress is 30
            // / 100 = 0.3.
            float barProgress = (float) (churnAmount + withdrawalAmount);
            // share of the pending withdrawal in the total; zero when there is nothing to show
            float progress = barProgress != 0.0F ? (float) withdrawalAmount / barProgress : 0.0F;
            // True only when both amounts are exactly zero; it is passed to the bar together with
            // the progress value.
            boolean dualZero = churnAmount == 0.0 && withdrawalAmount == 0.0;

            binding.scProgress.setProgress(progress, dualZero);
            String withdrawalText = AmountFormatKt.formatAmount(withdrawalAmount);
            binding.tvWithdrawableAmountValue.setText(withdrawalText);
            String churnText = AmountFormatKt.formatAmount(churnAmount);
            binding.tvRemainingChurnValue.setText(churnText);
        }

    }
}
