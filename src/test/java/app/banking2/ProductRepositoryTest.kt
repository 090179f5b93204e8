/*
 * Drives the lobby calls through the Koin ProductRepository, cast to ProductViewModel, whose send
 * makes each productService call the way the app's use cases do, against the backend started by
 * the StandInBackend rule. Each test first sets up the server (member, game, maintenance or
 * connectivity) and signs in when it needs a token. It then reads the ApiResult by casting it, so
 * a Success where a Failure was expected, or the reverse, throws and fails the test. A favourite
 * is checked both in its own list and in the lobby.
 */
package app.banking2

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.request.favorite.GetFavouriteLobbyGameRequest
import com.v9.app.data.services.model.request.favorite.UpdateFavouriteLobbyGameRequest
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import com.v9.app.data.services.model.request.product.GetProductURLRequest
import com.v9.app.data.services.model.response.favorite.GetFavoriteLobbyResponse
import com.v9.app.data.services.model.response.lobby.GetCasinoLobbyResponse
import com.v9.app.data.services.model.response.product.GetProductURLResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.ProductRepository

/** The lobby (ProductViewModel over LobbyApi): games, favourites and game launch. */
@RunWith(RobolectricTestRunner::class)
class ProductRepositoryTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * A getter, so each read looks up Koin again; the tests read it once into repo so the receiver
     * of send and the service used in the lambda are the same object.
     */
    private val repository get() = backend.koin.get<ProductRepository>() as ProductViewModel

    /**
     * Product 12 in category Slots gets game 7, marked featured and play-for-fun; the lobby test
     * needs isFeatured to find it in featuredGamesList, and the guest test needs
     * isSupportPlayForFun.
     */
    private fun addGame() = backend.server.addGame(
        12, "Slots", """{"gameId":7,"gameName":"Lucky 7","productCategory":"Slot","ranking":1,"isFeatured":true,"isSupportPlayForFun":true}""")

    @Test
    fun aFavouriteShowsInTheLobbyAndItsList() = runBlocking {
        backend.server.addMember("pia", "secret15", 0.0)
        addGame()
        val token = backend.login("pia", "secret15")
        val repo = repository
        // Uses the same 12 and 7 the game was added under, so the favourite points at Lucky 7.
        repo.send(UpdateFavouriteLobbyGameRequest(token, 12, 7, 1)) { repo.productService.updateFavouriteLobbyGame(it) } as ApiResult.Success
        val favourites = repo.send(GetFavouriteLobbyGameRequest(token, 1)) { repo.productService.getFavouriteLobbyGame(it) } as ApiResult.Success
        assertEquals("Lucky 7", (favourites.data as GetFavoriteLobbyResponse).favouriteGameList.single()!!.gameName)
        val lobby = repo.send(MemberTokenRequest(token)) { repo.productService.getCasinoLobby(it) } as ApiResult.Success
        assertTrue((lobby.data as GetCasinoLobbyResponse).featuredGamesList.single().isFavourite)
    }

    @Test
    fun aGuestPlaysForFunOnlyAndMustLogInForMoney() = runBlocking {
        addGame()
        val repo = repository
        // The two requests differ only in the boolean: true returns a URL containing fun=1 with no
        // token at all, false is refused with LoginRequired.
        val forFun = repo.send(GetProductURLRequest(12, 7, null, null, null, true, "")) { repo.productService.getProductUrl(it) } as ApiResult.Success
        assertTrue((forFun.data as GetProductURLResponse).result.contains("fun=1"))
        val forMoney = repo.send(GetProductURLRequest(12, 7, null, null, null, false, "")) { repo.productService.getProductUrl(it) } as ApiResult.Failure
        assertEquals(ErrorCode.LoginRequired, (forMoney.error as ResponseError.GeneralError).errorCode)
    }

    @Test
    fun maintenanceComesBeforeTheLobby() = runBlocking {
        backend.server.setMaintenance(true, "Scheduled")
        val repo = repository
        // An empty token still yields Maintenance, so the maintenance flag is answered before any
        // session check.
        val result = repo.send(MemberTokenRequest("")) { repo.productService.getCasinoLobby(it) } as ApiResult.Failure
        assertTrue(result.error is ResponseError.Maintenance)
    }

    @Test
    fun offlineLobbyIsNoInternetConnection() = runBlocking {
        backend.online(false)
        val repo = repository
        val result = repo.send(MemberTokenRequest("")) { repo.productService.getCasinoLobby(it) } as ApiResult.Failure
        assertTrue(result.error is ResponseError.NoInternetConnection)
    }
}
