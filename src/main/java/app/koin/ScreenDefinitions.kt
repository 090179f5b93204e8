package app.koin

import app.banking2.ImsViewModel
import app.cdn2.AnnouncementViewModel
import app.game.filter.CdnRepositoryHolder
import app.cdn2.CdnRepositoryHolder as AnnouncementCdnHolder
import app.lobby.AllGameLobbyLoader
import app.lobby.CdnUseCase
import app.lobby.CasinoLobbyLoader
import app.lobby.FavoriteLobbyLoader
import app.lobby.LobbyViewModel
import app.lobby.ProductGateway
import app.lobby.SlotTokenRefresher
import app.lobby.SlotTokenSyncUseCase
import app.lobby.UpdateFavouriteUseCase
import app.jackpot.JackpotBannerUseCase
import app.member.CheckMemberSuspendedUseCase
import app.promotion.GetPromotionCategoryListUseCase
import app.promotion.RefreshPromotionUseCase
import app.tutorial.IsShowTutorialUseCase
import app.splash.ConnectivityViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf

/**
 * Definitions that the app's screens and requests resolve and that no module of the app's start defined: the network
 * check every request makes (HeaderInterceptor), the product and Euro screens' IMS feed, casino lobby, member check,
 * promotion categories, favourites, game filters,
 * announcements, jackpot banner and tutorial flag. Added to AppGlobals.sessionFlags, which V9App loads.
 */
fun Module.screenDefinitions() {
    factoryOf(::ConnectivityViewModel)
    factoryOf(::ImsViewModel)
    factoryOf(::CheckMemberSuspendedUseCase)
    factoryOf(::GetPromotionCategoryListUseCase)
    factoryOf(::FavoriteLobbyLoader)
    factoryOf(::CasinoLobbyLoader)
    factoryOf(::SlotTokenSyncUseCase)
    factoryOf(::SlotTokenRefresher)
    factoryOf(::AllGameLobbyLoader)
    factoryOf(::LobbyViewModel)
    factoryOf(::UpdateFavouriteUseCase)
    factoryOf(::ProductGateway)
    factoryOf(::CdnRepositoryHolder)
    factoryOf(::AnnouncementCdnHolder)
    factoryOf(::CdnUseCase)
    factoryOf(::AnnouncementViewModel)
    factoryOf(::JackpotBannerUseCase)
    factoryOf(::RefreshPromotionUseCase)
    factoryOf(::IsShowTutorialUseCase)
}
