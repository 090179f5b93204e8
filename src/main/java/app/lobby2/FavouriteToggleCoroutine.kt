/*
 * Flips a game product's favourite flag on the server and publishes the result as member state.
 * The state is set to loading first, then to the value that whenSuccess returns after
 * FavouriteUpdateHandler processes a successful response.
 */
package app.lobby2

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.domain.entity.GameProduct
import com.v9.app.data.services.model.response.favorite.UpdateFavouriteLobbyGameResponse
import app.common.livedata.setLoading

class FavouriteToggleCoroutine(
    val owner: BaseSportsViewModel,
    val product: GameProduct
) {
    suspend fun run() {
        owner.mutableMemberState.setLoading()
        val requestInfo = owner

        // Sends the negation of the current flag, so a favourite is removed and a non-favourite is
        // added.
        val response = requestInfo.toggleGameFavoriteUseCase.updateFavourite(
            product.gameId,
            product.productId,
            !product.isFavourite,
            product.isSlotGame
        ) as ApiResult<Any?>

        val handled = response.whenSuccess { result ->
            FavouriteUpdateHandler(requestInfo).handle(result as UpdateFavouriteLobbyGameResponse)
        }

        requestInfo.mutableMemberState.setValue(handled)
    }
}
