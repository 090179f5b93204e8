package app.binding;

import androidx.lifecycle.MutableLiveData;
import com.dramenia.sbk.mg.common.LiveEvent;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableSharedFlow;

import app.common.base.JobCancellingViewModel;
import app.imlogin.CheckIMVelderioMaintenanceUseCase;
import app.inbox.usecase.HasUnreadMessagesUseCase;
import app.language.LocaleDetector;
import app.member.CurrencyCodeViewModel;
import app.member.GetMemberUseCase;
import app.member.GetSsoTokenUseCase;
import app.member.IsMemberLoggedInUseCase;
import app.member.LoginSetupUseCase;
import app.member.LogoutUseCase;
import app.member.LogoutUseCase2;
import app.member.RefreshMemberBalanceUseCase;
import device.StorageHolder;
import app.settings.AutoLogOutPreference;
import app.splash.MaintenanceChecker;
import app.splash.SessionValidator;
import app.splash.SplashRepositoryViewModel;
import app.splash.SplashViewModel;
import kotlin.jvm.internal.Intrinsics;
import data.prefs.AppLockPreferences;
import androidx.lifecycle.ViewModelKt;
import prefs.PreferenceStore;
import app.repository.AuthRepository;
import chat2.PreferencesStore;
import chat2.SettingsStore;
import chat2.TokenRepository;
import app.tutorial.IsShowTutorialUseCase;
import com.v9.app.data.services.model.base.Maintenance;
import com.v9.app.domain.entity.Member;
import com.v9.app.domain.type.LeftPageActionType;


/**
 * Holds member, unread, maintenance and navigation state for the member home screen, with at most
 * one refresh job running at a time.
 */
public final class MemberHomeViewModel extends JobCancellingViewModel {

  public final MutableLiveData<Member> memberData;
  public final MutableLiveData memberState;
  public final MutableLiveData unreadCsFlag;
  public final MutableLiveData unreadCsFlagView;
  public final MutableLiveData stateLive;
  public final MutableLiveData state;
  public final MutableSharedFlow eventChannel;
  public final LogoutUseCase logout;
  public final LogoutUseCase2 removeMember;
  public final IsMemberLoggedInUseCase isMemberLoggedIn;
  public final LocaleDetector language;
  public final StorageHolder jiguangReferral;
  public final AutoLogOutPreference autoLogOut;
  public final MutableLiveData errorLive;
  public final MutableLiveData error;
  public final MutableLiveData maintenanceLive;
  public final MutableLiveData maintenance;
  public final MutableSharedFlow navigationChannel;
  public final AppLockPreferences authentication;
  public final RefreshMemberBalanceUseCase memberBalance;
  public final MutableLiveData refreshLive;
  public Job refreshJob;
  public Job balanceJob;
  public final TokenRepository unreadChatMsgSize;
  public final HasUnreadMessagesUseCase hasUnreadInbox;
  public final IsShowTutorialUseCase showTutorial;
  public final CheckIMVelderioMaintenanceUseCase imsbkNotMaintenance;
  public final SettingsStore setHasUnreadCs;
  public final PreferencesStore hasUnreadCs;
  public final MaintenanceChecker checkMaintenance;
  public final SplashRepositoryViewModel appMaintenance;
  public final SessionValidator checkMemberToken;
  public final CurrencyCodeViewModel memberCurrencyCode;
  public final SplashViewModel heroBanner;
  public final GetMemberUseCase getMember;
  // The main screen's state and events (MainActivity observes them).
  public final MutableLiveData<Maintenance> maintenanceData;
  public final MutableLiveData<Boolean> showCsBadge;
  public final MutableLiveData<Object> sessionInvalidEvent = new LiveEvent<>();
  public final MutableLiveData<Object> locationForbiddenEvent = new LiveEvent<>();
  public final MutableLiveData<Object> maintenanceScreenEvent = new LiveEvent<>();
  public final MutableLiveData<LeftPageActionType> showLeftPageBankingAction = new MutableLiveData<>();
  public final MutableLiveData<String> isNeedOpenCustomerService = new MutableLiveData<>();
  public final MutableLiveData<Boolean> isSbkBeingSingleShown = new MutableLiveData<>(false);
  public final MutableLiveData<Boolean> isShowHeroBannerPostLogin = new MutableLiveData<>(false);
  public final MutableLiveData<Boolean> isSessionJobActive = new MutableLiveData<>(false);
  public Job sessionJob;
  public Job btsJob;
  public String deepLinkUrl;

  public MemberHomeViewModel(
      GetMemberUseCase getMemberUseCase,
      PreferenceStore themeUseCase,
      AppLockPreferences authenticationUseCase,
      LogoutUseCase2 removeMemberUseCase,
      IsMemberLoggedInUseCase isMemberLoggedInUseCase,
      LocaleDetector getLanguageUseCase,
      LoginSetupUseCase createSBKMemberUseCase,
      StorageHolder setJiguangReferralUseCase,
      AutoLogOutPreference isEnableAutoLogOutUseCase,
      LogoutUseCase logoutUseCase,
      GetSsoTokenUseCase getSSOTokenUseCase,
      RefreshMemberBalanceUseCase getMemberBalanceUseCase,
      TokenRepository getUnreadChatMsgSizeUseCase,
      HasUnreadMessagesUseCase getIsHasUnreadInboxUseCase,
      IsShowTutorialUseCase isShowTutorialUseCase,
      CheckIMVelderioMaintenanceUseCase isIMSBKNotMaintenanceUseCase,
      SettingsStore setHasUnreadCSMessageUseCase,
      PreferencesStore isHasUnreadCSMessageUseCase,
      MaintenanceChecker checkMaintenanceUseCase,
      SplashRepositoryViewModel isAppMaintenanceUseCase,
      SessionValidator checkMemberTokenUseCase,
      CurrencyCodeViewModel getMemberCurrencyCodeUseCase,
      SplashViewModel getHeroBannerUseCase) {
    // Every dependency is checked for null before any field is set, so a missing one fails
    // construction before any state is created.
    super();
    Intrinsics.checkNotNullParameter(getMemberUseCase, "getMemberUseCase");
    Intrinsics.checkNotNullParameter(themeUseCase, "themeUseCase");
    Intrinsics.checkNotNullParameter(authenticationUseCase, "authenticationUseCase");
    Intrinsics.checkNotNullParameter(removeMemberUseCase, "removeMemberUseCase");
    Intrinsics.checkNotNullParameter(isMemberLoggedInUseCase, "isMemberLoggedInUseCase");
    Intrinsics.checkNotNullParameter(getLanguageUseCase, "getLanguageUseCase");
    Intrinsics.checkNotNullParameter(createSBKMemberUseCase, "createSBKMemberUseCase");
    Intrinsics.checkNotNullParameter(setJiguangReferralUseCase, "setJiguangReferralUseCase");
    Intrinsics.checkNotNullParameter(isEnableAutoLogOutUseCase, "isEnableAutoLogOutUseCase");
    Intrinsics.checkNotNullParameter(logoutUseCase, "logoutUseCase");
    Intrinsics.checkNotNullParameter(getSSOTokenUseCase, "getSSOTokenUseCase");
    Intrinsics.checkNotNullParameter(getMemberBalanceUseCase, "getMemberBalanceUseCase");
    Intrinsics.checkNotNullParameter(getUnreadChatMsgSizeUseCase, "getUnreadChatMsgSizeUseCase");
    Intrinsics.checkNotNullParameter(getIsHasUnreadInboxUseCase, "getIsHasUnreadInboxUseCase");
    Intrinsics.checkNotNullParameter(isShowTutorialUseCase, "isShowTutorialUseCase");
    Intrinsics.checkNotNullParameter(isIMSBKNotMaintenanceUseCase, "isIMSBKNotMaintenanceUseCase");
    Intrinsics.checkNotNullParameter(setHasUnreadCSMessageUseCase, "setHasUnreadCSMessageUseCase");
    Intrinsics.checkNotNullParameter(isHasUnreadCSMessageUseCase, "isHasUnreadCSMessageUseCase");
    Intrinsics.checkNotNullParameter(checkMaintenanceUseCase, "checkMaintenanceUseCase");
    Intrinsics.checkNotNullParameter(isAppMaintenanceUseCase, "isAppMaintenanceUseCase");
    Intrinsics.checkNotNullParameter(checkMemberTokenUseCase, "checkMemberTokenUseCase");
    Intrinsics.checkNotNullParameter(getMemberCurrencyCodeUseCase, "getMemberCurrencyCodeUseCase");
    Intrinsics.checkNotNullParameter(getHeroBannerUseCase, "getHeroBannerUseCase");
    this.authentication = authenticationUseCase;
    this.removeMember = removeMemberUseCase;
    this.isMemberLoggedIn = isMemberLoggedInUseCase;
    this.language = getLanguageUseCase;
    this.jiguangReferral = setJiguangReferralUseCase;
    this.autoLogOut = isEnableAutoLogOutUseCase;
    this.logout = logoutUseCase;
    this.memberBalance = getMemberBalanceUseCase;
    this.unreadChatMsgSize = getUnreadChatMsgSizeUseCase;
    this.hasUnreadInbox = getIsHasUnreadInboxUseCase;
    this.showTutorial = isShowTutorialUseCase;
    this.imsbkNotMaintenance = isIMSBKNotMaintenanceUseCase;
    this.setHasUnreadCs = setHasUnreadCSMessageUseCase;
    this.hasUnreadCs = isHasUnreadCSMessageUseCase;
    this.checkMaintenance = checkMaintenanceUseCase;
    this.appMaintenance = isAppMaintenanceUseCase;
    this.checkMemberToken = checkMemberTokenUseCase;
    this.memberCurrencyCode = getMemberCurrencyCodeUseCase;
    this.heroBanner = getHeroBannerUseCase;
    this.getMember = getMemberUseCase;
    // Member data and the logged-in state are taken from the member use case, not newly created
    // here, so they reflect state outside this view model.
    this.memberData = getMemberUseCase.getMemberState();
    this.memberState = getMemberCurrencyCodeUseCase.authRepository.getErrorData();
    // Seeds the unread flag with the stored value so observers see it immediately rather than an
    // empty value.
    this.unreadCsFlag = new MutableLiveData(Boolean.valueOf(isHasUnreadCSMessageUseCase.isEnabled()));
    // The public view and the backing holder are the same object; updates to either are seen
    // through both.
    this.unreadCsFlagView = this.unreadCsFlag;
    this.showCsBadge = this.unreadCsFlag;
    // These holders start with no value until something posts one.
    this.stateLive = new MutableLiveData();
    this.state = this.stateLive;
    // Both channels are created with identical arguments, so they behave alike but deliver
    // separately.
    this.eventChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    this.errorLive = new MutableLiveData();
    this.error = this.errorLive;
    this.maintenanceLive = new MutableLiveData();
    this.maintenance = this.maintenanceLive;
    this.maintenanceData = this.maintenanceLive;
    this.navigationChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    // Unlike the other holders, this one has no separate public alias.
    this.refreshLive = new MutableLiveData();
  }

  @Override
  public final void onCleared() {
    super.onCleared();
    Job refreshJob = this.refreshJob;
    if (refreshJob != null) refreshJob.cancel(null);
  }

  // Cancels the running job, if any, and launches a new one.
  public final void loadMemberData() {
    // Cancelling first keeps two refresh jobs from running at once and writing over each other's
    // results.
    Job refreshJob = this.refreshJob;
    if (refreshJob != null) refreshJob.cancel(null);
    // The job runs in the view model scope, so it also ends when that scope ends.
    this.refreshJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PollJob(this, null));
  }

  public final boolean isLoggedIn() {
    return this.isMemberLoggedIn.isLoggedIn();
  }

  // Starts the session job (a token check every minute) for a logged-in member.
  public final void restartSessionJob() {
    interruptSessionJob();
    this.sessionJob = MemberHomeJobs.launchSessionJob(this);
  }

  public final void interruptSessionJob() {
    Job sessionJob = this.sessionJob;
    if (sessionJob != null) sessionJob.cancel(null);
    this.sessionJob = null;
  }

  // The session is over on this device: the token goes at once, so isLoggedIn() is false for later events.
  public final void invalidateSession() {
    interruptSessionJob();
    this.isMemberLoggedIn.sessionUtils.resetSsoToken();
  }

  // The member's data goes too (after the user saw the session-ended alert).
  public final void clearSession() {
    MemberHomeJobs.launchRemoveMember(this);
  }

  // The trip to the background is kept for the app lock (biometric prompt on return).
  public final void updateBackgroundState(boolean isBackground) {
    this.authentication.setBgOpenBiometric(isBackground);
  }

  public final void saveLastActiveTime() {
    MemberHomeJobs.saveLastActiveTime(this);
  }

  public final void fetchUnreadMsgSize(String userId) {
    if (userId != null) MemberHomeJobs.launchUnreadMsgSize(this, userId);
  }

  public final void checkRefreshFlags() {
    MemberHomeJobs.launchRefreshFlags(this);
  }

  // The balance is brought up to date on return, one refresh at a time.
  public final void checkBiUpdate() {
    if (!isLoggedIn()) return;
    Job btsJob = this.btsJob;
    if (btsJob != null) btsJob.cancel(null);
    this.btsJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PollJob(this, null));
  }

  // A deep link to the customer service (path ending in "customer-service") opens the chat once; its
  // "from" parameter names the source (default "deeplink").
  public final void checkIsNeedOpenCustomerService() {
    String url = this.deepLinkUrl;
    if (url == null) return;
    android.net.Uri uri = android.net.Uri.parse(url);
    if ("customer-service".equals(uri.getLastPathSegment())) {
      this.deepLinkUrl = null;
      String from = uri.getQueryParameter("from");
      this.isNeedOpenCustomerService.setValue(from != null ? from : "deeplink");
    }
  }

  public final void setDeepLinkUrl(String url) {
    this.deepLinkUrl = url;
  }

  public final void fetchUserVerificationInfo() {
    MemberHomeJobs.launchMemberProfile(this);
  }

  public final void fetchMemberToken() {
    MemberHomeJobs.launchSessionCheck(this);
  }

  // After the splash: the member's data for a logged-in member, and the hero banner after login.
  public final void loadHomeData() {
    if (isLoggedIn()) loadMemberData();
    this.isShowHeroBannerPostLogin.setValue(isLoggedIn());
  }

  // A changed setting (auto log-out) is re-read by the member's observers.
  public final void refreshMemberSetting() {
    this.memberData.setValue(this.memberData.getValue());
  }

}
