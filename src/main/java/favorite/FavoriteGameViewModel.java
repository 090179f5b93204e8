/*
 * Game list view model for the favourite screen, driven by a selected product type.
 * productTypeMutable starts at ALL and is updated by SetProductTypeAction. gameListLive is rebuilt
 * through switchMap whenever the type changes, and getGames exposes it to the shared
 * GameListViewModel machinery.
 */
package favorite;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.member.IsMemberLoggedInUseCase;

import com.v9.app.domain.type.ProductType;

import app.lobby.GameListFunction;
import app.lobby.LobbyViewModel;
import app.lobby.CdnUseCase;
import app.lobby.UpdateFavouriteUseCase;

import app.gamelist.GameListViewModel;

import androidx.lifecycle.Transformations;

import kotlin.jvm.internal.Intrinsics;

import app.game.filter.CdnRepositoryHolder;

import app.imlogin.GetProductUrlUseCase;

public final class FavoriteGameViewModel extends GameListViewModel {
    public final LiveData gameListLive;
    /**
     * Starting at ALL means the switchMap yields a list as soon as gameListLive is observed,
     * before any filter is chosen.
     */
    public final MutableLiveData productTypeMutable = new MutableLiveData(ProductType.ALL);
    public final MutableLiveData productTypeLive;

    public FavoriteGameViewModel(LobbyViewModel lobbyViewModel, UpdateFavouriteUseCase updateFavouriteUseCase, CdnRepositoryHolder cdnRepositoryHolder, IsMemberLoggedInUseCase isMemberLoggedInUseCase, CdnUseCase cdnUseCase, GetProductUrlUseCase getProductUrlUseCase) {
        super(lobbyViewModel, updateFavouriteUseCase, cdnRepositoryHolder, isMemberLoggedInUseCase, cdnUseCase, getProductUrlUseCase);
        Intrinsics.checkNotNullParameter(lobbyViewModel, "getGameListUseCase");
        Intrinsics.checkNotNullParameter(updateFavouriteUseCase, "toggleGameFavoriteUseCase");
        Intrinsics.checkNotNullParameter(cdnRepositoryHolder, "getGameFilterListByGameListTypeUseCase");
        Intrinsics.checkNotNullParameter(isMemberLoggedInUseCase, "isMemberLoggedInUseCase");
        Intrinsics.checkNotNullParameter(cdnUseCase, "getProductBannerUseCase");
        Intrinsics.checkNotNullParameter(getProductUrlUseCase, "getLaunchGameProductInfoUseCase");
        // The same object under a second name; writes to productTypeMutable are what
        // productTypeLive observers see.
        this.productTypeLive = productTypeMutable;
        // switchMap drops the previous type's source and observes only the one produced for the
        // newest type.
        this.gameListLive = Transformations.switchMap(productTypeLive, new GameListFunction(lobbyViewModel, 2));
    }

    @Override
    public final LiveData getGames() {
        return this.gameListLive;
    }
}
