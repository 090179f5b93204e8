/*
 * One Robolectric test fills the NorraNix form through the MoneyScreens rule, steps into the bank
 * list and back, and checks that submitting stores the personal details and the bank account on
 * the rule's backend. After the return from the bank list the shown fragment is fetched again as
 * form2 and used for the remaining steps. Next is checked in both directions: it turns on once
 * every field is filled and turns off again when only the name is emptied.
 */
package com.v9.app.ui.norranix

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.norranix.NorraNixFragmentArgs
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.domain.type.NorraNixJourneyType
import com.v9.app.ui.banking.MoneyScreens
import com.v9.app.ui.createcard.BankListFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The pre-banking job: a member without personal details or a card completes them and adds a card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class NorraNixTest {
    @get:Rule
    val app = MoneyScreens()

    @Test
    fun theCompletedFormSavesThePersonalDetailsAndTheCard() {
        app.signIn("nora")
        // Exactly one bank is registered, so the bank list has a single row to pick at position 0.
        app.operator("banks", "{\"bankId\":7,\"bankName\":\"Bank Seven\",\"bankCode\":\"B7\",\"currency\":\"VND\"}")
        // The argument map carries the AddNewBankAccount journey type, and depositMethod is left
        // null.
        val form = app.open(R.id.norraNixFragment, NorraNixFragmentArgs(hashMapOf("type" to NorraNixJourneyType.AddNewBankAccount, "depositMethod" to null)).toBundle()) as NorraNixFragment
        // The fields are used only after the binding's root is visible.
        app.until { form.binding!!.root.visibility == android.view.View.VISIBLE }
        val b = form.binding!!
        app.type(b.etFullName, "Nora Nix")
        // a finger on the name's prefix opens the salutation picker
        app.tap(b.etFullName.binding!!.tvSecondaryText)
        app.tapRow(b.salutationPickerView.binding.rvList, 0)
        app.tap(b.etBank.binding!!.etInput)
        // Tapping the bank field navigates away, and waiting on the destination makes the cast to
        // BankListFragment below hold.
        app.until { app.nav.currentDestination?.id == R.id.bankListFragment }
        val banks = app.shown() as BankListFragment
        // The adapter fills after loading, and its single item is the one bank registered above.
        app.until { banks.bankAdapter.itemCount == 1 }
        app.tapRow(banks.binding!!.recyclerView, 0)
        app.until { app.nav.currentDestination?.id == R.id.norraNixFragment }
        // The shown fragment is fetched anew instead of reusing form.
        val form2 = app.shown() as NorraNixFragment
        app.type(form2.binding!!.etBankAccNumber, "55555555")
        // the date of birth picked last enables Next; with the name emptied Next is off again
        app.tap(form2.binding!!.etDOB.binding!!.etInput)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 0, 1) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.until { form2.binding!!.btnNext.isEnabled }
        // This empties only the name, so the disabled Next that follows is caused by that one
        // missing field.
        form2.binding!!.etFullName.setInputText("", true)
        app.idle()
        assertFalse(form2.binding!!.btnNext.isEnabled)
        app.type(form2.binding!!.etFullName, "Nora Nix")
        app.until { form2.binding!!.btnNext.isEnabled }
        // Next lies below a small screen: the form scrolls it up under the finger
        app.tap(form2.binding!!.btnNext)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The backend is queried only after the screen reaches manage bank accounts, so the save
        // has finished.
        app.until { app.nav.currentDestination?.id == R.id.manageBankAccountFragment }
        val profile = app.call("Profile/getmemberprofile", "")
        // Passing the profile as the message prints the whole response on failure. The date is
        // matched as a prefix, so any time part after the day still passes.
        assertTrue(profile, profile.contains("\"fullName\":\"Nora Nix\"") && profile.contains("\"dateOfBirth\":\"1990-01-01"))
        assertTrue(app.call("Banking/bankinginfo", "").contains("55555555"))
    }
}
