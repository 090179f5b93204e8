/*
 * Robolectric tests drive the bank card screens through the MoneyScreens rule. Each test signs a
 * member in, seeds banks with app.operator or cards with app.call, and opens a screen by its
 * navigation id. Lists fill and pages change asynchronously, so every step after that is polled
 * with app.until. Rows are reached by adapter position and cast to their Groupie data binding so a
 * view inside them can be tapped. Results are checked on the screen's section item counts, and on
 * the card's JSON in the backend's banking info, which the card helper finds.
 */
package com.v9.app.ui.managebank

import app.databinding2.BankAccountItemBinding
import app.databinding2.ImageTextBinding2
import app.databinding2.TwoTextViewBinding
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.banking.MoneyScreens
import com.v9.app.ui.createcard.BankListFragment
import com.v9.app.ui.createcard.CreateCardFragment
import com.xwray.groupie.databinding.GroupieViewHolder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The bank card jobs: add a card from the bank account screen, make a card the default one in its sheet, switch a card
 * off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class BankCardTest {
    @get:Rule
    val app = MoneyScreens()

    @Test
    fun aCardAddedOnTheCreateCardFormShowsOnTheBankAccountScreen() {
        app.signIn("bea")
        // Seeds a single bank; its bankName is what the form must show after the pick.
        app.operator("banks", "{\"bankId\":7,\"bankName\":\"Bank Seven\",\"bankCode\":\"B7\",\"currency\":\"VND\"}")
        val accounts = app.open(R.id.manageBankAccountFragment) as ManageBankAccountFragment
        // headerSection has to be filled before a row can be bound at position 0.
        app.until { accounts.headerSection.itemCount > 0 }
        val list = accounts.binding!!.recyclerView
        app.until { list.findViewHolderForAdapterPosition(0) != null }
        // Position 0 is the header row, and its first text opens the create card form.
        val header = (list.findViewHolderForAdapterPosition(0) as GroupieViewHolder<*>).binding as TwoTextViewBinding
        app.tap(header.firstTextView)
        app.until { app.nav.currentDestination?.id == R.id.createCardFragment }

        // as a person, after the form's first focus (500 ms after it shows), a finger on the bank field opens the list
        val form = app.shown() as CreateCardFragment
        // Waiting 600 ms leaves a 100 ms margin past the 500 ms first focus, so the tap lands
        // after that focus step.
        val shown = android.os.SystemClock.uptimeMillis()
        app.until { android.os.SystemClock.uptimeMillis() - shown > 600 }
        app.tap(form.binding!!.etBankList.binding!!.etInput)
        app.until { app.nav.currentDestination?.id == R.id.bankListFragment }
        val banks = app.shown() as BankListFragment
        // Exactly one bank is listed: the one seeded above.
        app.until { banks.bankAdapter.itemCount == 1 }
        app.tapRow(banks.binding!!.recyclerView, 0)
        app.until { app.nav.currentDestination?.id == R.id.createCardFragment }
        val form2 = app.shown() as CreateCardFragment
        // Back on the form, value holds the picked bank's name.
        assertEquals("Bank Seven", form2.binding!!.etBankList.value)
        form2.binding!!.etBankAccNumber.setInputText("987654321", true)
        // The test waits for isEnabled and does not tap at once, because the button's state is
        // updated asynchronously.
        app.until { form2.binding!!.btnSubmit.isEnabled }
        app.tap(form2.binding!!.btnSubmit)
        app.until { app.nav.currentDestination?.id == R.id.manageBankAccountFragment }
        val accounts2 = app.shown() as ManageBankAccountFragment
        // The new card is the only entry in accountsSection.
        app.until { accounts2.accountsSection.itemCount == 1 }
    }

    @Test
    fun aBankInMaintenanceWithNoEndDateShowsTheNoticeAlone() {
        app.signIn("bea")
        // The same bank with isMaintenance true and no end date field.
        app.operator("banks", "{\"bankId\":7,\"bankName\":\"Bank Seven\",\"bankCode\":\"B7\",\"currency\":\"VND\",\"isMaintenance\":true}")
        val banks = app.open(R.id.bankListFragment) as BankListFragment
        val list = banks.binding!!.recyclerView
        app.until { list.findViewHolderForAdapterPosition(0) != null }
        val row = (list.findViewHolderForAdapterPosition(0) as GroupieViewHolder<*>).binding as ImageTextBinding2
        // With no end date, the row's title is the banking_maintenance_end_desc string alone.
        assertEquals(banks.getString(R.string.banking_maintenance_end_desc), row.titleText.text.toString())
    }

    @Test
    fun aCardsSheetMakesItTheDefaultDepositCard() {
        app.signIn("ben")
        // Two cards for bank 1 are added through backend calls, so the screen lists them without
        // going through the form.
        app.call("Banking/addbankcard", "\"bankId\":1,\"bankAccountNumber\":\"11111111\"")
        app.call("Banking/addbankcard", "\"bankId\":1,\"bankAccountNumber\":\"22222222\"")
        val accounts = app.open(R.id.manageBankAccountFragment) as ManageBankAccountFragment
        app.until { accounts.accountsSection.itemCount == 2 }
        // getItem(1) is the second card. Its adapter position counts the rows of the sections
        // before it, which is why the position comes from the adapter and is not taken as 1.
        app.tapRow(accounts.binding!!.recyclerView, accounts.adapter.getAdapterPosition(accounts.accountsSection.getItem(1)))
        // single() fails unless the tap opened exactly one child fragment, which is the card's
        // sheet.
        val sheet = accounts.childFragmentManager.fragments.single() as bankaccount.ManageBankCardDialog
        app.until { sheet.binding != null }
        // Row 0 of the sheet is the action that makes the card the default deposit card.
        app.tapRow(sheet.binding!!.recyclerView, 0)
        // the sheet shows the card's new default once the banking info is fetched again
        app.until { sheet.isDefaultDeposit }
        // The flag has moved: the second card is true and the first is false.
        assertEquals(true, card("22222222").contains("\"isDefaultDeposit\":true"))
        assertEquals(true, card("11111111").contains("\"isDefaultDeposit\":false"))
    }

    @Test
    fun aCardsActiveSwitchDeactivatesIt() {
        app.signIn("bo")
        app.call("Banking/addbankcard", "\"bankId\":1,\"bankAccountNumber\":\"11111111\"")
        app.call("Banking/addbankcard", "\"bankId\":1,\"bankAccountNumber\":\"22222222\"")
        val accounts = app.open(R.id.manageBankAccountFragment) as ManageBankAccountFragment
        app.until { accounts.accountsSection.itemCount == 2 }
        val list = accounts.binding!!.recyclerView
        // The same adapter-position lookup as above, kept so the wait and the tap use the same
        // row.
        val position = accounts.adapter.getAdapterPosition(accounts.accountsSection.getItem(1))
        app.until { list.findViewHolderForAdapterPosition(position) != null }
        app.tap(((list.findViewHolderForAdapterPosition(position) as GroupieViewHolder<*>).binding as BankAccountItemBinding).switchSavedCard)
        // the card moves to the inactive accounts once the banking info is fetched again
        app.until { accounts.footerSection.itemCount == 1 && accounts.accountsSection.itemCount == 1 }
        assertEquals(true, card("22222222").contains("\"status\":0"))
    }

    /** The card's entry in the member's banking info, as the backend holds it. */
    private fun card(number: String): String =
        Regex("\\{[^{}]*\"$number\"[^{}]*\\}").find(app.call("Banking/bankinginfo", ""))!!.value
}
