/*
 * Fetches a launch URL for a participating game by emitting Loading and then the use case's result
 * on launchChannel.
 */
package app.promotion.detail

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.product.GetProductURLRequest
import com.v9.app.domain.entity.ParticipateGame

suspend fun PromotionDetailViewModel.productUrlFlow(game: ParticipateGame) {
    launchChannel.emit(ApiResult.Loading<Any>())

    // The request carries the game's product id, game id and game code plus a newly fetched SSO
    // token; the other arguments are passed as null or false.
    val result = launchGameProductInfoUseCase.fetchProductUrl(
        game.gameName,
        null,
        GetProductURLRequest(
            game.productId,
            game.gameId,
            game.gameCode,
            null,
            null,
            false,
            launchGameProductInfoUseCase.getSSOTokenUseCase.getSsoToken()
        ),
        null
    )

    launchChannel.emit(result)
}
