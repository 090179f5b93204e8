/*
 * Keeps only the mobile-country source out of seven collaborators, each of which must be non-null
 * at construction.
 */
package app.auth.verification;

import app.auth.sso.SsoLoginViewModel;
import app.cdn.CdnMobileCountries;
import app.common.base.JobCancellingViewModel;
import app.language.LanguageResolver;
import app.member.EmailInputViewModel;
import app.member.MobileNumberInputViewModel;
import app.popup.FormValidator;
import data.prefs.AppLockPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class MobileCountryViewModel extends JobCancellingViewModel {
    public final CdnMobileCountries getMobileCountryUseCase;

    /**
     * Takes the same parameter list as EditPhoneOtpViewModel and throws from Intrinsics on the
     * first null argument, in declaration order, but stores only getMobileCountryUseCase; the
     * other arguments are checked and then not kept.
     */
    public MobileCountryViewModel(CdnMobileCountries getMobileCountryUseCase, FormValidator regexUtils, AppLockPreferences authenticationUseCase, EmailInputViewModel emailValidateUseCase, MobileNumberInputViewModel mobileNumberValidateUseCase, LanguageResolver getDeviceLanguageUseCase, SsoLoginViewModel getOTPTokenForEditPhoneUseCase) {
        Intrinsics.checkNotNullParameter(getMobileCountryUseCase, "getMobileCountryUseCase");
        Intrinsics.checkNotNullParameter(regexUtils, "regexUtils");
        Intrinsics.checkNotNullParameter(authenticationUseCase, "authenticationUseCase");
        Intrinsics.checkNotNullParameter(emailValidateUseCase, "emailValidateUseCase");
        Intrinsics.checkNotNullParameter(mobileNumberValidateUseCase, "mobileNumberValidateUseCase");
        Intrinsics.checkNotNullParameter(getDeviceLanguageUseCase, "getDeviceLanguageUseCase");
        Intrinsics.checkNotNullParameter(getOTPTokenForEditPhoneUseCase, "getOTPTokenForEditPhoneUseCase");
        this.getMobileCountryUseCase = getMobileCountryUseCase;
    }
}
