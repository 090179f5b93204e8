package com.v9.app.ui.withdrawal

import app.banking.PaymentMethodSelectionFragment
import app.databinding2.InputRecyclerBaseBinding
import app.databinding2.PickerInputBinding
import app.withdrawal.WithdrawalMethodFragment
import app.withdrawal.WithdrawalOrderFragmentArgs
import app.withdrawal2.MemberTokenUseCase
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.ui.banking.BankingMainFragment
import com.v9.app.ui.banking.MoneyScreens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The withdrawal jobs: submit one from the banking screen's second tab, cancel a pending one on its order screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class WithdrawalTest {
    @get:Rule
    val app = MoneyScreens()

    @Test
    fun aPickedMethodsFormSubmitsTheWithdrawalAndOpensItsOrder() {
        app.signIn("wanda", balance = 500.0, fullName = "Wanda W")
        app.call("Banking/addbankcard", "\"bankId\":1,\"bankAccountNumber\":\"12345678\"")
        val banking = app.open(R.id.bankingMainFragment) as BankingMainFragment
        banking.binding!!.tabLayout.getTabAt(1)!!.view.performClick()
        app.idle()
        val methods = banking.childFragmentManager.fragments.first { it is WithdrawalMethodFragment } as PaymentMethodSelectionFragment<*>
        app.until { methods.methodSection.itemCount == 1 }
        app.tapRow(methods.binding!!.recyclerView, methods.adapter.getAdapterPosition(methods.methodSection.getItem(0)))
        app.until { app.nav.currentDestination?.id == R.id.withdrawalFragment }

        val form = app.shown() as WithdrawalFragment
        app.until { form.depositAdapter != null }
        app.layOut(form.binding!!.rvDeposit)
        val account = form.bankListAdapter!!.binding as PickerInputBinding
        account.etBank.binding!!.etInput.performClick()
        app.tapRow(account.bankPickerView.binding.rvList, 0)
        (form.depositAdapter!!.binding as InputRecyclerBaseBinding).etAmount.setInputText("100", true)
        app.tap(form.binding!!.btnNext)
        app.until { app.nav.currentDestination?.id == R.id.withdrawalOrderFragment }
        assertEquals(400.0, app.server.balance("wanda"), 0.0)
        val order = app.shown() as WithdrawalOrderFragment
        assertTrue(order.binding!!.firstOrderRow.descriptionView.text.startsWith("W"))
    }

    @Test
    fun theOrderScreenCancelsAPendingWithdrawal() {
        app.signIn("carl", balance = 500.0, fullName = "Carl C")
        val card = Regex("\"bankAccountId\":(\\d+)").find(app.call("Banking/addbankcard", "\"bankId\":1,\"bankAccountNumber\":\"12345678\""))!!.groupValues[1]
        app.call("Withdrawal/submit", "\"paymentOptionId\":1,\"bankAccountId\":$card,\"amount\":100")
        val pending = runBlocking { GlobalContext.get().get<MemberTokenUseCase>().requestMemberToken() } as ApiResult.Success
        val order = app.open(R.id.withdrawalOrderFragment,
            WithdrawalOrderFragmentArgs(hashMapOf<String, Any>("createWithdrawalOrderResponse" to pending.data!!)).toBundle()) as WithdrawalOrderFragment
        app.until { order.binding!!.btnSubmit.isEnabled }
        assertEquals(400.0, app.server.balance("carl"), 0.0)

        app.tap(order.binding!!.btnSubmit)
        app.until { app.server.balance("carl") == 500.0 }
    }
}
