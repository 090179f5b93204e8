package app.promotion.detail

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.product.GetProductURLRequest
import com.v9.app.domain.entity.ParticipateGame

suspend fun PromotionDetailViewModel.productUrlFlow(game: ParticipateGame) {
    // Loading is emitted first; the result, success or error, is always emitted afterwards.
    productUrlState.emit(ApiResult.Loading())

    // Only the game's identifying fields and the current SSO token are supplied; the other
    // arguments are passed as null or false.
    val result = productUrlUseCase.invoke(
        game.gameName,
        null,
        GetProductURLRequest(
            game.productId,
            game.gameId,
            game.gameCode,
            null,
            null,
            false,
            productUrlUseCase.tokenUseCase.getSsoToken()
        ),
        null
    )

    productUrlState.emit(result)
}
