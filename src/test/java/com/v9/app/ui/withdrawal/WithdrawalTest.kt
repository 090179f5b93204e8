/*
 * Tests withdrawals through the MoneyScreens rule, which signs members in, calls backend endpoints
 * directly, opens screens and reports server balances. Most tests reach the form through openForm,
 * which taps the banking screen's second tab and its one method. submitForm then picks an account
 * row and enters 100. Results are judged by the destination reached and by the balance going from
 * 500 to 400. The code tests read the code the server sent to the member's phone. The last test
 * collects the two streams of WithdrawalMethodViewModel directly, without a screen.
 */
package com.v9.app.ui.withdrawal

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.banking.PaymentMethodSelectionFragment
import app.databinding2.FormFieldsBinding
import app.databinding2.InputFieldsBinding
import app.databinding2.InputRecyclerBaseBinding
import app.databinding2.PickerInputBinding
import app.withdrawal.WithdrawalMethodFragment
import app.withdrawal.WithdrawalMethodViewModel
import app.withdrawal.WithdrawalOrderFragmentArgs
import app.withdrawal2.MemberTokenUseCase
import app.member.GetMemberUseCase
import android.view.View
import com.v9.app.ui.otp.OtpMethodSpecialInputFragment
import com.v9.app.ui.otp.VerifyOTPFragment
import com.n8.sbk.view.sportbook.SbkScreens
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.CreateWithdrawalOrderResponse
import com.v9.app.ui.banking.BankingMainFragment
import com.v9.app.ui.banking.MoneyScreens
import com.v9.app.ui.createcard.BankListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The withdrawal jobs: submit one from the banking screen's second tab (also from a form that first saves the member's
 * missing details and card, and to a new card through the code sent to the member's phone), cancel a pending one on its
 * order screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class WithdrawalTest {
    @get:Rule
    val app = MoneyScreens()

    @Test
    fun aPickedMethodsFormSubmitsTheWithdrawalAndOpensItsOrder() {
        // With 500 on the account and 100 submitted, the balance checked afterwards is 400.
        app.signIn("wanda", balance = 500.0, fullName = "Wanda W")
        // The one card added here is what row 0 of the form's account picker is expected to hold.
        app.call("Banking/addbankcard", "\"bankId\":1,\"bankAccountNumber\":\"12345678\"")
        submitForm(account = 0)
        app.until { app.nav.currentDestination?.id == R.id.withdrawalOrderFragment }
        // A delta of 0.0 asks for the exact amount: 500 minus the 100 submitted.
        assertEquals(400.0, app.server.balance("wanda"), 0.0)
        val order = app.shown() as WithdrawalOrderFragment
        assertTrue(order.binding!!.firstOrderRow.descriptionView.text.startsWith("W"))
    }

    /** The member [name] with a phone ([verified] earlier or not, in the profile the app holds) withdraws to a new card. */
    private fun withdrawToANewCard(name: String, verified: Boolean) {
        // Every caller starts at 500, so codes() can expect 500 after a wrong code and 400 after
        // the right one.
        app.signIn(name, balance = 500.0, fullName = "Nina N")
        // codes() looks up the sent code by this same number through otpSentTo, so the two must
        // match.
        app.call("Profile/updatememberphone", "\"newContactNumber\":\"0912345678\"")
        // Only the verified path marks the phone verified. The otto test relies on the phone
        // staying unverified so that it reaches the code request screen.
        if (verified) app.call("APP/updatememberverifyotp", "\"otpmethod\":\"SMS\"")
        // The member is fetched again through GetMemberUseCase so that the profile the app holds
        // reflects the phone changes made on the server. runBlocking waits for that fetch.
        runBlocking { GlobalContext.get().get<GetMemberUseCase>().getMember() }
        app.call("Banking/addbankcard", "\"bankId\":1,\"bankAccountNumber\":\"11111111\"")
        // Row 1 in submitForm is expected to be this second card, 22222222.
        app.call("Banking/addbankcard", "\"bankId\":1,\"bankAccountNumber\":\"22222222\"")
        // the second card is new: the backend asks for the code first
        submitForm(account = 1)
    }

    @Test
    fun aWithdrawalToANewCardAsksForTheCodeSentToTheMembersPhone() {
        // nina's phone is verified beforehand, so after the form the app is expected to go
        // straight to the code screen that codes() waits for.
        withdrawToANewCard("nina", verified = true)
        codes("nina")
    }

    /** The code screen: a wrong code is refused, the code sent to the member's phone makes the order. */
    private fun codes(name: String) {
        app.until { app.nav.currentDestination?.id == R.id.verifyOTPFragment }

        val otp = app.shown() as VerifyOTPFragment
        // otpSentTo is polled until the server reports a code for the number, then read once more
        // to use it.
        app.until { app.server.otpSentTo("0912345678") != null }
        val code = app.server.otpSentTo("0912345678")
        // This builds a wrong code of the same length. Each digit moves up by one and 9 wraps to
        // 0, so 4821 becomes 5932 and no digit keeps its value.
        enterCode(otp, code.map { if (it == '9') '0' else it + 1 }.joinToString(""))
        // After the refusal, the error label shows and the balance below is still 500, so a wrong
        // code takes nothing.
        app.until { otp.binding!!.tvError.visibility == View.VISIBLE }
        assertEquals(500.0, app.server.balance(name), 0.0)
        // The real code goes into the same fields, overwriting each digit, and Verify is tapped
        // again.
        enterCode(otp, code)
        app.until { app.nav.currentDestination?.id == R.id.withdrawalOrderFragment }
        assertEquals(400.0, app.server.balance(name), 0.0)
    }

    @Test
    fun aWithdrawalToANewCardWithAnUnverifiedPhoneShowsTheCodeRequestButtonAndVerifiesThePhone() {
        // otto's phone is never verified, so the form is expected to lead to
        // OtpMethodSpecialInputFragment first, not to the code screen.
        withdrawToANewCard("otto", verified = false)
        app.until { app.nav.currentDestination?.id == R.id.otpMethodSpecialInputFragment }

        val request = (app.shown() as OtpMethodSpecialInputFragment).binding!!.actionButton
        // The label is compared with the otp_get_otp string resource, resolved through the
        // button's own context.
        assertEquals(request.context.getString(R.string.otp_get_otp), request.text.toString())
        // Tapping the request button should send the code; from here codes() handles the code
        // screen as in the verified case.
        SbkScreens.finger(request, app.shown().requireView())
        codes("otto")
        // The server's profile is read directly and its raw JSON is searched for
        // phoneNumberVerified true, showing that the right code also verified the phone.
        assertTrue(app.call("Profile/getmemberprofile", "").contains("\"phoneNumberVerified\":true"))
    }

    /** The banking screen's second tab and its one method: the withdrawal form. */
    private fun openForm(): WithdrawalFragment {
        val banking = app.open(R.id.bankingMainFragment) as BankingMainFragment
        // Tab index 1 is the second tab. Clicking its view and then idling lets the tab's child
        // fragments attach before they are looked up.
        banking.binding!!.tabLayout.getTabAt(1)!!.view.performClick()
        app.idle()
        // The method list is found among the banking fragment's child fragments by its
        // WithdrawalMethodFragment type and used through its PaymentMethodSelectionFragment base;
        // first() throws if it is not attached.
        val methods = banking.childFragmentManager.fragments.first { it is WithdrawalMethodFragment } as PaymentMethodSelectionFragment<*>
        // Exactly one method must be listed, so the row tapped next is that method.
        app.until { methods.methodSection.itemCount == 1 }
        // The row tapped is the item's position in the whole adapter, obtained from
        // getAdapterPosition, not its index within methodSection.
        app.tapRow(methods.binding!!.recyclerView, methods.adapter.getAdapterPosition(methods.methodSection.getItem(0)))
        app.until { app.nav.currentDestination?.id == R.id.withdrawalFragment }
        return app.shown() as WithdrawalFragment
    }

    /** From the withdrawal form: the [account] row and 100, submitted. */
    private fun submitForm(account: Int) {
        val form = openForm()
        // The form's adapters appear after it opens. A set depositAdapter is the cue to go on, and
        // the !! below expect bankListAdapter to be there by then.
        app.until { form.depositAdapter != null }
        val picker = form.bankListAdapter!!.binding as PickerInputBinding
        // Tapping the bank picker's input opens bankPickerView, whose list row number account is
        // then tapped.
        app.tap(picker.etBank.binding!!.etInput)
        app.tapRow(picker.bankPickerView.binding.rvList, account)
        (form.depositAdapter!!.binding as InputRecyclerBaseBinding).etAmount.setInputText("100", true)
        // btnNext submits the amount 100 set just above together with the picked account.
        app.tap(form.binding!!.btnNext)
    }

    private fun enterCode(otp: VerifyOTPFragment, code: String) {
        // Each OTP field gets one character of the code in order, with an idle after each so that
        // field's reaction runs before the next. A code shorter than the field list makes
        // substring throw, and characters beyond the last field are ignored.
        otp.otpEditTexts!!.forEachIndexed { i, digit -> digit.setText(code.substring(i, i + 1)); app.idle() }
        SbkScreens.finger(otp.binding!!.btnVerify, otp.requireView())
    }

    @Test
    fun aFormThatAsksForTheMissingDetailsSavesThemWithTheCardAndWithdraws() {
        // walt is signed in without a full name. The name Walt W is typed into the form below and
        // later expected in the profile.
        app.signIn("walt", balance = 500.0)
        // The operator's bank list is given one bank, which is why the bank list screen below
        // waits for exactly one item.
        app.operator("banks", "{\"bankId\":7,\"bankName\":\"Bank Seven\",\"bankCode\":\"B7\",\"currency\":\"VND\"}")
        // the form asks for the member's details and a card instead of listing accounts
        val form = openForm()
        // This form shows loadingAdapter, with the name and birth date fields, and
        // selectionAdapter, with the card fields, instead of the account picker used by
        // submitForm.
        app.until { form.loadingAdapter != null && form.selectionAdapter != null }
        val details = form.loadingAdapter!!.binding as FormFieldsBinding
        // The full name field's secondary text opens a picker; its first row is chosen before the
        // name itself is typed.
        details.etFullName.binding!!.tvSecondaryText.performClick()
        app.tapRow(details.picker.binding.rvList, 0)
        app.type(details.etFullName, "Walt W")
        // Tapping the birth date input opens a DatePickerDialog. After the idle, ShadowDialog
        // returns it, and 1 January 1990 is set (month 0 is January) and confirmed.
        app.tap(details.etDOB.binding!!.etInput)
        app.idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 0, 1) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle()
        // The card section's second input leads to BankListFragment to choose the bank.
        app.tap((form.selectionAdapter!!.binding as InputFieldsBinding).secondInput.binding!!.etInput)
        app.until { app.nav.currentDestination?.id == R.id.bankListFragment }
        val banks = app.shown() as BankListFragment
        app.until { banks.bankAdapter.itemCount == 1 }
        app.tapRow(banks.binding!!.recyclerView, 0)
        // Choosing the bank returns to withdrawalFragment. The shown form is fetched again rather
        // than reusing the first reference.
        app.until { app.nav.currentDestination?.id == R.id.withdrawalFragment }
        val form2 = app.shown() as WithdrawalFragment
        // The account number is typed only after the picked bank has arrived on selectionAdapter.
        app.until { form2.selectionAdapter?.bank != null }
        app.type((form2.selectionAdapter!!.binding as InputFieldsBinding).etBankAccNumber, "55555555")
        (form2.depositAdapter!!.binding as InputRecyclerBaseBinding).etAmount.setInputText("100", true)
        // btnNext is tapped only once it is enabled, after the name, birth date, bank, account
        // number and amount have been filled.
        app.until { form2.binding!!.btnNext.isEnabled }
        app.tap(form2.binding!!.btnNext)
        // the reminder that the name must match the card's
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.until { app.nav.currentDestination?.id == R.id.withdrawalOrderFragment }
        // The results are checked on the server: 100 is taken from 500, the typed name is in the
        // profile, and the new account number is in the banking info.
        assertEquals(400.0, app.server.balance("walt"), 0.0)
        assertTrue(app.call("Profile/getmemberprofile", "").contains("\"fullName\":\"Walt W\""))
        assertTrue(app.call("Banking/bankinginfo", "").contains("55555555"))
    }

    @Test
    fun theOrderScreenCancelsAPendingWithdrawal() {
        app.signIn("carl", balance = 500.0, fullName = "Carl C")
        // The bankAccountId is pulled out of the raw addbankcard response with a regex; the !!
        // fails the test if the response holds none.
        val card = Regex("\"bankAccountId\":(\\d+)").find(app.call("Banking/addbankcard", "\"bankId\":1,\"bankAccountNumber\":\"12345678\""))!!.groupValues[1]
        // The withdrawal is submitted straight to the server, not through the UI, so it is already
        // pending when the order screen opens.
        app.call("Withdrawal/submit", "\"paymentOptionId\":1,\"bankAccountId\":$card,\"amount\":100")
        // The result of requestMemberToken is cast to ApiResult.Success, and its data is passed as
        // the createWithdrawalOrderResponse argument of the order screen.
        val pending = runBlocking { GlobalContext.get().get<MemberTokenUseCase>().requestMemberToken() } as ApiResult.Success
        val order = app.open(R.id.withdrawalOrderFragment,
            WithdrawalOrderFragmentArgs(hashMapOf<String, Any>("createWithdrawalOrderResponse" to pending.data!!)).toBundle()) as WithdrawalOrderFragment
        // The test waits for the order screen's button to become enabled; by then the server has
        // already taken 100.
        app.until { order.binding!!.btnSubmit.isEnabled }
        assertEquals(400.0, app.server.balance("carl"), 0.0)

        app.tap(order.binding!!.btnSubmit)
        // the cancel is asked first, and goes through on the dialog's Cancel button
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's positive button reads Cancel, and the balance stays at 400 until that
        // button is pressed, so opening the dialog alone cancels nothing.
        assertEquals("Cancel", confirm.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals(400.0, app.server.balance("carl"), 0.0)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Pressing the button returns the 100: the balance goes back to 500.
        app.until { app.server.balance("carl") == 500.0 }
        // the screen's order is fetched again: none is pending any more
        app.until { (order.viewModel.orderResult.value as ApiResult.Success<*>).data == null }
    }

    @Test
    fun theMethodListAndAPendingWithdrawalComeEachOnItsOwnStream() {
        app.signIn("pia", balance = 500.0, fullName = "Pia P")
        // A second payment option is added, giving the two methods that the comment below relies
        // on.
        app.operator("paymentoptions", "{\"paymentOptionId\":2}")
        // The view model is taken from Koin's global context and driven directly, with no screen
        // open.
        val viewModel = GlobalContext.get().get<WithdrawalMethodViewModel>()
        val lists = mutableListOf<Any?>()
        val pendings = mutableListOf<Any?>()
        // Each stream is collected on Dispatchers.Unconfined, so collection starts at once and
        // values are added as they are emitted. The jobs are kept so they can be cancelled before
        // the asserts.
        val collectors = listOf(
            CoroutineScope(Dispatchers.Unconfined).launch { viewModel.methodListEvents.collect { lists.add(it) } },
            CoroutineScope(Dispatchers.Unconfined).launch { viewModel.pendingEvents.collect { pendings.add(it) } },
        )
        // two methods and nothing pending: the list is shown
        viewModel.startLoading(true)
        // The test waits for methodListEvents to emit after the first load.
        app.until { lists.isNotEmpty() }
        // then a withdrawal is made: it is the pending one
        val card = Regex("\"bankAccountId\":(\\d+)").find(app.call("Banking/addbankcard", "\"bankId\":1,\"bankAccountNumber\":\"12345678\""))!!.groupValues[1]
        // The transaction number in the submit response is the reference expected on the pending
        // event.
        val number = Regex("\"transactionNumber\":\"([^\"]+)\"").find(app.call("Withdrawal/submit", "\"paymentOptionId\":1,\"bankAccountId\":$card,\"amount\":100"))!!.groupValues[1]
        // A second load now runs with a withdrawal pending, and the test then waits for an item on
        // pendingEvents.
        viewModel.startLoading(true)
        app.until { pendings.isNotEmpty() }
        // Both collectors are cancelled so the lists stop changing before they are compared.
        collectors.forEach { it.cancel() }
        // Across both loads, exactly one list event, true, is expected; the second load, with a
        // withdrawal pending, adds nothing to methodListEvents.
        assertEquals(listOf(true), lists)
        // single() also requires exactly one pending event, and its referenceNo must equal the
        // submitted transaction number.
        assertEquals(number, (pendings.single() as CreateWithdrawalOrderResponse).referenceNo)
    }
}
