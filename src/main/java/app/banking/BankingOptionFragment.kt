package app.banking

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.asLiveData
import app.common.base.BaseFragment
import app.deposit.DepositFragmentArgs
import app.withdrawal.WithdrawalFragmentArgs
import com.selvenia.v9.R
import com.v9.app.data.services.model.response.PaymentMethod

/**
 * Base of the banking screens that list payment methods: a chosen method opens the deposit form, or the
 * withdrawal form on a screen that is not for deposits.
 */
abstract class BankingOptionFragment<VM : BankingViewModel, B : ViewDataBinding> : BaseFragment<VM, B>() {

    open fun isDeposit(): Boolean = true

    /**
     * A chosen method's checks (BankingViewModel.loadPaymentMethod) answer on resultFlow: loading, the member's
     * suspension, or the method whose form opens. The subclasses add their own observers after these.
     */
    override fun setupObservers() {
        viewModel.resultFlow.asLiveData().observe(viewLifecycleOwner) { result ->
            handleApiResult(result, isShowDialog = true, onSuccess = { navigateToOption(it as PaymentMethod) })
        }
    }

    fun navigateToOption(method: PaymentMethod) {
        if (isDeposit()) {
            navigateTo(R.id.depositFragment, DepositFragmentArgs(hashMapOf<String, Any>("depositMethod" to method)).toBundle())
        } else {
            navigateTo(R.id.withdrawalFragment, WithdrawalFragmentArgs(hashMapOf<String, Any>("withdrawalMethod" to method)).toBundle())
        }
    }
}
