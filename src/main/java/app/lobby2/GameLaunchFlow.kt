/*
 * Resolves a launch URL for one game product, emitting Loading on refreshFlow first and then the
 * use case's result. The list type sent with the request depends on the currently selected product
 * group.
 */
package app.lobby2

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.GameProduct
import com.v9.app.domain.type.CasinoGameFilterType
import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.MoreGameFilterType
import com.v9.app.domain.type.ProductGroupType
import app.lobby.ProductGroupSwitchMap

class GameLaunchFlow(
    private val viewModel: BaseSportsViewModel,
    private val product: GameProduct,
    private val fromFavourite: Boolean
) {
    suspend fun run() {
        // Looks up the selected group's ordinal in ProductGroupSwitchMap: 1 gives a casino lobby
        // list and 2 gives a more-games lobby list. No selection (-1) or any other entry gives
        // null.
        val gameListType = when (viewModel.mutableSelectedGroup.value?.let { ProductGroupSwitchMap.`$SwitchMap$com$v9$app$domain$type$ProductGroupType`[(it as ProductGroupType).ordinal] } ?: -1) {
            1 -> GameListType.CasinoLobbyGame(CasinoGameFilterType.OTHERGAMES)
            2 -> GameListType.MoreLobbyGame(MoreGameFilterType.TOPTURBOGAMES)
            else -> null
        }

        viewModel.refreshFlow.emit(ApiResult.Loading<Any?>())

        val result = viewModel.launchGameProductInfoUseCase.fetchProductUrlForGame(
            product,
            fromFavourite,
            gameListType
        )

        viewModel.refreshFlow.emit(result)
    }
}
