/*
 * Backs the home screen by holding use cases and re-exposing their LiveData; login state, member,
 * campaign and euro banner data are shared with the injected sources, not created here. Two shared
 * flows with no replay and no buffer are built for campaign events. stateSource feeds uiState
 * through switchMap. getCampaigns keeps a single loader in job and cancels the earlier one, while
 * refreshBalance, setPaused and fetchBanners each launch an independent coroutine in
 * viewModelScope per call.
 */
package app.campaign2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableSharedFlow;

import app.cdn2.MappingFunction;
import app.cdn3.SbkCoverVideoUrlUseCase;
import app.campaign.CampaignDataViewModel;
import app.common.base.JobCancellingViewModel;
import app.euro.home.BannerViewModel;
import app.imlogin.GetProductStatusListUseCase;
import app.imlogin.GetProductUrlUseCase;
import app.imlogin.LoginIMWithSsoUseCase;
import app.inbox.usecase.GetSsoTokenMessageUseCaseAlt;
import app.language.LocaleDetector;
import app.member.CheckMemberSuspendedUseCase;
import app.member.CurrencyCodeViewModel;
import app.member.GetMemberUseCase;
import app.member.GetSsoTokenUseCase;
import app.member.IsMemberLoggedInUseCase;
import app.member.RefreshMemberBalanceUseCase;
import app.promotion.GetPromotionCategoryListUseCase;
import app.banking2.MemberSessionViewModel;
import app.banking2.EuroViewModel;
import app.splash.SplashRepositoryViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Transformations;

public final class CampaignViewModel extends JobCancellingViewModel {
    public final IsMemberLoggedInUseCase isMemberLoggedInUseCase;
    public final CurrencyCodeViewModel currencyUseCase;
    public final LocaleDetector languageUseCase;
    public final LoginIMWithSsoUseCase navigateToIMSBKNativeInfoUseCase;
    public final GetSsoTokenUseCase memberTokenUseCase;
    public final RefreshMemberBalanceUseCase memberBalanceUseCase;
    public final app.campaign.CampaignViewModel campaignUseCase;
    public final CampaignDataViewModel campaignWebUrlUseCase;
    public final SbkCoverVideoUrlUseCase sbkCoverVideoUrlUseCase;
    public final GetProductUrlUseCase launchGameProductInfoUseCase;
    /**
     * Same LiveData object as the auth repository's loggedIn, so isMemberLoggedIn always sees the
     * repository's latest value.
     */
    public final MutableLiveData memberLoginState;
    public final MutableLiveData member;
    public final MutableLiveData campaignLiveData;
    public final MutableLiveData euroBanner;
    /**
     * With zero replay, zero extra buffer and SUSPEND, emit suspends until every subscriber takes
     * the value; with no subscribers, the value is dropped.
     */
    public final MutableSharedFlow campaignEvents;
    public final MutableSharedFlow campaignRefreshEvents;
    /**
     * Input of uiState, written by CampaignUrlUpdater when fetchBanners is called.
     */
    public final MutableLiveData stateSource;
    /**
     * switchMap makes uiState follow whichever LiveData MappingFunction returns for the latest
     * stateSource value, updating only while uiState has active observers.
     */
    public final LiveData uiState;
    public final GetPromotionCategoryListUseCase promotionCategoryListUseCase;
    public final GetMemberUseCase getMemberUseCase;
    /**
     * Handle of the most recent getCampaigns launch; null until the first call.
     */
    public Job job;
    public Job memberJob;

    public CampaignViewModel(
            GetPromotionCategoryListUseCase getPromotionCategoryListUseCase,
            GetMemberUseCase getMemberUseCase,
            IsMemberLoggedInUseCase isMemberLoggedInUseCase,
            CurrencyCodeViewModel getCurrencyUseCase,
            LocaleDetector getLanguageUseCase,
            LoginIMWithSsoUseCase getNavigateToIMSBKNativeInfoUseCase,
            GetSsoTokenMessageUseCaseAlt getUnreadMessageCountUseCase,
            GetProductStatusListUseCase getProductListUseCase,
            GetSsoTokenUseCase getMemberTokenUseCase,
            RefreshMemberBalanceUseCase getMemberBalanceUseCase,
            app.campaign.CampaignViewModel campaignUseCase,
            CampaignDataViewModel getCampaignWebUrlUseCase,
            SbkCoverVideoUrlUseCase getSBKCoverVideoUrlUseCase,
            CheckMemberSuspendedUseCase checkMemberIsSuspendUseCase,
            GetProductUrlUseCase getLaunchGameProductInfoUseCase,
            BannerViewModel euroBannerUseCase,
            SplashRepositoryViewModel isAppMaintenanceUseCase) {
        super();
        // Each check fails fast with an exception naming the parameter, including checks on
        // dependencies that are not stored in a field.
        Intrinsics.checkNotNullParameter(getPromotionCategoryListUseCase, "getPromotionCategoryListUseCase");
        Intrinsics.checkNotNullParameter(getMemberUseCase, "getMemberUseCase");
        Intrinsics.checkNotNullParameter(isMemberLoggedInUseCase, "isMemberLoggedInUseCase");
        Intrinsics.checkNotNullParameter(getCurrencyUseCase, "getCurrencyUseCase");
        Intrinsics.checkNotNullParameter(getLanguageUseCase, "getLanguageUseCase");
        Intrinsics.checkNotNullParameter(getNavigateToIMSBKNativeInfoUseCase, "getNavigateToIMSBKNativeInfoUseCase");
        Intrinsics.checkNotNullParameter(getUnreadMessageCountUseCase, "getUnreadMessageCountUseCase");
        Intrinsics.checkNotNullParameter(getProductListUseCase, "getProductListUseCase");
        Intrinsics.checkNotNullParameter(getMemberTokenUseCase, "getMemberTokenUseCase");
        Intrinsics.checkNotNullParameter(getMemberBalanceUseCase, "getMemberBalanceUseCase");
        Intrinsics.checkNotNullParameter(campaignUseCase, "campaignUseCase");
        Intrinsics.checkNotNullParameter(getCampaignWebUrlUseCase, "getCampaignWebUrlUseCase");
        Intrinsics.checkNotNullParameter(getSBKCoverVideoUrlUseCase, "getSBKCoverVideoUrlUseCase");
        Intrinsics.checkNotNullParameter(checkMemberIsSuspendUseCase, "checkMemberIsSuspendUseCase");
        Intrinsics.checkNotNullParameter(getLaunchGameProductInfoUseCase, "getLaunchGameProductInfoUseCase");
        Intrinsics.checkNotNullParameter(euroBannerUseCase, "euroBannerUseCase");
        Intrinsics.checkNotNullParameter(isAppMaintenanceUseCase, "isAppMaintenanceUseCase");
        this.promotionCategoryListUseCase = getPromotionCategoryListUseCase;
        this.getMemberUseCase = getMemberUseCase;
        this.isMemberLoggedInUseCase = isMemberLoggedInUseCase;
        this.currencyUseCase = getCurrencyUseCase;
        this.languageUseCase = getLanguageUseCase;
        this.navigateToIMSBKNativeInfoUseCase = getNavigateToIMSBKNativeInfoUseCase;
        this.memberTokenUseCase = getMemberTokenUseCase;
        this.memberBalanceUseCase = getMemberBalanceUseCase;
        this.campaignUseCase = campaignUseCase;
        this.campaignWebUrlUseCase = getCampaignWebUrlUseCase;
        this.sbkCoverVideoUrlUseCase = getSBKCoverVideoUrlUseCase;
        this.launchGameProductInfoUseCase = getLaunchGameProductInfoUseCase;
        new MutableLiveData();
        // The cast needs authRepository to be a MemberSessionViewModel at runtime, otherwise
        // construction throws ClassCastException; the same holds for euroRepository below.
        this.memberLoginState = ((MemberSessionViewModel) getMemberUseCase.authRepository).loggedIn;
        this.member = getMemberUseCase.getMemberState();
        this.campaignLiveData = campaignUseCase.getCampaignLiveData();
        this.euroBanner = ((EuroViewModel) euroBannerUseCase.euroRepository).first;
        this.campaignEvents = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.campaignRefreshEvents = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        new MutableLiveData();
        this.stateSource = new MutableLiveData();
        // Built last, after stateSource exists, because switchMap needs a non-null source;
        // MappingFunction is given this view model.
        this.uiState = Transformations.switchMap(this.stateSource, new MappingFunction(11, this));
    }

    /**
     * A null value, before the repository has set anything, counts as logged out.
     */
    public final boolean isMemberLoggedIn() {
        Boolean bool = (Boolean) this.memberLoginState.getValue();
        boolean loggedIn = false;
        if (bool != null) {
            loggedIn = bool.booleanValue();
        }
        return loggedIn;
    }

    /** Restarts the campaign polling loop; a loop still running from an earlier call is cancelled. */
    public final void getCampaigns() {
        Job running = this.job;
        if (running != null) {
            // Cancellation is cooperative, so the old loader can keep running until its next
            // suspension point while the new one starts.
            running.cancel(null);
        }
        this.job = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CampaignFlowLoader(this.campaignUseCase));
    }

    /** Reloads the member's balance; nothing is asked for while logged out. */
    public final void refreshBalance() {
        if (isMemberLoggedIn()) {
            // The job is not kept, so quick repeated calls can overlap.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BalanceLoader(this.memberBalanceUseCase));
        }
    }

    public final void setPaused(boolean paused) {
        // Each call starts its own coroutine and keeps no handle or state.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CampaignFlagUpdater(this, paused, null));
    }

    /** Posts the promotion URL to stateSource; uiState maps it for the observers. */
    public final void fetchBanners(String url) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CampaignUrlUpdater(this, url, null));
    }
}
