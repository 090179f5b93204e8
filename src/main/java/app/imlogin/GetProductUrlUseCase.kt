/*
 * Requests a game product's launch URL for a member and returns either launch info or a failure.
 * fetchProductUrl checks whether the member is suspended and stops if that check fails. It then
 * sends the URL request, and if a failed response reports maintenance, it confirms this against
 * the product status list before returning a maintenance failure. fetchProductUrlForGame builds
 * the request from a GameProduct and delegates to fetchProductUrl.
 */
package app.imlogin

import app.common.base.UseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.Maintenance
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.base.toNewResponse
import com.v9.app.data.services.model.request.product.GetProductURLRequest
import com.v9.app.domain.entity.GameProduct
import com.v9.app.domain.type.CurrencyCodeType
import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.Product
import app.banking2.ProductViewModel
import app.common.base.RequestExecutor
import app.lobby.LobbyViewModel
import app.member.CheckMemberSuspendedUseCase
import app.member.CurrencyCodeViewModel
import app.member.GetSsoTokenUseCase
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.response.product.GetProductURLResponse
import com.v9.app.domain.entity.LaunchGameProductInfo
import repository.ProductRepository

/**
 * The currency and lobby collaborators are held as view-model types but used here only for their
 * currency lookup and game-list reload.
 */
class GetProductUrlUseCase(
    val productRepository: ProductRepository,
    val getSSOTokenUseCase: GetSsoTokenUseCase,
    val getProductListUseCase: GetProductStatusListUseCase,
    val checkMemberIsSuspendUseCase: CheckMemberSuspendedUseCase,
    val getMemberCurrencyCodeUseCase: CurrencyCodeViewModel,
    val getGameListUseCase: LobbyViewModel,
) : UseCase() {
    /**
     * The flag computed first is true only when the member's currency matches VND ignoring case
     * and the request's productId is one of the eight listed products; it is handed to
     * LaunchProductMapper.
     */
    suspend fun fetchProductUrl(
        gameName: String?,
        position: Int?,
        productUrlRequest: GetProductURLRequest,
        queryType: GameListType?
    ): ApiResult<*> {
        // flag VND members opening one of these products
        val item = ((productUrlRequest.productId) in if (getMemberCurrencyCodeUseCase.getCurrencyCode().equals(CurrencyCodeType.VND.code, ignoreCase = true)) listOf(
            Product.IBCVelderio,
            Product.IBCESports,
            Product.IBCVirtualSports,
            Product.IBCLottery,
            Product.IMVelderio,
            Product.AGLive,
            Product.MicroGaming,
            Product.PGSlot,
        ).map { it.productId } else emptyList())

        // get member status
        val result = checkMemberIsSuspendUseCase.checkMemberSuspended()
        // The suspension result is converted with null data and returned before any URL request is
        // sent.
        if (result is ApiResult.Failure) return result.toNewResponse(null)

        // get url
        val repository = productRepository as ProductViewModel
        // The cast succeeds only if the injected repository is a ProductViewModel; otherwise it
        // throws ClassCastException.
        val api = repository.productService
        @Suppress("UNCHECKED_CAST")
        val result1 = RequestExecutor.executeForSuccess(repository, productUrlRequest) {
            api.getProductUrl(it as V9Request<GetProductURLRequest>)
        } as ApiResult<GetProductURLResponse>
        // Response data is read only from a failed result, so the maintenance path below is
        // reached only when the URL call fails.
        val urlResponse = if (result1 is ApiResult.Failure) result1.data else null

        // check the product status if the url is under maintenance
        if (urlResponse != null && urlResponse.isMaintenance) {
            val result2 = getProductListUseCase.fetchProductList()
            val product = if (result2 is ApiResult.Success) {
                result2.data?.find { it.productId == productUrlRequest.productId }
            } else {
                null
            }
            // Maintenance is reported only when both the URL response and the product list agree;
            // a failed list fetch or a missing product falls through to the mapping step.
            if (product != null && product.isMaintenance) {
                val maintenance = Maintenance(
                    product.maintenanceScheduleEndTime.orEmpty(),
                    true,
                    product.maintenanceScheduleStartTime.orEmpty(),
                    product.maintenanceType.orEmpty()
                )
                // refresh game list
                if (queryType != null) {
                    // The game list is reloaded only when the caller passed a list type.
                    getGameListUseCase.loadGameList(queryType, emptyList(), null)
                }
                // The failure carries an empty message plus the product's schedule, with missing
                // times and type replaced by empty strings.
                return ApiResult.Failure<Nothing>(ResponseError.Maintenance("", maintenance, true), null)
            }
        }

        // map the url response
        @Suppress("UNCHECKED_CAST")
        return result1.mapSuccess(LaunchProductMapper(gameName, position, productUrlRequest, item, null) as suspend (GetProductURLResponse?) -> LaunchGameProductInfo?)
    }

    suspend fun fetchProductUrlForGame(
        gameProduct: GameProduct,
        isOpenDemo: Boolean,
        currentGameListType: GameListType?,
    ): ApiResult<*> {
        // partnerKey1 falls back to gameCode when null, and the SSO token is read at request time.
        val req = GetProductURLRequest(
            gameProduct.productId,
            gameProduct.gameId,
            gameProduct.partnerKey1 ?: gameProduct.gameCode,
            gameProduct.partnerKey2,
            gameProduct.partnerKey3,
            isOpenDemo,
            getSSOTokenUseCase.getSsoToken(),
        )
        // Position is passed as null because a GameProduct carries none.
        return fetchProductUrl(gameProduct.gameName, null, req, currentGameListType)
    }
}
