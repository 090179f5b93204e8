package com.v9.app.ui.deposit

import app.banking.PaymentMethodSelectionFragment
import app.databinding2.InputRecyclerBaseBinding
import app.databinding2.PickerInputBinding
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.banking.MoneyScreens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The deposit job: on the banking screen the member picks a method, fills its form and submits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class DepositTest {
    @get:Rule
    val app = MoneyScreens()

    @Test
    fun aPickedMethodsFormSubmitsTheDepositAndOpensItsOrder() {
        app.signIn("dora", balance = 500.0)
        app.call("Banking/addbankcard", "\"bankId\":1,\"bankAccountNumber\":\"12345678\"")
        val banking = app.open(R.id.bankingMainFragment)
        val methods = banking.childFragmentManager.fragments.first() as PaymentMethodSelectionFragment<*>
        app.until { methods.methodSection.itemCount == 2 }
        app.tapRow(methods.binding!!.recyclerView, methods.adapter.getAdapterPosition(methods.methodSection.getItem(0)))
        app.until { app.nav.currentDestination?.id == R.id.depositFragment }

        val form = app.shown() as DepositFragment
        app.until { form.depositAdapter != null }
        app.layOut(form.binding!!.rvDeposit)
        val account = form.bankListAdapter!!.binding as PickerInputBinding
        account.etBank.binding!!.etInput.performClick()
        app.tapRow(account.bankPickerView.binding.rvList, 0)
        (form.depositAdapter!!.binding as InputRecyclerBaseBinding).etAmount.setInputText("100", true)
        app.tap(form.binding!!.btnNext)
        app.until { app.nav.currentDestination?.id == R.id.depositWebFragment }
        assertEquals(600.0, app.server.balance("dora"), 0.0)

        // the app bar's right button: the order the deposit made
        (app.shown() as DepositWebFragment).onRightButtonClicked()
        app.until { app.nav.currentDestination?.id == R.id.depositOrderFragment }
        val order = app.shown() as DepositOrderFragment
        assertEquals(order.navArgs.createDepositOrderResponse.referenceNo, order.binding!!.firstOrderRow.descriptionView.text.toString())
        assertEquals(true, order.navArgs.createDepositOrderResponse.referenceNo.startsWith("D"))
    }
}
