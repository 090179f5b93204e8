/*
 * Shows a deposit page in the shared banking web screen, taking its data from navigation arguments
 * and letting the right app-bar button open the deposit order screen.
 */
package com.v9.app.ui.deposit

import androidx.annotation.StringRes
import androidx.navigation.fragment.navArgs
import app.banking.BankingWebFragment
import app.banking.DepositViewModel
import com.v9.app.domain.entity.BankingWebValue
import com.selvenia.v9.R
import app.deposit.DepositOrderFragmentArgs
import app.deposit.DepositWebFragmentArgs

class DepositWebFragment : BankingWebFragment<DepositViewModel>() {
    private val depositArgs: DepositWebFragmentArgs by navArgs()

    override val webValue: BankingWebValue get() = depositArgs.bankingWebValue

    @StringRes
    override fun getAppBarTitle(): Int? = R.string.deposit

    /**
     * Falls back to an empty string when there is no order response or it has no direct URL.
     */
    override val pageUrl: String get() = depositArgs.bankingWebValue.createDepositOrderResponse?.directUrl ?: ""

    override fun onRightButtonClicked() {
        // If there is no order response, the click does nothing.
        depositArgs.bankingWebValue.createDepositOrderResponse?.let {
            // Wraps the response in a map under the key "createDepositOrderResponse".
            navigateTo(R.id.depositOrderFragment, DepositOrderFragmentArgs(hashMapOf<String, Any>("createDepositOrderResponse" to it)).toBundle())
        }
    }

    override fun setupViews() {
        super.setupViews()
    }

    override fun setupObservers() {
        super.setupObservers()
    }
}
