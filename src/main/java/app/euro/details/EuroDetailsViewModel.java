package app.euro.details;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.r0_2;

import app.member.IsMemberLoggedInUseCase;

import kotlinx.coroutines.flow.s_2;
import kotlinx.coroutines.j1_2;
import kotlinx.coroutines.s1_2;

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
import app.betting.BetOptionHelper;

/**
 * View model for the Euro match details screen, with a refresh loop and a live-stream/banner job.
 */
public final class EuroDetailsViewModel extends JobCancellingViewModel {
    public final p0_2 bannerFlow;
    public final BannerViewModel euroBannerUseCase;
    public int euroMatchId;
    public final r0_2 detailsLiveData;
    public final r0_2 detailsState;
    public final p0_2 detailsFlow;
    public final IsMemberLoggedInUseCase isMemberLoggedInUseCase;
    public final MatchDetailsViewModel getEuroMatchDetailsUseCase;
    public final LoginIMWithSsoUseCase getNavigateToIMSBKNativeInfoUseCase;
    public final SplashRepositoryViewModel isAppMaintenanceUseCase;
    public final s_2 eventFlow;
    public final LanguageType languageCode;
    public final long refreshInterval;
    public boolean isRefreshing;
    public s1_2 bannerJob;
    public s1_2 refreshJob;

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
        // -1 means no match has been chosen yet; the transformers find nothing until
        // startRefreshLoop sets a real id.
        this.euroMatchId = -1;
        this.eventFlow = com.bumptech.glide.e_2.g(0, null, 7);
        this.languageCode = localeDetector.detectLanguage();
        this.detailsLiveData = new r0_2();
        this.detailsState = this.detailsLiveData;
        // Refresh period in milliseconds, 5000 = 5 seconds.
        this.refreshInterval = 5000L;
        // Details are picked from the repository map by the current match id, and success states
        // are then passed on to detailsState.
        p0_2 detailsSource = Transformations.map(((EuroViewModel) matchDetailsViewModel.euroRepository).second, new EuroMatchTransformer(this, 0));
        this.detailsFlow = Transformations.map(detailsSource, new SuccessPropagator(new r0_2[]{this.detailsState}));
        // The banner is the first list entry whose MID equals the current match id.
        this.bannerFlow = Transformations.map(((EuroViewModel) bannerViewModel.euroRepository).first, new EuroMatchTransformer(this, 1));
    }

    public static void startRefreshLoop(EuroDetailsViewModel euroDetailsViewModel, int matchId) {
        // The id is set before the new loop starts, so the transformers and the loop see the new
        // match.
        euroDetailsViewModel.euroMatchId = matchId;
        j1_2 job = euroDetailsViewModel.refreshJob;
        // Any previous loop is cancelled first so that only one refresh loop runs at a time.
        if (job != null) {
            job.c(null);
        }
        euroDetailsViewModel.refreshJob = com.bumptech.glide.e_2.I(BetOptionHelper.getViewModelScope(euroDetailsViewModel), null, new RefreshLoopCoroutine(euroDetailsViewModel, 0, 1000, null), 3);
    }

    public static void startLiveStreamJob(EuroDetailsViewModel euroDetailsViewModel, int matchId) {
        euroDetailsViewModel.getClass();
        j1_2 job = euroDetailsViewModel.bannerJob;
        // Any previous live-stream job is cancelled before a new one starts, so at most one runs.
        if (job != null) {
            job.c(null);
        }
        // The comma-separated codes name the data sections requested for this match.
        euroDetailsViewModel.bannerJob = com.bumptech.glide.e_2.I(BetOptionHelper.getViewModelScope(euroDetailsViewModel), null, new RefreshLiveStreamJob(euroDetailsViewModel, matchId, "PPL,SUM,LIN,H2H,TIM", null), 3);
    }
}
