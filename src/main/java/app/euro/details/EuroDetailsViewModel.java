/*
 * View model for one match's details screen, exposing LiveData taken from shared repository
 * streams and narrowed to the current euroMatchId. The constructor builds two chains. The details
 * chain picks the map entry for the id and then passes through SuccessPropagator with
 * detailsState. The banner chain searches a list by id. startRefreshLoop records the id and
 * relaunches a refresh coroutine, and startLiveStreamJob relaunches a second coroutine. Each
 * launcher cancels its earlier job before replacing it.
 */
package app.euro.details;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableSharedFlow;

import app.member.IsMemberLoggedInUseCase;


import androidx.lifecycle.Transformations;

import app.common.base.JobCancellingViewModel;
import app.common.base.SuccessPropagator;

import kotlin.jvm.internal.Intrinsics;

import app.euro.home.BannerViewModel;
import app.euro.home.MatchDetailsViewModel;
import app.imlogin.LoginIMWithSsoUseCase;
import app.splash.SplashRepositoryViewModel;
import app.language.LocaleDetector;
import app.banking2.EuroViewModel;
import language2.LanguageType;

public final class EuroDetailsViewModel extends JobCancellingViewModel {
    public final LiveData bannerFlow;
    public final BannerViewModel euroBannerUseCase;
    /**
     * Current match id, -1 until startRefreshLoop sets it; both transformers read it when a source
     * emits, so a change only affects later emissions.
     */
    public int euroMatchId;
    public final MutableLiveData detailsLiveData;
    public final MutableLiveData detailsState;
    public final LiveData detailsFlow;
    public final IsMemberLoggedInUseCase isMemberLoggedInUseCase;
    public final MatchDetailsViewModel getEuroMatchDetailsUseCase;
    public final LoginIMWithSsoUseCase getNavigateToIMSBKNativeInfoUseCase;
    public final SplashRepositoryViewModel isAppMaintenanceUseCase;
    public final MutableSharedFlow eventFlow;
    public final LanguageType languageCode;
    public final long refreshInterval;
    public boolean isRefreshing;
    public Job bannerJob;
    public Job refreshJob;

    public EuroDetailsViewModel(MatchDetailsViewModel matchDetailsViewModel, BannerViewModel bannerViewModel, LocaleDetector localeDetector, IsMemberLoggedInUseCase isMemberLoggedInUseCase, LoginIMWithSsoUseCase loginIMWithSsoUseCase, SplashRepositoryViewModel splashRepositoryViewModel) {
        Intrinsics.checkNotNullParameter(matchDetailsViewModel, "getEuroMatchDetailsUseCase");
        Intrinsics.checkNotNullParameter(bannerViewModel, "euroBannerUseCase");
        Intrinsics.checkNotNullParameter(localeDetector, "getLanguageUseCase");
        Intrinsics.checkNotNullParameter(isMemberLoggedInUseCase, "isMemberLoggedInUseCase");
        Intrinsics.checkNotNullParameter(loginIMWithSsoUseCase, "getNavigateToIMSBKNativeInfoUseCase");
        Intrinsics.checkNotNullParameter(splashRepositoryViewModel, "isAppMaintenanceUseCase");
        this.getEuroMatchDetailsUseCase = matchDetailsViewModel;
        this.euroBannerUseCase = bannerViewModel;
        this.isMemberLoggedInUseCase = isMemberLoggedInUseCase;
        this.getNavigateToIMSBKNativeInfoUseCase = loginIMWithSsoUseCase;
        this.isAppMaintenanceUseCase = splashRepositoryViewModel;
        this.euroMatchId = -1;
        // With no replay, no extra buffer and SUSPEND overflow, emit waits for active collectors,
        // and an event sent while nobody collects is not kept.
        this.eventFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.languageCode = localeDetector.detectLanguage();
        this.detailsLiveData = new MutableLiveData();
        // detailsState is the same object as detailsLiveData and is the one handed to
        // SuccessPropagator below.
        this.detailsState = this.detailsLiveData;
        this.refreshInterval = 5000L;
        // Mode 0 transformer: takes the repository's match-details map and gives the entry for
        // euroMatchId, or null when the id has no entry.
        LiveData detailsSource = Transformations.map(((EuroViewModel) matchDetailsViewModel.euroRepository).second, new EuroMatchTransformer(this, 0));
        this.detailsFlow = Transformations.map(detailsSource, new SuccessPropagator(new MutableLiveData[]{this.detailsState}));
        // Mode 1 transformer: selects the first banner list element whose MID equals euroMatchId.
        this.bannerFlow = Transformations.map(((EuroViewModel) bannerViewModel.euroRepository).first, new EuroMatchTransformer(this, 1));
    }

    public static void startRefreshLoop(EuroDetailsViewModel euroDetailsViewModel, int matchId) {
        euroDetailsViewModel.euroMatchId = matchId;
        // The old job is cancelled before the new launch, so a repeated call replaces the loop
        // running for the previous id.
        Job job = euroDetailsViewModel.refreshJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        // Launched in viewModelScope, so the loop is cancelled when the view model is cleared.
        euroDetailsViewModel.refreshJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(euroDetailsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RefreshLoopCoroutineKt.refreshLoop(euroDetailsViewModel, 0, 1000, continuation));
    }

    public static void startLiveStreamJob(EuroDetailsViewModel euroDetailsViewModel, int matchId) {
        // Dereferences the argument so that a null view model throws here, before any job is
        // touched.
        euroDetailsViewModel.getClass();
        Job job = euroDetailsViewModel.bannerJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        // Unlike startRefreshLoop, this leaves euroMatchId unchanged; the id goes straight to the
        // job along with a fixed comma-separated section list.
        euroDetailsViewModel.bannerJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(euroDetailsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RefreshLiveStreamJobKt.RefreshLiveStreamJob(euroDetailsViewModel, matchId, "PPL,SUM,LIN,H2H,TIM", continuation));
    }
}
