/*
 * Sets up a banking web screen with an empty page URL and no web value. Its right button continues
 * to the withdrawal order screen. The withdrawal order response is taken from this fragment's
 * navigation arguments and must be present, and it is passed on unchanged as the next screen's
 * argument.
 */
package com.v9.app.ui.withdrawal

import androidx.navigation.fragment.navArgs
import app.banking.BankingWebFragment
import app.banking.DepositViewModel
import com.v9.app.data.services.model.response.CreateWithdrawalOrderResponse
import com.v9.app.domain.entity.BankingWebValue
import com.selvenia.v9.R
import java.util.HashMap
import app.withdrawal.WithdrawalOrderFragmentArgs
import app.withdrawal.WithdrawalWebFragmentArgs

class WithdrawalWebFragment : BankingWebFragment<DepositViewModel>() {
    override val pageUrl: String get() {
       return ""
    }

    override val webValue: BankingWebValue? get() = null

    /**
     * Holds this fragment's navigation arguments, which are resolved lazily on first access.
     */
    private val withdrawalViewModel by navArgs<WithdrawalWebFragmentArgs>()

    override fun onRightButtonClicked() {
        val createWithdrawalOrderResponse: CreateWithdrawalOrderResponse? = withdrawalViewModel.createWithdrawalOrderResponse
        val arguments = HashMap<String, Any?>()
        // A missing response throws IllegalArgumentException, so no navigation happens.
        requireNotNull(createWithdrawalOrderResponse) { "Argument \"createWithdrawalOrderResponse\" is marked as non-null but was passed a null value." }
        arguments["createWithdrawalOrderResponse"] = createWithdrawalOrderResponse
        navigateTo(R.id.withdrawalOrderFragment,
            WithdrawalOrderFragmentArgs(arguments).toBundle()
        )
    }
    override fun getAppBarTitle(): Int? = R.string.deposit

    override fun setupObservers() {
        super.setupObservers()
    }
}
