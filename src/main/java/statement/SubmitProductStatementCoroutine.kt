package statement

import app.common.livedata.setLoading


suspend fun submitProductStatement(
    viewModel: ProductSelectionViewModel
) {
    val dateRange = viewModel.dateRangeInput.value
    // Any missing date, product type or selected product list ends the call before loading is
    // shown.
    if (dateRange == null) return
    val first = dateRange.first
    if (first == null) return
    val second = dateRange.second
    if (second == null) return
    val productType = viewModel.productType ?: return
    val state = viewModel.getSelectionState(productType)
    // Whether a selection state exists is passed on as a flag to pick which products count as
    // selected.
    val products = viewModel.getSelectedProducts(state != null) ?: return
    val stateFlow = viewModel.stateFlow
    stateFlow.setLoading()
    val data = viewModel.statementInteractor.queryStatements(first, second, products, productType, state, true, false)
    stateFlow.postValue(data)
}
