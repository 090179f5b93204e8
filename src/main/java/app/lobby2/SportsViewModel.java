/*
 * Extends the sports base view model with the lobby's sport events, promotion categories, game
 * favorites and live match status. Long-running work goes into two job slots: refreshJob for the
 * refresh loop, and liveMatchJob for whichever tab match loop is running. Starting new work in a
 * slot cancels the old job first. Other actions launch one-off coroutines that post to the
 * LiveData here. setActive and the maintenance repository together feed access$canRefresh.
 */
package app.lobby2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import app.banking2.MemberSessionViewModel;
import app.cdn2.AnnouncementViewModel;
import app.euro.viewmodel.ProductEventListLoader;
import app.euro.viewmodel.ProductEventListViewModel;
import app.euro.viewmodel.SpecialLeagueTabViewModel;
import app.imlogin.LoginIMWithSsoUseCase;
import app.inbox.usecase.GetSsoTokenMessageUseCaseAlt;
import app.language.LocaleDetector;
import app.lobby.UpdateFavouriteUseCase;
import app.member.CheckMemberSuspendedUseCase;
import app.member.CurrencyCodeViewModel;
import app.member.GetMemberUseCase;
import app.member.IsMemberLoggedInUseCase;
import app.member.RefreshMemberBalanceUseCase;
import app.promotion.GetPromotionCategoryListUseCase;
import app.promotion.RefreshPromotionUseCase;
import app.splash.SplashRepositoryViewModel;
import app.imlogin.GetProductUrlUseCase;
import app.imlogin.GetProductStatusListUseCase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.Transformations;
import app.tutorial.IsShowTutorialUseCase;
import com.v9.app.data.services.model.response.sports.SportLiveMatchResponse;
import com.v9.app.domain.entity.ProductStatus;
import com.v9.app.domain.entity.SportLobbyTab;


public final class SportsViewModel extends BaseSportsViewModel {

    public final ProductEventListLoader sportLiveMatchListUseCase;
    public final SpecialLeagueTabViewModel sportLobbyTabUseCase;
    public final ProductEventListViewModel sportProductEventListUseCase;
    public final IsShowTutorialUseCase isShowTutorialUseCase;
    public final LoginIMWithSsoUseCase navigateToIMSBKNativeInfoUseCase;
    public final SplashRepositoryViewModel isAppMaintenanceUseCase;
    public final CheckMemberSuspendedUseCase checkMemberIsSuspendUseCase;
    /**
     * Holds only the latest refresh loop; refresh cancels the previous one before storing a new
     * job.
     */
    public Job refreshJob;
    /**
     * Shared by all three tab loaders through startTabLoop, so at most one tab loop is stored here
     * at a time.
     */
    public Job liveMatchJob;
    /**
     * Set by SetActiveCoroutine; it stays false until setActive(true) has run.
     */
    public boolean isActive;
    public final MutableLiveData memberLiveData;
    public final MutableLiveData mutablePromotionCategories;
    public final MutableLiveData promotionCategories;
    public final MutableLiveData mutableGameFavorites;
    public final MutableLiveData gameFavorites;
    public final LiveData promotionCategoryPage;
    public final MutableLiveData mutableSportEvents;
    public final MutableLiveData sportEvents;
    public final MutableLiveData liveMatchStatus;
    /**
     * 5000 ms, that is 5 seconds between reloads.
     */
    public final long refreshIntervalMillis;
    public final MutableSharedFlow refreshFlow2;

    public SportsViewModel(GetPromotionCategoryListUseCase getPromotionCategoryListUseCase, GetMemberUseCase getMemberUseCase, IsMemberLoggedInUseCase isMemberLoggedInUseCase, CurrencyCodeViewModel getMemberCurrencyCodeUseCase, LocaleDetector getLanguageUseCase, GetSsoTokenMessageUseCaseAlt getUnreadMessageCountUseCase, GetProductStatusListUseCase getProductListUseCase, SpecialLeagueTabViewModel getSportLobbyTabUseCase, ProductEventListViewModel getSportProductEventListUseCase, UpdateFavouriteUseCase toggleGameFavoriteUseCase, ProductEventListLoader getSportProductLiveMatchListUseCase, AnnouncementViewModel getSystemAnnouncementUseCase, GetProductUrlUseCase getLaunchGameProductInfoUseCase, LoginIMWithSsoUseCase getNavigateToIMSBKNativeInfoUseCase, IsShowTutorialUseCase isShowTutorialUseCase, RefreshMemberBalanceUseCase getMemberBalanceUseCase, RefreshPromotionUseCase navigateToPromotionDetailUseCase, SplashRepositoryViewModel isAppMaintenanceUseCase, CheckMemberSuspendedUseCase checkMemberIsSuspendUseCase) {
        super(getPromotionCategoryListUseCase, getMemberUseCase, isMemberLoggedInUseCase, getMemberCurrencyCodeUseCase, getLanguageUseCase, getUnreadMessageCountUseCase, getProductListUseCase, toggleGameFavoriteUseCase, getSystemAnnouncementUseCase, getLaunchGameProductInfoUseCase, getMemberBalanceUseCase, navigateToPromotionDetailUseCase);
        Intrinsics.checkNotNullParameter(getPromotionCategoryListUseCase, "getPromotionCategoryListUseCase");
        Intrinsics.checkNotNullParameter(getMemberUseCase, "getMemberUseCase");
        Intrinsics.checkNotNullParameter(isMemberLoggedInUseCase, "isMemberLoggedInUseCase");
        Intrinsics.checkNotNullParameter(getMemberCurrencyCodeUseCase, "getMemberCurrencyCodeUseCase");
        Intrinsics.checkNotNullParameter(getLanguageUseCase, "getLanguageUseCase");
        Intrinsics.checkNotNullParameter(getUnreadMessageCountUseCase, "getUnreadMessageCountUseCase");
        Intrinsics.checkNotNullParameter(getProductListUseCase, "getProductListUseCase");
        Intrinsics.checkNotNullParameter(getSportLobbyTabUseCase, "getSportLobbyTabUseCase");
        Intrinsics.checkNotNullParameter(getSportProductEventListUseCase, "getSportProductEventListUseCase");
        Intrinsics.checkNotNullParameter(toggleGameFavoriteUseCase, "toggleGameFavoriteUseCase");
        Intrinsics.checkNotNullParameter(getSportProductLiveMatchListUseCase, "getSportProductLiveMatchListUseCase");
        Intrinsics.checkNotNullParameter(getSystemAnnouncementUseCase, "getSystemAnnouncementUseCase");
        Intrinsics.checkNotNullParameter(getLaunchGameProductInfoUseCase, "getLaunchGameProductInfoUseCase");
        Intrinsics.checkNotNullParameter(getNavigateToIMSBKNativeInfoUseCase, "getNavigateToIMSBKNativeInfoUseCase");
        Intrinsics.checkNotNullParameter(isShowTutorialUseCase, "isShowTutorialUseCase");
        Intrinsics.checkNotNullParameter(getMemberBalanceUseCase, "getMemberBalanceUseCase");
        Intrinsics.checkNotNullParameter(navigateToPromotionDetailUseCase, "navigateToPromotionDetailUseCase");
        Intrinsics.checkNotNullParameter(isAppMaintenanceUseCase, "isAppMaintenanceUseCase");
        Intrinsics.checkNotNullParameter(checkMemberIsSuspendUseCase, "checkMemberIsSuspendUseCase");
        this.sportLobbyTabUseCase = getSportLobbyTabUseCase;
        this.sportProductEventListUseCase = getSportProductEventListUseCase;
        this.sportLiveMatchListUseCase = getSportProductLiveMatchListUseCase;
        this.navigateToIMSBKNativeInfoUseCase = getNavigateToIMSBKNativeInfoUseCase;
        this.isShowTutorialUseCase = isShowTutorialUseCase;
        this.isAppMaintenanceUseCase = isAppMaintenanceUseCase;
        this.checkMemberIsSuspendUseCase = checkMemberIsSuspendUseCase;
        // Login state comes straight from the auth repository's loggedIn LiveData. The repository
        // is cast to MemberSessionViewModel, so any other type fails with ClassCastException.
        this.memberLiveData = ((MemberSessionViewModel) getMemberUseCase.authRepository).loggedIn;
        // Created with an explicit null, so unlike the no-argument holders it already has a value.
        // Observers are called at once with null, and promotionCategoryPage's mapper first sees
        // null.
        MutableLiveData mutableLiveData = new MutableLiveData(null);
        this.mutablePromotionCategories = mutableLiveData;
        this.promotionCategories = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        this.mutableGameFavorites = mutableLiveData2;
        this.gameFavorites = mutableLiveData2;
        // switchMap hands each promotionCategories value, starting with that null, to
        // LobbyTabLiveDataMapper kind 0 and follows the LiveData it returns.
        this.promotionCategoryPage = Transformations.switchMap(promotionCategories, new LobbyTabLiveDataMapper(this, 0));
        // Has no initial value, so sportEvents observers stay silent until
        // LiveMatchUpdateCoroutine or another poster sets one.
        MutableLiveData mutableLiveData3 = new MutableLiveData();
        this.mutableSportEvents = mutableLiveData3;
        this.sportEvents = mutableLiveData3;
        this.liveMatchStatus = getSportLobbyTabUseCase.getImsRepository().imsEventData;
        // Uses the same no-replay, no-buffer SUSPEND setup as the base flows, so values emitted
        // with no collector are dropped.
        this.refreshFlow2 = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.refreshIntervalMillis = 5000L;
    }

    /**
     * True only while the view model is not active and the maintenance repository is not ready.
     * After setActive(true) it is false; after setActive(false) with ready false it is true; ready
     * true makes it false either way.
     */
    public static final boolean access$canRefresh(SportsViewModel sportsViewModel) {
        return !sportsViewModel.isActive && !sportsViewModel.isAppMaintenanceUseCase.repository.ready;
    }

    @Override
    public final Object refresh(Continuation continuation) {
        // cancel is cooperative: the old loop stops at its next suspension point, so for a moment
        // both loops may run.
        Job job = this.refreshJob;
        if (job != null) {
            job.cancel(null);
        }
        // Returns Unit right after launching, so a caller awaiting refresh does not wait for
        // BannerRefreshLoop kind 1. The loop lives until the next refresh or the scope cancels it.
        this.refreshJob = BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new BannerRefreshLoop(this, 1).run(c));
        return Unit.INSTANCE;
    }

    /**
     * Pauses (true) or resumes (false) the periodic refresh (SetActiveCoroutine).
     */
    public final void setActive(boolean isActive) {
        // setActive returns before the flag changes, so a canRefresh check right after the call
        // may still see the old value.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetActiveCoroutine(this, isActive, null));
    }

    /**
     * Posts the live match the lobby's PiP shows, or toggles it off (LiveMatchUpdateCoroutine).
     */
    public final void sendLiveMatchUpdate(SportLiveMatchResponse liveMatch, boolean isNeedPageRefresh) {
        // The view model is passed in so the coroutine can read checkMemberIsSuspendUseCase and
        // post to mutableSportEvents. isNeedPageRefresh chooses between posting the match as is
        // and toggling it.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LiveMatchUpdateCoroutine(liveMatch, this, isNeedPageRefresh, null));
    }

    /**
     * Posts the chosen lobby tab (SelectTabCoroutine).
     */
    public final void selectTab(SportLobbyTab tab) {
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectTabCoroutine(this, tab, null));
    }

    /**
     * Fetches the product's launch URL onto refreshFlow (ProductUrlFetcher).
     */
    public final Job loadUrl(ProductStatus product) {
        // The returned Job lets the caller cancel or await the fetch. It is not stored, so a new
        // call does not cancel an earlier one.
        return BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new ProductUrlFetcher(this, product).run(c));
    }

    /**
     * The lobby tab's match list, reloaded every refresh interval in liveMatchJob (one tab at a time): people's
     * choice (PeriodicRefreshLoop), live matches (CasinoGameRefreshLoop) and a special league tab (GameListRefreshLoop);
     * site 1, page 0, 1000 records, as the PiP's LiveMatchPoller asks.
     */
    public final void loadPeopleChoiceMatches(int tabTypeId) {
        startTabLoop((scope, c) -> PeriodicRefreshLoopKt.PeriodicRefreshLoop(this, tabTypeId, 1, 0, 1000, c));
    }

    public final void loadLiveMatches(int tabTypeId) {
        // Uses the same site, page and size as the people's choice loop; only the loop class
        // differs.
        startTabLoop((scope, c) -> new CasinoGameRefreshLoop(this, tabTypeId, 1, 0, 1000).run(c));
    }

    public final void loadTabMatches(int tabTypeId) {
        // tabTypeId is passed twice: once as the tab type and again as the fourth loop argument.
        startTabLoop((scope, c) -> new GameListRefreshLoop(this, tabTypeId, 1, tabTypeId, 0, 1000).run(c));
    }

    /**
     * Example: loadLiveMatches(2) followed by loadTabMatches(5) cancels the live match loop for 2
     * and leaves only the GameListRefreshLoop for 5 in liveMatchJob.
     */
    private void startTabLoop(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> loop) {
        Job job = this.liveMatchJob;
        if (job != null) {
            job.cancel(null);
        }
        // viewModelScope cancels this loop when the view model is cleared, so no manual stop is
        // needed at teardown.
        this.liveMatchJob = BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loop);
    }

    /**
     * num may be null, which is what FragmentAction passes. The Job is returned but not stored, so
     * overlapping loads are not cancelled here.
     */
    public final Job loadEvents(Integer num) {
        return BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new LoadingResultFlow(this, num).run(c));
    }
}
