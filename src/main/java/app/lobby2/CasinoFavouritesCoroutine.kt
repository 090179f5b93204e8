/*
 * Loads the casino favourite game list through the view model's use case, passing an empty list
 * and a null argument.
 */
package app.lobby2

import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.ProductGroupType

class CasinoFavouritesCoroutine(val viewModel: LobbyViewModel) {

    suspend fun run() =
        viewModel.getGameListUseCase.loadGameList(GameListType.Favorite(ProductGroupType.Casino),
            emptyList(),
            null
        )
}
