/*
 * Fetches the member's favourite games for one product group and stores the non-null entries in
 * the product view model under a Favorite key for that group. The group is sent to the request as
 * a numeric code.
 */
package app.lobby

import app.banking2.ProductViewModel
import app.member.GetSsoTokenUseCase
import repository.ProductRepository
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.favorite.GetFavouriteLobbyGameRequest
import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.ProductGroupType

class FavoriteLobbyLoader(
    private val productRepository: ProductRepository,
    private val getSSOTokenUseCase: GetSsoTokenUseCase
) {
    suspend fun fetchFavoriteLobby(groupType: ProductGroupType) =
        (productRepository as ProductViewModel).let { vm ->
            val result = vm.getFavoriteLobby(
                GetFavouriteLobbyGameRequest(
                    getSSOTokenUseCase.getSsoToken(),
                    // numeric group code expected by the favourite lobby request
                    when (groupType) {
                        // For example, Casino sends 1, More sends 2, and any other group sends 0.
                        ProductGroupType.Casino -> 1
                        ProductGroupType.More -> 2
                        else -> 0
                    }
                )
            )
            // Null entries inside the list are removed, and a null list or payload becomes an
            // empty list.
            result.whenSuccess { data ->
                vm.putGameList(
                    GameListType.Favorite(groupType), data?.favouriteGameList.orEmpty().filterNotNull()
                )
            }.toUnitResponse()
        }
}
