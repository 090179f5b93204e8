/*
 * Fetches the full product game list with the member's SSO token and stores it in the product view
 * model under the ProductGame(Product.None) key. The call's outcome is returned as a unit
 * response.
 */
package app.lobby

import app.banking2.ProductViewModel
import app.member.GetSsoTokenUseCase
import repository.ProductRepository
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.Product

class AllGameLobbyLoader(
    private val productRepository: ProductRepository,
    private val getSSOTokenUseCase: GetSsoTokenUseCase
) {
    suspend fun fetchAllGames() = (productRepository as ProductViewModel)
        .let { vm ->
            val result = vm.getProductGameList(MemberTokenRequest(getSSOTokenUseCase.getSsoToken()))
            // A null payload or a missing lobby list is stored as an empty list.
            result.whenSuccess { data ->
                vm.putGameList(GameListType.ProductGame(Product.None), data?.lobbyGameList.orEmpty())
            }.toUnitResponse()
        }
}
