/*
 * Fetches the launch URL for a product status, emitting Loading on refreshFlow before the request
 * and the use case's result after it.
 */
package app.lobby2

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.product.GetProductURLRequest
import com.v9.app.domain.entity.ProductStatus

class ProductUrlFetcher(private val viewModel: BaseSportsViewModel, private val status: ProductStatus) {
    suspend fun run() {
        viewModel.refreshFlow.emit(ApiResult.Loading<Any?>())
        val useCase = viewModel.launchGameProductInfoUseCase
        // The request carries only the product id and an SSO token, which is read from the use
        // case's token provider before the call.
        val result = useCase.fetchProductUrl(
            null,
            status.product.productName,
            GetProductURLRequest(
                status.productId,
                null,
                null,
                null,
                null,
                null,
                useCase.getSSOTokenUseCase.getSsoToken()
            ),
            null
        )
        viewModel.refreshFlow.emit(result)
    }
}
