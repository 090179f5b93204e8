package app.lobby

import app.banking2.StandInBackend
import app.language.LocaleDetector
import app.member.GetSsoTokenUseCase
import app.popup.PreferencesStore
import com.v9.app.domain.type.CasinoGameFilterType
import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.ProductGroupType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.ProductRepository

/** The lobby's favourite tab: the member's favourites are stored, then the casino lobby they belong to. */
@RunWith(RobolectricTestRunner::class)
class LobbyViewModelTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun casinoFavouritesLoadTheFavouritesAndTheCasinoLobby() = runBlocking {
        backend.server.addMember("lou", "secret21", 0.0)
        // Only this game is flagged as featured, so it alone must appear in the featured lobby
        // list.
        backend.server.addGame(12, "Slots", """{"gameId":7,"gameName":"Lucky 7","productCategory":"Slot","ranking":1,"isFeatured":true}""")
        backend.server.addGame(12, "Slots", """{"gameId":8,"gameName":"Gold Rush","productCategory":"Slot","ranking":2}""")
        val store = backend.koin.get<PreferencesStore>()
        store.setSsoToken(backend.login("lou", "secret21"))
        val repository = backend.koin.get<ProductRepository>()
        val sso = GetSsoTokenUseCase(store)
        // Marks game 8 in group 12 as a favourite on the backend before the view model loads
        // anything, so Gold Rush is the only favourite.
        UpdateFavouriteUseCase(repository, sso).updateFavourite(8, 12, true, false)
        val viewModel = LobbyViewModel(
            repository, FavoriteLobbyLoader(repository, sso), CasinoLobbyLoader(repository, sso),
            SlotTokenSyncUseCase(repository, sso), SlotTokenRefresher(repository, sso), AllGameLobbyLoader(repository, sso),
            backend.koin.get<LocaleDetector>()
        )
        viewModel.loadGameList(GameListType.Favorite(ProductGroupType.Casino), emptyList(), null)
        val lists = repository.gameLists.value!!
        assertEquals(listOf("Gold Rush"), lists[GameListType.Favorite(ProductGroupType.Casino)]!!.map { it.gameName })
        assertEquals(listOf("Lucky 7"), lists[GameListType.CasinoLobbyGame(CasinoGameFilterType.FEATUREDGAMES)]!!.map { it.gameName })
        // The same load also fills the casino product groups, five of them here.
        assertEquals(5, repository.productGroups.value!![ProductGroupType.Casino]!!.size)
    }
}
