/*
 * Flips a game product's favourite state through the view model's use case and reports progress on
 * the loading state. Loading is set first. The request carries the inverse of isFavourite, so a
 * favourite product is sent false. The result is passed through whenSuccess with the favourite
 * update continuation, and whatever that returns is posted to the loading state.
 */
package app.gamelist

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.domain.entity.GameProduct

import app.common.livedata.setLoading

class ToggleFavouriteCoroutine(
    private val viewModel : GameListViewModel, private val product : GameProduct
)  {

    suspend fun run() {
        viewModel.loadingState.setLoading()
        val liveData = viewModel.loadingState
        val gameId = product.gameId
        val productId = product.productId
        val favourite = !product.isFavourite
        val slotGame = product.isSlotGame
        val api : ApiResult<*> = viewModel.toggleGameFavoriteUseCase.updateFavourite(gameId, productId, favourite, slotGame) as ApiResult<*>
        val successResult = (api).whenSuccess { FavouriteUpdateContinuation(viewModel, null).invokeSuspend(Unit) }
        val result = (successResult)
        liveData.postValue(result)
    }
}
