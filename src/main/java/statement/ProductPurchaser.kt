/*
 * Forwards the account, product, transaction id and error message to getBetStatementDetailUseCase,
 * passing false and null as the last two arguments.
 */
package statement

import com.v9.app.domain.type.Product

class ProductPurchaser(
    private val viewModel: CashOutViewModel,
    private val accountId: String,
    private val product: Product,
    private val transactionId: String,
    private val errorMessage: String
) {

    suspend fun purchase() {
        viewModel.getBetStatementDetailUseCase(
            accountId, product, transactionId, errorMessage, false, null)
    }
}
