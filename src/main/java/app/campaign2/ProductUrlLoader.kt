/*
 * Posts a loading state to the view model's euroBanner live data, then posts one final value,
 * either the fetched product URL result or a general failure. The class is a suspend function of a
 * CoroutineScope, so an instance can be passed directly as a coroutine launch block. The scope
 * argument is unused.
 */
package app.campaign2

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.request.product.GetProductURLRequest
import com.v9.app.data.services.model.response.herobanner.GetHeroBannerResponse
import com.v9.app.domain.type.Product
import kotlinx.coroutines.CoroutineScope

// Emits a loading state, then the product URL result for the banner's action extras.
class ProductUrlLoader(
    private val viewModel: CampaignViewModel,
    private val extras: GetHeroBannerResponse.ActionExtras,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.euroBanner.postValue(ApiResult.Loading<Any>())
        val productUseCase = viewModel.launchGameProductInfoUseCase
        // The product id string picks the branch: "12" parses, so the fetch runs with 12, while
        // null or "abc" posts a GeneralError without calling the use case.
        viewModel.euroBanner.postValue(
            if (extras.productId?.toIntOrNull() != null) {
                // Product name of the enum entry whose id matches the banner's product id
                val productName = Product.values()
                    .firstOrNull { it.productId.toString() == extras.productId }
                    ?.productName
                // productName stays null when no Product entry has a matching id. The game id is
                // null when it does not parse, and the SSO token is read before the request is
                // built.
                productUseCase.fetchProductUrl(
                    null,
                    productName,
                    GetProductURLRequest(
                        Integer.parseInt(extras.productId),
                        extras.gameId?.toIntOrNull(),
                        extras.productExtra1,
                        extras.productExtra2,
                        null,
                        null,
                        productUseCase.getSSOTokenUseCase.getSsoToken(),
                    ),
                    null,
                )
            } else {
                ApiResult.Failure<Any>(ResponseError.GeneralError())
            },
        )
    }
}
