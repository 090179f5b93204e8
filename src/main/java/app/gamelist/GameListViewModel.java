/*
 * Backs a game list screen. It keeps the use cases it is given and turns the lobby's loading state
 * into the games LiveData. It also starts coroutines in the view model scope for fetching,
 * debounced search, launching a game and building filters. Each coroutine is a separate class that
 * is handed this view model, so those classes read and write its public fields directly (items,
 * itemsLive, productState, loadJob, searchJob, gameListType and the LiveData holders). searchGames
 * cancels the previous searchJob before each new search, and refresh keeps its job in loadJob.
 */
package app.gamelist;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.Job;

import app.member.IsMemberLoggedInUseCase;

import com.v9.app.domain.type.GameListType;

import app.lobby.CdnUseCase;
import app.lobby.UpdateFavouriteUseCase;
import app.lobby.LobbyViewModel;
import app.lobby.GameListFunction;

import app.game.filter.CdnRepositoryHolder;

import app.imlogin.GetProductUrlUseCase;

import app.cdn2.MappingFunction;


import app.common.base.JobCancellingViewModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.List;


public class GameListViewModel extends JobCancellingViewModel {

    public final LobbyViewModel gameListUseCase;
    public final UpdateFavouriteUseCase toggleGameFavoriteUseCase;
    public final CdnRepositoryHolder gameFilterListByGameListTypeUseCase;
    public final IsMemberLoggedInUseCase isMemberLoggedInUseCase;
    public final CdnUseCase productBannerUseCase;
    public final GetProductUrlUseCase launchGameProductInfoUseCase;

    /**
     * Starts with no value, while items starts as an empty list; items is not final, so code
     * outside this class can replace the list as well as fill it.
     */
    public final MutableLiveData itemsLive;
    public List items;

    /**
     * Built with no replay and no extra buffer, so a launch info reaches only collectors active
     * when it is emitted. A collector that starts later never sees an earlier value, and emit
     * waits until the active collectors have taken the value.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow productState;
    /**
     * loading and error below are the same objects as loadingState and errorState under a second
     * name, so a write through either name reaches the same observers.
     */
    public final MutableLiveData loadingState;
    public final MutableLiveData loading;
    public final MutableLiveData errorState;
    public final MutableLiveData error;
    public final LiveData games;
    public final MutableLiveData searchQuery;
    /** The product's banner from the CDN config (null when it has none), set once the list type is known. */
    public final MutableLiveData bannerUrlLive = new MutableLiveData();
    /**
     * selectedGame and selected share the one MutableLiveData built in the constructor.
     */
    public final MutableLiveData selectedGame;
    public final MutableLiveData selected;
    /**
     * The constructor does not set this, so it stays null until some other code assigns it.
     */
    public GameListType gameListType;
    /**
     * searchGames writes searchJob and refresh writes loadJob; both are null until then.
     */
    public Job searchJob;
    public Job loadJob;

    public GameListViewModel(LobbyViewModel getGameListUseCase,
            UpdateFavouriteUseCase toggleGameFavoriteUseCase,
            CdnRepositoryHolder getGameFilterListByGameListTypeUseCase,
            IsMemberLoggedInUseCase isMemberLoggedInUseCase, CdnUseCase getProductBannerUseCase,
            GetProductUrlUseCase getLaunchGameProductInfoUseCase) {

        // Every argument is checked before any field is set, so a null use case fails at
        // construction, naming the parameter, instead of later inside a coroutine.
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

        this.itemsLive = new MutableLiveData();
        this.items = new ArrayList();

        this.productState = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

        this.loadingState = new MutableLiveData();
        this.loading = this.loadingState;
        this.errorState = new MutableLiveData();
        this.error = this.errorState;

        // games follows getGameListUseCase.loadingState. Each value passes through
        // GameListFunction and then through MappingFunction, which is bound to this view model.
        // (GameListFunction 0 gives a LiveData, so it is the switchMap; MappingFunction 14 takes its lists.)
        this.games = Transformations.map(
                Transformations.switchMap(getGameListUseCase.loadingState, new GameListFunction(getGameListUseCase, 0)),
                new MappingFunction(14, this));

        // The query starts as an empty string rather than null, so observers can read it before
        // any search has run.
        this.searchQuery = new MutableLiveData("");
        MutableLiveData mutableSelected = new MutableLiveData();
        this.selectedGame = mutableSelected;
        this.selected = mutableSelected;
    }

    /**
     * Starts a fetch without storing the Job, so unlike refresh nothing held by this view model
     * can cancel it. It ends when the fetch finishes or when the view model scope is cancelled.
     */
    public static void launchGameListJob(GameListViewModel viewModel) {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new FetchGameListCoroutine(viewModel).run((kotlin.coroutines.Continuation) continuation));
    }

    /**
     * Fetches the list again; the job is kept in loadJob, so a newer filter or banner can cancel it first.
     */
    public static void refresh(GameListViewModel viewModel) {
        // Overwrites loadJob with the new job; a job already held in loadJob is replaced here, not
        // cancelled.
        viewModel.loadJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new FetchGameListCoroutine(viewModel).run((kotlin.coroutines.Continuation) continuation));
    }

    public final void searchGames(String searchQuery) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        // Cancelling the previous search first keeps only the latest query's coroutine alive. For
        // example, typing "a" and then "ab" cancels the "a" job and leaves the "ab" one. On the
        // first call searchJob is null and nothing is cancelled.
        Job job = this.searchJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        this.searchJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new SearchDebounceCoroutine(this, searchQuery).run((kotlin.coroutines.Continuation) continuation));
    }

    /**
     * Builds the filter groups (sort orders, products, game types, features) from a loaded game list into items and
     * itemsLive; MappingFunction runs it in the view model's scope while no filter is built yet.
     */
    /** Launches a game of the list (for fun when isFreePlay): the launch info goes to productState. */
    public final void launchProductGame(com.v9.app.domain.entity.GameProduct product, boolean isFreePlay) {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new LoadProductFlowCoroutine(this, product, isFreePlay).run((kotlin.coroutines.Continuation) continuation));
    }

    /**
     * Calls the continuation's invokeSuspend directly on the calling thread with a null completion
     * instead of launching it, so this returns once that body returns or first suspends.
     */
    public final void buildFilterOptions(List gameList) {
        new BuildFilterOptionsContinuation(this, gameList, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * Returns the games LiveData built once in the constructor.
     */
    public LiveData getGames() {
        return this.games;
    }
}
