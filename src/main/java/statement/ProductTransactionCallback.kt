/*
 * Serves as the callback object for SDProductTransactionFragment, where caseIndex picks the branch
 * each call runs. Filter chips feed case 1, which toggles the product selection in the viewModel
 * and reloads the statement. Results for case 3 or any unlisted index go through handleResult,
 * whose fallback sends success payloads to case 5 to open the calendar.
 */
package statement

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse
import com.v9.app.data.services.model.response.statement.GetStatementAvailableDateResponse
import com.v9.app.ui.statement.SDProductTransactionFragment
import app.banking.ProductLabelFunction
import com.v9.app.common.view.FilterView
import kotlin.jvm.internal.Lambda
import java.util.Date

class ProductTransactionCallback(
    private val caseIndex: Int,
    private val fragment: SDProductTransactionFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    
    fun handleResult(result: ApiResult<*>) {
        when (caseIndex) {
            3 -> {
                fragment.handleResult(result)
            }
            else -> {
                fragment.handleApiResult(result, onLoading = { true }, onSuccess = ProductTransactionCallback(5, fragment))
            }
        }
    }
    
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val pair = p1 as Pair<Date, Date>
                val first = pair.first
                val second = pair.second
                // The args delegate is cast to the navigation args type, and a missing product
                // type falls back to title resource 0.
                val args = fragment.argsDelegate.value as ProductTransactionFragmentArgs
                val productType = args.productType
                val titleRes = productType?.productName ?: 0
                fragment.updateDateRange(first, second, titleRes)
            }
            1 -> {
                val selection = p1 as ProductSelection
                val vm = fragment.viewModel
                // Toggling runs before loadStatement, so the reload starts only after the
                // selection has changed.
                vm.toggleSelection(selection)
                vm.loadStatement()
            }
            2 -> {
                val list = p1 as List<ProductSelection>
                val filterView = fragment.filterView
                filterView?.let { FilterView.submitFilters(it, list, null, ProductLabelFunction.productLabelMapper, false, false, ProductTransactionCallback(1, fragment), 26) }
            }
            3 -> {
                handleResult(p1 as ApiResult<*>)
            }
            4 -> {
                // Case 4 binds the summary directly instead of going through handleResult; a null
                // summary leaves the view untouched.
                val summary = p1 as ProductTransactionSummaryResponse?
                if (summary != null) {
                    val currency = summary.currency
                    fragment.bindTransactionSummary(summary, currency, null)
                }
            }
            5 -> {
                val response = p1 as GetStatementAvailableDateResponse?
                val dateList = response?.transactionDate ?: emptyList()
                fragment.showCalendar(dateList)
            }
            else -> {
                handleResult(p1 as ApiResult<*>)
            }
        }
    }
}
