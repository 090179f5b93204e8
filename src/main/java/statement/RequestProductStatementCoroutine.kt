/*
 * Passes the dates, product tab and statement id straight to the bet statement detail use case,
 * with fixed trailing arguments true and null.
 */
package statement

import com.v9.app.domain.type.Product

suspend fun requestProductStatement(
    viewModel: BetStatementViewModel,
    fromDate: String,
    activeTab: Product,
    toDate: String,
    statementId: String
) {
    viewModel.getBetStatementDetailUseCase.invoke(
        fromDate,
        activeTab,
        toDate,
        statementId,
        true,
        null
    )
}
