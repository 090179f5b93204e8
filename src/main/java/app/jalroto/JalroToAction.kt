/*
 * A no-argument function object that runs one of four actions on JalroToFragment, chosen by key.
 * Key 0 builds a label, key 1 opens a date picker, key 2 opens the unsettled statements summary,
 * and any other key opens the unsettled product transactions screen with isCashOut set to true.
 * Only key 0 returns a useful value; every other branch returns Unit.
 */
package app.jalroto

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import app.util.SpanUtils
import app.util.showAsBottomSheet
import com.v9.app.common.ui.calender.CalenderFragment
import com.v9.app.ui.jalroto.JalroToFragment
import com.selvenia.v9.R
import statement.UnSettledProductTransactionFragmentArgs
import java.util.Date

internal class JalroToAction(
    private val fragment: JalroToFragment,
    // Selects which action this instance performs
    private val key: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (key) {
            0 -> {
                // Example: a label "Win" with currency code "USD" gives "Win (USD)", with " (USD)"
                // drawn at 0.8 times the normal text size.
                val string = fragment.getString(R.string.statement_settled_win_loss)
                return SpanUtils.concat(
                    SpannableString(string),
                    SpanUtils.withSpan(
                        SpannableString(" (" + fragment.viewModel.memberCurrencyCodeUseCase.getCurrencyCode() + ")"),
                        RelativeSizeSpan(0.8f),
                    ),
                )
            }

            // doneAction reads the first two picked dates as start and end, so the picker must
            // return at least two entries. Writing mutableSelectedDateRange is what pushes the new
            // range to its observers.
            1 -> {
                // max -30 limits the picker to about the last 30 days; the current range
                // and available dates are passed in so the picker opens on them.
                val calenderFragment = CalenderFragment(
                    true,
                    max = -30,
                    dateRange = fragment.viewModel.selectedDateRange.value as Pair<Date, Date>?,
                    listOfMonthString = fragment.transactionDates,
                    doneAction = { fragment.viewModel.mutableSelectedDateRange.value = Pair(it[0], it[1]) },
                )
                // The sheet can be cancelled, and then the selected range stays as it was.
                calenderFragment.showAsBottomSheet(fragment.requireActivity(), isCancelable = true)
            }

            2 -> fragment.navigateTo(
                destinationId = R.id.unSettledStatementsSummaryFragment,
            )

            else -> fragment.navigateTo(
                destinationId = R.id.sdUnSettledProductTransactionFragment,
                args = UnSettledProductTransactionFragmentArgs(hashMapOf<String, Any>("isCashOut" to true)).toBundle(),
            )
        }
        // Keys 1, 2 and the else branch all reach this line.
        return Unit
    }

}
