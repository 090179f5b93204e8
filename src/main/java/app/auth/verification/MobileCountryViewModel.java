package app.auth.verification;

import app.auth.sso.SsoLoginViewModel;
import app.cdn.CdnMobileCountries;
import app.common.base.JobCancellingViewModel;
import app.language.LanguageResolver;
import app.member.EmailInputViewModel;
import app.member.MobileNumberInputViewModel;
import app.popup.FormValidator;
import data.prefs.AppLockPreferences;
import app.ui.support.p_2;

/**
 * Keeps only the mobile-country source; the other dependencies are checked for null and then
 * dropped.
 */
public final class MobileCountryViewModel extends JobCancellingViewModel {
    public final CdnMobileCountries getMobileCountryUseCase;

    public MobileCountryViewModel(CdnMobileCountries getMobileCountryUseCase, FormValidator regexUtils, AppLockPreferences authenticationUseCase, EmailInputViewModel emailValidateUseCase, MobileNumberInputViewModel mobileNumberValidateUseCase, LanguageResolver getDeviceLanguageUseCase, SsoLoginViewModel getOTPTokenForEditPhoneUseCase) {
        p_2.i(getMobileCountryUseCase, "getMobileCountryUseCase");
        p_2.i(regexUtils, "regexUtils");
        // Non-null checks on unused parameters keep the constructor contract the same as
        // EditPhoneOtpViewModel's.
        p_2.i(authenticationUseCase, "authenticationUseCase");
        p_2.i(emailValidateUseCase, "emailValidateUseCase");
        p_2.i(mobileNumberValidateUseCase, "mobileNumberValidateUseCase");
        p_2.i(getDeviceLanguageUseCase, "getDeviceLanguageUseCase");
        p_2.i(getOTPTokenForEditPhoneUseCase, "getOTPTokenForEditPhoneUseCase");
        this.getMobileCountryUseCase = getMobileCountryUseCase;
    }
}
