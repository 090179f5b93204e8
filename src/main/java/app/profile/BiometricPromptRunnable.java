/*
 * Runs one of two actions on a ProfileFragment, chosen by variant. Variant 0 aligns the app
 * language with the member's preferred language, or with the first supported language when the
 * detected one is not offered. Only when no language change was requested does it show the
 * biometric suggestion alert. Any other variant points the lazily created BiometricPrompter's
 * callback at the fragment and shows the biometric login prompt, but only while the fragment has a
 * main activity.
 */
package app.profile;

import androidx.lifecycle.LiveData;

import com.v9.app.MainActivity;

import com.v9.app.common.utils.AnalyticManager;

import com.v9.app.domain.entity.Member;

import com.v9.app.ui.memberprofile.ProfileFragment;

import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;

import app.popup.BiometricPrompter;

import kotlin.Lazy;

import app.util.Alerts;

import language2.LanguageType;

import kotlin.Pair;

import java.util.List;

import java.util.Map;

/**
 * Applies the member's preferred language and triggers the biometric prompts
 */
public final class BiometricPromptRunnable implements Runnable {
    /**
     * 0 selects the language-and-alert path; every other value selects the biometric login prompt.
     */
    public final int variant;
    public final ProfileFragment this$0;

    public BiometricPromptRunnable(ProfileFragment profileFragment, int i) {
        this.variant = i;
        this.this$0 = profileFragment;
    }

    // implement run method for biometric prompt
    @Override
    public final void run() {
        switch (variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                ProfileViewModel profileViewModel = this.this$0.getViewModel();
                LanguageType currentLanguage = profileViewModel.getGetLanguageUseCase().detectLanguage();

                LiveData memberLiveData = profileViewModel.member;
                Member member = (Member) memberLiveData.getValue();
                String str = member != null ? member.getPreferredLanguage() : null;

                boolean isCurrentLanguage;
                LanguageType matchedLanguage = null;
                // A null member gives a null tag, which differs from any non-null localeTag, but
                // then no LanguageType matches in the loop and control falls through to the
                // supported-list check.
                boolean shouldChangeLanguage = !Intrinsics.areEqual(currentLanguage.localeTag, str);
                if (shouldChangeLanguage) {
                    // Find matching language from available options
                    for (LanguageType language : LanguageType.values()) {
                        String localeTag = language.localeTag;

                        // The member is read again from the LiveData on each pass rather than
                        // reusing str.
                        Member member2 = (Member) memberLiveData.getValue();
                        if (Intrinsics.areEqual(localeTag, member2 != null ? member2.getPreferredLanguage() : null)) {
                            matchedLanguage = language;
                            break;
                        }
                    }
                }

                // Matching uses exact localeTag equality, so a preferred tag that no LanguageType
                // carries leaves matchedLanguage null.
                if (matchedLanguage != null) {
                    profileViewModel.changeLanguage(matchedLanguage);
                    // After any changeLanguage call isCurrentLanguage is false, which suppresses
                    // the biometric alert below.
                    isCurrentLanguage = false;
                } else {
                    // Fall back to the first supported language if the current one is not supported
                    List supportedLanguages = profileViewModel.getGetLanguageListUseCase().getSupportedLanguages();
                    LanguageType firstLang;
                    // For example, if detection gives THAILAND but the saved currency is VND, the
                    // list is ENGLISH and VIETNAM, THAILAND is absent, and the first entry,
                    // ENGLISH, is applied. An empty list leaves the language unchanged and counts
                    // as current.
                    if (!supportedLanguages.contains(profileViewModel.getGetLanguageUseCase().detectLanguage())
                            && (firstLang = (LanguageType) CollectionsKt.firstOrNull(supportedLanguages)) != null) {
                        profileViewModel.changeLanguage(firstLang);
                        isCurrentLanguage = false;
                    } else {
                        isCurrentLanguage = true;
                    }
                }

                // The prompt flag is switched off before the alert is built, and an analytics
                // property records enable_while_suggest as false.
                if (this.this$0.getViewModel().isPromptBiometricUseCase.isEnabled() && isCurrentLanguage) {
                    this.this$0.getViewModel().setPromptBiometricUseCase.setEnabled(false);

                    AnalyticManager analyticManager = AnalyticManager.INSTANCE;
                    Boolean bool = Boolean.FALSE;
                    Map props = kotlin.collections.MapsKt.mapOf(new Pair("enable_while_suggest", bool));
                    analyticManager.updateMemberInfo(new Pair("biometric", props));

                    ProfileFragment ui = this.this$0;
                    String msg = ui.getString(R.string.alert_enabled_biometric_desc);
                    String title = ui.getString(R.string.alert_enabled_biometric_title);
                    String positiveText = ui.getString(R.string.alert_not_allow);
                    String negativeText = ui.getString(R.string.alert_ok);
                    Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.alert_enabled_biometric_desc)");
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.alert_enabled_biometric_title)");

                    Alerts.showAlertDialog(ui, msg, title, negativeText,
                            new ProfileBiometricCallback(ui, 0), positiveText, null, true);
                }

                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");

                MainActivity context = this.this$0.mainActivity();
                // Without a main activity nothing is shown, and the prompter's callback is left as
                // it was.
                if (context != null) {
                    Lazy lazyInject = this.this$0.lazyState;
                    // Both getValue calls return the same lazily created instance, so the callback
                    // set here is the one in place when showBiometricPrompt runs.
                    BiometricPrompter prompter = (BiometricPrompter) lazyInject.getValue();
                    prompter.callback = this.this$0;

                    BiometricPrompter prompter2 = (BiometricPrompter) lazyInject.getValue();

                    String biometricTitle = this.this$0.getResources().getString(R.string.biometric_login_alert_title);
                    Intrinsics.checkNotNullExpressionValue(biometricTitle, "resources.getString(R.st\u2026metric_login_alert_title)");

                    String biometricSubtitle = this.this$0.getResources().getString(R.string.biometric_login_alert_subTitle);
                    Intrinsics.checkNotNullExpressionValue(biometricSubtitle, "resources.getString(R.st\u2026ric_login_alert_subTitle)");

                    prompter2.showBiometricPrompt(biometricTitle, biometricSubtitle, context);
                }

                return;
            }
        }
    }
}
