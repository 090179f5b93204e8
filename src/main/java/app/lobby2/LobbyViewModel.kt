package app.lobby2

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Job
import androidx.lifecycle.viewModelScope
import app.cdn2.AnnouncementViewModel
import app.imlogin.GetProductStatusListUseCase
import app.imlogin.GetProductUrlUseCase
import app.inbox.usecase.GetSsoTokenMessageUseCaseAlt
import app.jackpot.JackpotBannerUseCase
import app.language.LocaleDetector
import app.lobby.CasinoLobbyLoader
import app.lobby.GameLobbyMapper
import app.lobby.ProductGateway
import app.lobby.UpdateFavouriteUseCase
import app.member.CurrencyCodeViewModel
import app.member.GetMemberUseCase
import app.member.IsMemberLoggedInUseCase
import app.member.RefreshMemberBalanceUseCase
import app.promotion.GetPromotionCategoryListUseCase
import app.promotion.RefreshPromotionUseCase
import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.ProductGroupType
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.map as transform

class LobbyViewModel(
    getPromotionCategoryListUseCase: GetPromotionCategoryListUseCase,
    getMemberUseCase: GetMemberUseCase,
    private val isMemberLoggedInUseCase: IsMemberLoggedInUseCase,
    getMemberCurrencyCodeUseCase: CurrencyCodeViewModel,

    getLanguageUseCase: LocaleDetector,
    getUnreadMessageCountUseCase: GetSsoTokenMessageUseCaseAlt,
    getProductListUseCase: GetProductStatusListUseCase,
    toggleGameFavoriteUseCase: UpdateFavouriteUseCase,
    private val getCasinoLobbyGameUseCase: CasinoLobbyLoader,
    hasAnyFavoritedGameUseCase: ProductGateway,
    val getGameListUseCase: app.lobby.LobbyViewModel,
    getSystemAnnouncementUseCase: AnnouncementViewModel,
    private val getJackpotBannerUseCase: JackpotBannerUseCase,
    getLaunchGameProductInfoUseCase: GetProductUrlUseCase,
    getMemberBalanceUseCase: RefreshMemberBalanceUseCase,
    navigateToPromotionDetailUseCase: RefreshPromotionUseCase
) : BaseSportsViewModel(
    getPromotionCategoryListUseCase,
    getMemberUseCase,
    isMemberLoggedInUseCase,
    getMemberCurrencyCodeUseCase,

    getLanguageUseCase,
    getUnreadMessageCountUseCase,
    getProductListUseCase,
    toggleGameFavoriteUseCase,

    getSystemAnnouncementUseCase,
    getLaunchGameProductInfoUseCase,
    getMemberBalanceUseCase,
    navigateToPromotionDetailUseCase

) {

    val lobbyItems: LiveData<LobbyItems?> =
        getCasinoLobbyGameUseCase.productRepository.productGroups
            .transform {
                // A null product group list stays null instead of becoming an empty LobbyItems.
                it?.map { productGroup ->
                    GameLobbyMapper.mapToCasinoLobbyState(
                        productGroup.mapToUiModel(ProductGroupType.Casino)
                    )
                }?.let { items ->
                    LobbyItems(items)
                }
            }
            .transform { uiState ->
                if (mutableMemberState.value == null) null
                else uiState
            }

    val favoriteGames: LiveData<List<Game>?> =
        hasAnyFavoritedGameUseCase.productRepository.gameLists
            .transform {
                // Only the first game list whose group is Casino is used; with none, or a null
                // source, this is null.
                it?.firstOrNull { gameList ->
                    gameList.productGroup == ProductGroupType.Casino
                }?.games
            }

    val jackpotBannerState = getJackpotBannerUseCase.stream
    private var loadJob: Job? = null

    fun reloadLobby() {
        // Cancelling first keeps at most one polling job alive when refresh runs more than once.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            getJackpotBannerUseCase.startPolling()
        }
    }

    /**
     * Lobby data is loaded before jackpot polling restarts, so polling always follows a finished
     * load.
     */
    override suspend fun refresh() {
        if (isMemberLoggedInUseCase.isLoggedIn()) {
            coroutineScope {
                // The lobby request is started before the favourites request.
                val gameLobby = async { loadGameLobby() }
                // Both loads run at once, and if either fails the other is cancelled and the
                // failure is rethrown here.
                awaitAll(
                    async {
                        getGameListUseCase.loadGameList(
                            listType = GameListType.Favorite(ProductGroupType.Casino),
                            products = emptyList(),
                            scrollPosition = null
                        )
                    },
                    gameLobby
                )
            }
        } else {
            // Logged-out members load only the lobby, because favourites are fetched only for
            // logged-in members.
            loadGameLobby()
        }

        reloadLobby()
    }

    private suspend fun loadGameLobby() =
        getCasinoLobbyGameUseCase.fetchCasinoLobby()
}
