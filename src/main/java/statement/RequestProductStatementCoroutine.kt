package statement

import com.v9.app.domain.type.Product

suspend fun requestProductStatement(
    viewModel: ProductSelectionViewModel,
    fromDate: String,
    activeTab: Product,
    toDate: String,
    statementId: String
) {
    // The request is passed through unchanged, apart from the fixed true and null trailing
    // arguments.
    viewModel.betStatementDetailUseCase.requestStatement(
        fromDate,
        activeTab,
        toDate,
        statementId,
        true,
        null
    )
}
