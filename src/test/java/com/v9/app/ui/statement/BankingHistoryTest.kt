/*
 * Tests the calendar of SDBankingTransactionFragment through the MoneyScreens rule after a
 * sign-in. The first test opens successful deposits over a range running from the epoch to now. It
 * taps the calendar icon and finds the FragmentHostBottomSheet that hosts a CalenderFragment. It
 * then taps today's cell on the current month page and Apply, and reads the view model's
 * dateRangeState. The second test opens pending deposits with no dates in the args and only checks
 * that a tap opens one sheet.
 */
package com.v9.app.ui.statement

import androidx.recyclerview.widget.RecyclerView
import app.common.base.FragmentHostBottomSheet
import app.sbk.util.SbkUtils
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.common.ui.calender.CalenderFragment
import statement.BankingTransactionFragmentArgs
import com.v9.app.domain.type.BankingTransactionType
import com.v9.app.domain.type.TransactionStatusType
import com.v9.app.ui.banking.MoneyScreens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** The banking history's job: the calendar icon opens the month pages, a picked day and Apply change the range shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class BankingHistoryTest {
    @get:Rule
    val app = MoneyScreens()

    @Test
    fun aDayPickedInTheCalendarBecomesTheHistorysRange() {
        app.signIn("hana")
        // Date(0) to Date() makes the starting range span everything up to now, so a range of
        // exactly today after Apply can only come from the picked day.
        val args = BankingTransactionFragmentArgs(hashMapOf<String, Any?>("bankingTransactionType" to BankingTransactionType.Deposit,
            "statusType" to TransactionStatusType.Success, "selectedStartDate" to Date(0), "selectedEndDate" to Date())).toBundle()
        val history = app.open(R.id.sdBankingTransactionFragment, args) as SDBankingTransactionFragment
        app.until { history.binding != null }
        history.binding!!.ivCalendar.performClick()
        app.idle()
        // single() throws if the tap opened no bottom sheet or more than one, so the lookup also
        // checks that the calendar is hosted exactly once.
        val sheet = history.requireActivity().supportFragmentManager.fragments.filterIsInstance<FragmentHostBottomSheet>().single()
        val calendar = sheet.contentFragment as CalenderFragment
        // the month page (item_calender's root) is the grid of its days
        val days = (calendar.binding!!.vpCalendar.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(calendar.binding!!.vpCalendar.currentItem) as RecyclerView
        // Today's day of the month as text, for example "7", is matched against each cell's
        // dayLabel on the visible page; first() throws if that page has no such cell.
        val today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH).toString()
        app.tap((0 until days.childCount).map { days.getChildAt(it) }.first { it.findViewById<android.widget.TextView>(R.id.dayLabel).text == today })
        app.tap(calendar.binding!!.btnApply)

        // The range is read as an untyped Pair. Both ends and today's Date go through
        // SbkUtils.formatIsoDate before comparing, so a single picked day must give the same
        // formatted value at both ends.
        val range = history.viewModel.dateRangeState.value as Pair<*, *>
        assertEquals(SbkUtils.formatIsoDate(Date()), SbkUtils.formatIsoDate(range.first as Date))
        assertEquals(SbkUtils.formatIsoDate(Date()), SbkUtils.formatIsoDate(range.second as Date))
    }

    @Test
    fun theCalendarOfThePendingHistoryOpensByFinger() {
        app.signIn("hana")
        // Unlike the first test, no selectedStartDate or selectedEndDate is passed, so this checks
        // that the calendar opens when the args carry no dates.
        val history = app.open(R.id.sdBankingTransactionFragment, BankingTransactionFragmentArgs(hashMapOf<String, Any?>("bankingTransactionType"
            to BankingTransactionType.Deposit, "statusType" to TransactionStatusType.Pending)).toBundle()) as SDBankingTransactionFragment
        app.until { history.binding != null }
        app.tap(history.binding!!.ivCalendar)
        // The sheets are counted instead of taken with single(), and exactly one is expected after
        // the tap.
        assertEquals(1, history.requireActivity().supportFragmentManager.fragments.filterIsInstance<FragmentHostBottomSheet>().size)
    }
}
