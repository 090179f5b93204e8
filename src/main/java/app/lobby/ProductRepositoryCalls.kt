package app.lobby

import app.banking2.ProductViewModel
import app.banking2.ServiceRequestFunction
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.V9Response
import com.v9.app.data.services.model.request.favorite.GetFavouriteLobbyGameRequest
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import com.v9.app.data.services.model.response.favorite.GetFavoriteLobbyResponse
import com.v9.app.data.services.model.response.lobby.GetCasinoLobbyResponse
import com.v9.app.data.services.model.response.lobby.GetGameLobbyResponse
import com.v9.app.data.services.model.response.lobby.GetMoreLobbyResponse
import com.v9.app.data.services.model.response.lobby.GetSlotLobbyResponse
import repository.ProductRepository

/*
 * The lobby calls the loaders make on the product repository: each sends its request through the
 * repository's RequestExecutor with the LobbyApi call that ServiceRequestFunction's kind names.
 */

@Suppress("UNCHECKED_CAST")
private suspend fun <T> ProductRepository.lobbyCall(kind: Int, request: Any): ApiResult<T> =
    (this as ProductViewModel).let { vm ->
        RequestExecutor.executeForSuccess(
            vm, request, ServiceRequestFunction(kind, vm.productService) as suspend (V9Request<Any>) -> V9Response<*>
        ) as ApiResult<T>
    }

/** Lobby/getlobbyGame: every product's games. */
internal suspend fun ProductRepository.getProductGameList(request: MemberTokenRequest) =
    lobbyCall<GetGameLobbyResponse>(4, request)

/** Lobby/getcasinolobby: the casino lobby's five sections. */
internal suspend fun ProductRepository.getProductCasinoLobby(request: MemberTokenRequest) =
    lobbyCall<GetCasinoLobbyResponse>(5, request)

/** Lobby/getfavouritelobbygame: the member's favourites of one product group. */
internal suspend fun ProductRepository.getFavoriteLobby(request: GetFavouriteLobbyGameRequest) =
    lobbyCall<GetFavoriteLobbyResponse>(6, request)

/** Lobby/getmorelobby: the More lobby's three sections. */
internal suspend fun ProductRepository.getMoreLobby(request: MemberTokenRequest) =
    lobbyCall<GetMoreLobbyResponse>(7, request)

/** Slot/getslotgame: the slot games with their type and feature settings. */
internal suspend fun ProductRepository.getSlotLobby(request: MemberTokenRequest) =
    lobbyCall<GetSlotLobbyResponse>(10, request)
