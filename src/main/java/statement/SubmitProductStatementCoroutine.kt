/*
 * Queries bet statements by product for the chosen range, emitting Loading and then the result on
 * stateFlow.
 */
package statement

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.type.Product
import java.util.Date


suspend fun submitProductStatement(
    viewModel: BetStatementViewModel
) {
    // Missing dates, product type or product list end the call before Loading is emitted, so
    // nothing changes on the flow.
    @Suppress("UNCHECKED_CAST")
    val dateRange = viewModel.dateRangeInput.value as Pair<Date?, Date?>?
    if (dateRange == null) return
    val first = dateRange.first
    if (first == null) return
    val second = dateRange.second
    if (second == null) return
    val productType = viewModel.productType ?: return
    val state = viewModel.getSelectionState(productType)
    @Suppress("UNCHECKED_CAST")
    val products = viewModel.getSelectedProducts(state != null) as ArrayList<Product>? ?: return
    val stateFlow = viewModel.stateFlow
    stateFlow.emit(ApiResult.Loading<Any>())
    val data = viewModel.getBetStatementByProductUseCase.queryStatements(first, second, products, productType, state, true, false)
    stateFlow.emit(data)
}
