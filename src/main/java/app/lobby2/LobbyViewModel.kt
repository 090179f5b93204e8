/*
 * Exposes casino lobby, favourites and jackpot data as LiveData derived from repository streams,
 * and reloads them on demand. refresh() picks its path by login state: a logged-in member gets the
 * casino lobby and casino favourites loaded concurrently, while a guest gets only the lobby. Each
 * refresh that completes then restarts the status polling job through reloadLobby(), which cancels
 * any earlier job first.
 */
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
import app.cdn2.MappingFunction
import androidx.lifecycle.Transformations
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

/**
 * Most constructor dependencies go straight to BaseSportsViewModel; only the login check, lobby
 * loader, favourites gateway, game-list and jackpot use cases are used here.
 */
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
    val getJackpotBannerUseCase: JackpotBannerUseCase,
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

    /**
     * The member-state check runs only when the lobby source emits, so a later change to
     * mutableMemberState alone does not re-emit; while the member state is null the lobby is null.
     */
    val lobbyItems: LiveData<Any?> =
        // The casino group's sections; a missing group stays null.
        Transformations.map(getCasinoLobbyGameUseCase.productRepository.productGroups) { GameLobbyMapper(0).apply(it) }
            .transform { uiState ->
                if (mutableMemberState.value == null) null
                else uiState
            }

    // Whether the member has favourite casino games (the lobby's favourites tab).
    val favoriteGames: LiveData<Boolean?> =
        Transformations.map(hasAnyFavoritedGameUseCase.productRepository.gameLists) { MappingFunction<Any?, Boolean>(1, ProductGroupType.Casino).apply(it) }

    val jackpotBannerState = getJackpotBannerUseCase.jackpotRepository.jackpotData
    /**
     * Handle of the latest polling job, kept so the next reloadLobby() can cancel it; null until
     * the first reload.
     */
    private var loadJob: Job? = null

    fun reloadLobby() {
        // Cancelling before relaunching stops two polling coroutines from running side by side;
        // viewModelScope also cancels the job when the view model is cleared.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            StatusPollingCoroutine(this@LobbyViewModel).run()
        }
    }

    override suspend fun refresh() {
        if (isMemberLoggedInUseCase.isLoggedIn()) {
            // coroutineScope waits for both child loads, and if either throws it cancels the other
            // and rethrows, so reloadLobby() below is then skipped.
            coroutineScope {
                // The lobby request is started before the favourites request.
                val gameLobby = async { loadGameLobby() }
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
            loadGameLobby()
        }

        // Runs after either branch, so polling restarts on every refresh that completes.
        reloadLobby()
    }

    private suspend fun loadGameLobby() =
        getCasinoLobbyGameUseCase.fetchCasinoLobby()
}
