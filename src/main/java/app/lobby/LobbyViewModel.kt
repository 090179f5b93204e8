/*
 * Holds the lobby's current selection and loading flag and routes a game-list request to the
 * loader that refreshes it. loadGameList first records the list type, products and scroll position
 * and sets loadingState to true. It then dispatches on the GameListType subtype.
 */
package app.lobby

import androidx.lifecycle.MutableLiveData
import app.banking.usecase.PaymentOptionMapper
import app.language.LocaleDetector
import repository.ProductRepository
import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.Product
import com.v9.app.domain.type.ProductGroupType
import com.v9.app.domain.type.ProductType

class LobbyViewModel(
    @JvmField val productRepository: ProductRepository,
    private val getFavoriteLobbyGameUseCase: FavoriteLobbyLoader,
    private val getCasinoLobbyGameUseCase: CasinoLobbyLoader,
    private val getMoreLobbyGameUseCase: SlotTokenSyncUseCase,
    private val getSlotLobbyGameUseCase: SlotTokenRefresher,
    private val getAllGameUseCase: AllGameLobbyLoader,
    @JvmField val languageUseCase: LocaleDetector
) : PaymentOptionMapper() {
    /**
     * This is assigned through value, which LiveData accepts only on the main thread, so
     * loadGameList must run there.
     */
    @JvmField val loadingState = MutableLiveData<Boolean>()
    @JvmField var currentGameId: String? = null
    @JvmField var currentGameList: List<Product> = emptyList()
    @JvmField var currentGame: GameListType? = null

    suspend fun loadGameList(
        listType: GameListType,
        products: List<Product>,
        scrollPosition: String?
    ) = this.let { vm ->
        val gameList = listType
        // The selection is stored before any fetch, so it reflects the request whatever the fetch
        // returns.
        vm.currentGame = gameList
        vm.currentGameList = products
        vm.currentGameId = scrollPosition
        vm.loadingState.value = true
        when (gameList) {
            is GameListType.Favorite -> {
                // After the favourites are fetched, the lobby that owns them is refreshed as well.
                // Casino refreshes the casino lobby, and every other group goes through
                // executeRefresh.
                vm.getFavoriteLobbyGameUseCase.fetchFavoriteLobby(gameList.type)
                // refresh the lobby the favourites belong to
                if (gameList.type != ProductGroupType.Casino) {
                    vm.getMoreLobbyGameUseCase.executeRefresh()
                } else {
                    vm.getCasinoLobbyGameUseCase.fetchCasinoLobby()
                }
            }

            is GameListType.ProductGame -> {
                // A product found in the slot product list triggers refreshToken. Any other
                // product loads the full game list.
                if (ProductType.SLOT.productList.contains(gameList.product)) {
                    vm.getSlotLobbyGameUseCase.refreshToken()
                } else {
                    vm.getAllGameUseCase.fetchAllGames()
                }
            }

            is GameListType.CasinoLobbyGame -> vm.getCasinoLobbyGameUseCase.fetchCasinoLobby()

            is GameListType.MoreLobbyGame -> vm.getMoreLobbyGameUseCase.executeRefresh()
        }
    }
}
