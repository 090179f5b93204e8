/*
 * A one-argument function object that passes an untyped value to JalroToFragment, casting it to
 * the type the branch for tabName expects. If the value has the wrong type, the cast throws. Cases
 * 0 and 3 are ApiResults shown through handleResult. Case 1 updates the type filter's range. Case
 * 2 sets the cash-out count. Any other value replaces the transaction dates, using an empty list
 * when the value is null.
 */
package app.jalroto

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.statement.GetStatementAvailableDateResponse
import com.v9.app.ui.jalroto.JalroToFragment
import java.util.Date

internal class JalroToCallback(
    private val fragment: JalroToFragment,
    private val tabName: Int,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (tabName) {
            0 -> handleResult(data as ApiResult<*>)
            1 -> {
                val dateRange = data as Pair<Date?, Date?>
                fragment.typeFilter.updateDateRange(dateRange.first, dateRange.second)
                // Stores the list's current layout state, or null when the binding or layout
                // manager is missing.
                fragment.savedLayoutState = fragment.binding?.recyclerView?.layoutManager?.onSaveInstanceState()
            }
            2 -> fragment.dateFilter.setCashOutCount(data as Int?)
            3 -> handleResult(data as ApiResult<*>)
            else -> fragment.transactionDates = (data as GetStatementAvailableDateResponse?)?.transactionDate ?: emptyList()
        }
    }

    /**
     * Only tab 0 passes the refresh layout as the loading view; tab 3 uses the default loading
     * view.
     */
    private fun handleResult(result: ApiResult<*>) {
        when (tabName) {
            0 -> fragment.handleApiResult(
                result,
                loadingView = fragment.binding?.refreshLayout,
            )
            else -> fragment.handleApiResult(result)
        }
    }

}
