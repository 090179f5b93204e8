/*
 * Emits Loading, then, when a product type is set, requests statement dates filtered by the ids of
 * the selected products and hands each emission to BetStatementDateCollector.
 */
package statement

import app.cashout.StatementFlowViewModel
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.type.Product

class ProductLoadContinuation(
    val viewModel: BetStatementViewModel,
    val sessionKey: String,
) {
    suspend operator fun invoke() {
        viewModel.stateFlow.emit(ApiResult.Loading<Any>())

        // Without a product type, this call emits nothing after Loading.
        val productType = viewModel.productType ?: return

        val hasSelection = viewModel.getSelectionState(productType) != null
        @Suppress("UNCHECKED_CAST")
        val products = (viewModel.getSelectedProducts(hasSelection) as ArrayList<Product>?)?.map { it.productId }

        StatementFlowViewModel
            .observeStatements(viewModel.getStatementAvailableDateUseCase, sessionKey, 1, null, products?.let { ArrayList(it) }, 4)
            .collect(BetStatementDateCollector(viewModel))
    }
}
