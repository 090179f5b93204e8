/*
 * Refetches the product list through the view model's product list use case.
 */
package app.lobby2

class SessionCheckJob(private val viewModel: BaseSportsViewModel) {
    suspend fun run() {
        viewModel.productListUseCase.fetchProductList()
    }
}
