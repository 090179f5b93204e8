/*
 * Runs the splash startup as a fixed chain of four steps held in steps, tracked by currentStep and
 * advanced only by runNextStep. Each step is a StartupStepLambda. NetworkCheckLambda and
 * CdnVersionCheckLambda call runNextStep(false) to go on, or stop the chain by posting to LiveData
 * that the UI observes.
 */
package app.ui.startup;

import androidx.lifecycle.MutableLiveData;

import app.common.base.JobCancellingViewModel;

import app.cdn3.FetchCdnConfigUseCase;

import download.DownloadExtension;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.language.LocaleDetector;


import app.member.LoginStatusUseCase;
import app.member.LogoutUseCase2;

import kotlin.collections.CollectionsKt;

import data.prefs.AppLockPreferences;

import app.splash.ConnectivityViewModel;
import app.splash.SessionValidator;
import app.splash.SplashViewModel;

public final class StartupViewModel extends JobCancellingViewModel {

    public final FetchCdnConfigUseCase getCDNConfigUseCase;

    public final DownloadExtension isNeedUpdateAppUseCase;

    public final ConnectivityViewModel isNetworkAvailableUseCase;

    public final LogoutUseCase2 removeMemberUseCase;

    /**
     * Receives the CDN config when its version is above 2.1.011, and the chain stops at that
     * point.
     */
    public final MutableLiveData cdnConfigLiveData;

    /**
     * Receives FALSE when step 0 finds no connection.
     */
    public final MutableLiveData resumeResultLiveData;

    public final MutableLiveData loadingLiveData;

    public final MutableLiveData errorLiveData;

    public final MutableLiveData systemMessages;

    public final MutableLiveData progressLiveData;

    public final MutableLiveData heroBannerLiveData;

    public final MutableLiveData navigationLiveData;

    /** Fetches the hero banner (startup step 2, HeroBannerLoader). */
    public final SplashViewModel getHeroBannerUseCase;
    /**
     * Indexes the step in progress, where -1 means none has started. NetworkCheckLambda sets it
     * back to -1 so the chain can restart from step 0.
     */
    public int currentStep;

    /**
     * Fixed order: connectivity check, CDN config fetch, hero banner load, then key clean-up. Its
     * size, 4, is the divisor for the progress percentage.
     */
    public final List steps;

    public StartupViewModel(FetchCdnConfigUseCase getCDNConfigUseCase, DownloadExtension isNeedUpdateAppUseCase, SessionValidator checkMemberTokenUseCase, LocaleDetector getLanguageUseCase, ConnectivityViewModel isNetworkAvailableUseCase, LoginStatusUseCase resumeMemberSessionUseCase, LogoutUseCase2 removeMemberUseCase, AppLockPreferences authenticationUseCase, SplashViewModel getHeroBannerUseCase) {
        this.getCDNConfigUseCase = getCDNConfigUseCase;
        this.isNeedUpdateAppUseCase = isNeedUpdateAppUseCase;
        this.isNetworkAvailableUseCase = isNetworkAvailableUseCase;
        this.removeMemberUseCase = removeMemberUseCase;
        this.getHeroBannerUseCase = getHeroBannerUseCase;
        this.cdnConfigLiveData = new MutableLiveData();
        this.resumeResultLiveData = new MutableLiveData();
        this.loadingLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        this.systemMessages = new MutableLiveData();
        this.progressLiveData = new MutableLiveData();
        this.heroBannerLiveData = new MutableLiveData();
        this.navigationLiveData = new MutableLiveData();
        this.currentStep = -1;
        this.steps = CollectionsKt.listOf(new Function0[]{new StartupStepLambda(this, 0), new StartupStepLambda(this, 1), new StartupStepLambda(this, 2), new StartupStepLambda(this, 3)});
    }

    // Advances to the next startup step and publishes the progress percentage;
    // when z is true, nothing happens once a step has already started.
    public final void runNextStep(boolean z) {
        if (!z || this.currentStep == -1) {
            this.currentStep++;
            // With four steps, currentStep 0, 1, 2 and 3 post 0, 25, 50 and 75, and 4 posts 100
            // with no step left to run. postValue keeps only the latest value until the main
            // thread delivers it, so an observer may skip some percentages.
            this.progressLiveData.postValue((int) ((((float) this.currentStep) * 1.0f) / ((float) this.steps.size()) * 100));
            // getOrNull returns null past the end of the list, which ends the chain without an
            // exception.
            Function0 function0 = (Function0) CollectionsKt.getOrNull(this.steps, this.currentStep);
            if (function0 != null) {
                function0.invoke();
            }
        }
    }
}
