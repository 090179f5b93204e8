package app.gamelist;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.r0_2;

import app.member.IsMemberLoggedInUseCase;

import com.v9.app.domain.type.GameListType;

import app.lobby.CdnUseCase;
import app.lobby.UpdateFavouriteUseCase;
import app.lobby.LobbyViewModel;
import app.lobby.GameListFunction;

import app.game.filter.CdnRepositoryHolder;

import app.imlogin.GetProductUrlUseCase;

import app.cdn2.MappingFunction;

import app.bet.BetOptionHelper;

import app.common.base.JobCancellingViewModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.j1_2;
import kotlinx.coroutines.s1_2;

/**
 * Holds the game list, search, selection, loading and error state for the game list screen.
 * Several public fields are second names for the same LiveData object.
 */
public class GameListViewModel extends JobCancellingViewModel {

    public final LobbyViewModel gameListUseCase;
    public final UpdateFavouriteUseCase toggleGameFavoriteUseCase;
    public final CdnRepositoryHolder gameFilterListByGameListTypeUseCase;
    public final IsMemberLoggedInUseCase isMemberLoggedInUseCase;
    public final CdnUseCase productBannerUseCase;
    public final GetProductUrlUseCase launchGameProductInfoUseCase;

    public final r0_2 gameListLiveData;
    /**
     * Starts empty and is reassignable, unlike the LiveData fields.
     */
    public List gameList;

    public final kotlinx.coroutines.flow.s_2 searchQueryFlow;
    public final r0_2 loadingState;
    public final r0_2 loading;
    public final r0_2 errorState;
    public final r0_2 error;
    public final p0_2 games;
    public final r0_2 searchQuery;
    public final r0_2 selectedGame;
    public final r0_2 selected;
    public GameListType selectedGameListType;
    public s1_2 searchJob;

    public GameListViewModel(LobbyViewModel getGameListUseCase,
            UpdateFavouriteUseCase toggleGameFavoriteUseCase,
            CdnRepositoryHolder getGameFilterListByGameListTypeUseCase,
            IsMemberLoggedInUseCase isMemberLoggedInUseCase, CdnUseCase getProductBannerUseCase,
            GetProductUrlUseCase getLaunchGameProductInfoUseCase) {

        Intrinsics.checkNotNullParameter(getGameListUseCase, "getGameListUseCase");
        Intrinsics.checkNotNullParameter(toggleGameFavoriteUseCase, "toggleGameFavoriteUseCase");
        Intrinsics.checkNotNullParameter(getGameFilterListByGameListTypeUseCase, "getGameFilterListByGameListTypeUseCase");
        Intrinsics.checkNotNullParameter(isMemberLoggedInUseCase, "isMemberLoggedInUseCase");
        Intrinsics.checkNotNullParameter(getProductBannerUseCase, "getProductBannerUseCase");
        Intrinsics.checkNotNullParameter(getLaunchGameProductInfoUseCase, "getLaunchGameProductInfoUseCase");
        this.gameListUseCase = getGameListUseCase;
        this.toggleGameFavoriteUseCase = toggleGameFavoriteUseCase;
        this.gameFilterListByGameListTypeUseCase = getGameFilterListByGameListTypeUseCase;
        this.isMemberLoggedInUseCase = isMemberLoggedInUseCase;
        this.productBannerUseCase = getProductBannerUseCase;
        this.launchGameProductInfoUseCase = getLaunchGameProductInfoUseCase;

        this.gameListLiveData = new r0_2();
        this.gameList = new ArrayList();

        this.searchQueryFlow = com.bumptech.glide.e_2.g(0, null, 7);

        this.loadingState = new r0_2();
        // loading and loadingState are the same object, so a value posted through loadingState is
        // what observers of loading see. The same holds for error and errorState.
        this.loading = this.loadingState;
        this.errorState = new r0_2();
        this.error = this.errorState;

        // games follows getGameListUseCase.loadingState. Each value passes through
        // GameListFunction and then through MappingFunction, which is bound to this view model.
        this.games = Transformations.switchMap(
                Transformations.map(getGameListUseCase.loadingState, new GameListFunction(getGameListUseCase, 0)),
                new MappingFunction(14, this));

        // The search query starts as an empty string rather than having no value.
        this.searchQuery = new r0_2("");
        // One instance is shared by selectedGame and selected.
        r0_2 mutableSelected = new r0_2();
        this.selectedGame = mutableSelected;
        this.selected = mutableSelected;
    }

    /**
     * The job started here is not stored, so searchGames never touches it.
     */
    public static void launchGameListJob(GameListViewModel viewModel) {
        com.bumptech.glide.e_2.I(BetOptionHelper.scopeOf(viewModel), null, new GameListCoroutine(viewModel, null), 3);
    }

    public final void searchGames(String searchQuery) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        // Only the newest search job is kept in searchJob. Any earlier job is handed c(null)
        // before it is replaced, so quick successive calls leave a single SearchDebounceCoroutine
        // in searchJob.
        j1_2 job = this.searchJob;
        if (job != null) {
            job.c(null);
        }
        this.searchJob = com.bumptech.glide.e_2.I(BetOptionHelper.scopeOf(this), null,
                new SearchDebounceCoroutine(this, searchQuery, null), 3);
    }

    public p0_2 getGames() {
        return this.games;
    }
}
