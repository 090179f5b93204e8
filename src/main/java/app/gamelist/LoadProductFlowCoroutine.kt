/*
 * Publishes a loading result on the view model's product state. It then asks the launch info use
 * case for the game's URL, passing the favourite flag and the current list type, and emits that
 * result on the same flow.
 */
package app.gamelist

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.GameProduct
import com.v9.app.domain.type.GameListType

class LoadProductFlowCoroutine(
    private val viewModel : GameListViewModel, private val product : GameProduct, private val favourite : Boolean
)  {

    suspend fun run() {
        viewModel.productState.emit(ApiResult.Loading<Any?>())
        val flow = (viewModel.productState)
        val listType : GameListType? = viewModel.gameListType
        val result = viewModel.launchGameProductInfoUseCase.fetchProductUrlForGame(product, favourite, listType)
        flow.emit(result)
    }
}
