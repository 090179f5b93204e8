/*
 * Loads the favourites game list for the More product group through the view model's game-list use
 * case, passing no products and no scroll position.
 */
package app.lobby2

import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.ProductGroupType

class FavoriteGamesFetch(
    private val viewModel: PromotionLobbyViewModel
) {
    suspend fun fetch() =
        with(viewModel) {
            val favoritedGame = GameListType.Favorite(ProductGroupType.More)
            gameListUseCase.loadGameList(
                listType = favoritedGame,
                products = emptyList(),
                scrollPosition = null
            )
        }

}
