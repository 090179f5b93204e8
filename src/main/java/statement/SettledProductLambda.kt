/*
 * Packs several fragment callbacks into one Function1, chosen by kind, and always returns Unit.
 * Kind 1 passes the filter list to the fragment's FilterView together with a new kind-0 instance,
 * whose call toggles the given ProductSelection and reloads the bet statements. Kinds 2 and 3 send
 * an ApiResult to two different fragment handlers, and any other kind binds a transaction summary.
 */
package statement

import app.banking.ProductLabelFunction
import app.deposit.ErrorHandler
import com.v9.app.common.view.FilterView
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse
import com.v9.app.ui.statement.SDUnSettledProductTransactionFragment

class SettledProductLambda(
    val fragment: SDUnSettledProductTransactionFragment,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val selection = arg as ProductSelection
                val vm = fragment.viewModel
                vm.toggleSelection(selection)
                vm.reloadBetStatements()
            }
            1 -> {
                val filters = arg as List<*>
                val filterView: FilterView? = fragment.getFilterView()
                // If the fragment has no filter view, the filters are dropped.
                filterView?.let {
                    FilterView.submitFilters(it, filters, null, ProductLabelFunction.cardLabelMapper, false, false, SettledProductLambda(fragment, 0), 26)
                }
            }
            2 -> {
                fragment.handleResult(arg as ApiResult<*>)
            }
            3 -> {
                fragment.handleApiResult(arg as ApiResult<*>)
            }
            else -> {
                // A null summary returns early and binds nothing.
                val summary = arg as ProductTransactionSummaryResponse? ?: return Unit
                fragment.bindTransactionSummary(summary, summary.currency, ErrorHandler(fragment, 4))
            }
        }
        return Unit
    }
}
