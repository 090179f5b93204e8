/*
 * Holds the settings screen's dependencies and the observable state built from them. The
 * constructor checks every argument for null, keeps the preference readers and writers, the
 * member, country and token helpers, and then creates the state holders. The AppLockPreferences
 * kept here is shared with the auto-lock and biometric coroutine bodies, which write through it.
 * Screen state, the member, the messaging token and one-off events each get their own holder.
 */
package app.setting;

import androidx.lifecycle.MutableLiveData;

import app.common.base.JobCancellingViewModel;

import app.settings.AutoLogOutPreference;
import app.settings.AutoLogOutPreferenceAlt;
import app.settings.NotificationPreference;
import app.settings.NotificationPreferenceAlt;

import app.member.GetMemberUseCase;
import com.v9.app.domain.entity.Member;
import app.member.LogoutUseCase;

import app.language.LocaleDetector;

import app.popup.FormValidator;

import app.cdn.CdnMobileCountries;

import data.prefs.AppLockPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableSharedFlow;

import glide.PrimaryGlideModule;
import glide.ExtraGlideModule;

public final class SettingsViewModel extends JobCancellingViewModel {
   /**
    * Read by AutoLogOutLambda, which calls setAutoLockEnabled, and by BiometricToggleLambda, which
    * writes the enable-biometric key through its preferences store.
    */
   public final AppLockPreferences authenticationUseCase;
   public final AutoLogOutPreference isEnableAutoLogOutUseCase;
   public final NotificationPreference isEnableNotificationUseCase;
   public final AutoLogOutPreferenceAlt setEnableAutoLogOutUseCase;
   public final NotificationPreferenceAlt setEnableNotificationUseCase;
   public final GetMemberUseCase getMemberUseCase;
   public final CdnMobileCountries getMobileCountryUseCase;
   public final ExtraGlideModule getFirebaseMessagingTokenUseCase;
   public final PrimaryGlideModule deleteFirebaseMessagingTokenUseCase;
   /**
    * Starts with no value until something posts to it.
    */
   public final MutableLiveData mutableState;
   /**
    * Points to the same object as mutableState, so a value set on mutableState reaches observers
    * of state.
    */
   public final MutableLiveData state;
   /**
    * Taken as is from getMemberUseCase.getMemberState(), so this view model and the use case share
    * one holder, and a member posted by the use case shows up here.
    */
   public final MutableLiveData<Member> member;
   /**
    * Created empty, so observers get nothing until a token value is set.
    */
   public final MutableLiveData firebaseMessagingTokenLiveData;
   public final MutableSharedFlow events;

   public SettingsViewModel(LogoutUseCase memberLogoutUseCase, AppLockPreferences authenticationUseCase, LocaleDetector getLanguageUseCase, AutoLogOutPreference isEnableAutoLogOutUseCase, NotificationPreference isEnableNotificationUseCase, AutoLogOutPreferenceAlt setEnableAutoLogOutUseCase, NotificationPreferenceAlt setEnableNotificationUseCase, GetMemberUseCase getMemberUseCase, FormValidator regexUtils, CdnMobileCountries getMobileCountryUseCase, ExtraGlideModule getFirebaseMessagingTokenUseCase, PrimaryGlideModule deleteFirebaseMessagingTokenUseCase) {
      // Every dependency is checked before any field is set, so a null argument fails at
      // construction and never leaves a half-built view model.
      Intrinsics.checkNotNullParameter(memberLogoutUseCase, "memberLogoutUseCase");
      Intrinsics.checkNotNullParameter(authenticationUseCase, "authenticationUseCase");
      Intrinsics.checkNotNullParameter(getLanguageUseCase, "getLanguageUseCase");
      Intrinsics.checkNotNullParameter(isEnableAutoLogOutUseCase, "isEnableAutoLogOutUseCase");
      Intrinsics.checkNotNullParameter(isEnableNotificationUseCase, "isEnableNotificationUseCase");
      Intrinsics.checkNotNullParameter(setEnableAutoLogOutUseCase, "setEnableAutoLogOutUseCase");
      Intrinsics.checkNotNullParameter(setEnableNotificationUseCase, "setEnableNotificationUseCase");
      Intrinsics.checkNotNullParameter(getMemberUseCase, "getMemberUseCase");
      Intrinsics.checkNotNullParameter(regexUtils, "regexUtils");
      Intrinsics.checkNotNullParameter(getMobileCountryUseCase, "getMobileCountryUseCase");
      Intrinsics.checkNotNullParameter(getFirebaseMessagingTokenUseCase, "getFirebaseMessagingTokenUseCase");
      Intrinsics.checkNotNullParameter(deleteFirebaseMessagingTokenUseCase, "deleteFirebaseMessagingTokenUseCase");
      this.authenticationUseCase = authenticationUseCase;
      this.isEnableAutoLogOutUseCase = isEnableAutoLogOutUseCase;
      this.isEnableNotificationUseCase = isEnableNotificationUseCase;
      this.setEnableAutoLogOutUseCase = setEnableAutoLogOutUseCase;
      this.setEnableNotificationUseCase = setEnableNotificationUseCase;
      this.getMemberUseCase = getMemberUseCase;
      this.getMobileCountryUseCase = getMobileCountryUseCase;
      this.getFirebaseMessagingTokenUseCase = getFirebaseMessagingTokenUseCase;
      this.deleteFirebaseMessagingTokenUseCase = deleteFirebaseMessagingTokenUseCase;
      this.mutableState = new MutableLiveData();
      this.state = this.mutableState;
      this.member = getMemberUseCase.getMemberState();
      this.firebaseMessagingTokenLiveData = new MutableLiveData();
      // No replay and no extra buffer. Collectors that subscribe later never see earlier events,
      // and emit suspends until every current subscriber has taken the value. With no subscribers,
      // an emitted event is lost.
      this.events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
   }
}
