package statement

import com.v9.app.data.services.model.base.ApiResult

class ProductLoadContinuation(
    val viewModel: BetStatementViewModel,
    val sessionKey: String,
) {
    suspend operator fun invoke() {
        viewModel.stateFlow.emit(ApiResult.Loading<Any>())

        // Loading is emitted before this check, so a null product type returns with the state left
        // at Loading and no statements requested.
        val productType = viewModel.productType ?: return

        val hasSelection = viewModel.getSelectionState(productType) != null
        val products = viewModel.getSelectedProducts(hasSelection)?.map { it.productId }

        viewModel.statementFlowViewModel
            .observeStatements(sessionKey = sessionKey, pageNumber = 1, products = products)
            .collect(BetStatementDateCollector(viewModel))
    }
}
