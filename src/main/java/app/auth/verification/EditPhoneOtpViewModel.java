/*
 * Gathers validators, lookups and observable state for a screen, and has no behaviour beyond its
 * constructor. Field initialisers run before the constructor body, so the event flow and the
 * mobile-country LiveData exist before any collaborator is stored. The email and mobile error
 * LiveData are the validators' own resultLiveData objects, so whatever those validators post is
 * what observers of this class see. journeyValue and phoneNumber stay null until a caller assigns
 * them.
 */
package app.auth.verification;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.flow.MutableSharedFlow;

import app.auth.sso.SsoLoginViewModel;
import app.cdn.CdnMobileCountries;
import app.common.base.JobCancellingViewModel;
import app.language.LanguageResolver;
import app.member.EmailInputViewModel;
import app.member.MobileNumberInputViewModel;
import app.popup.FormValidator;
import com.v9.app.domain.entity.CDNConfig;
import com.v9.app.domain.entity.OTPJourneyValue;
import data.prefs.AppLockPreferences;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class EditPhoneOtpViewModel extends JobCancellingViewModel {
    public final CdnMobileCountries getMobileCountryUseCase;
    public final FormValidator regexUtils;
    public final EmailInputViewModel emailValidateUseCase;
    public final MobileNumberInputViewModel mobileNumberValidateUseCase;
    public final LanguageResolver getDeviceLanguageUseCase;
    public final SsoLoginViewModel getOTPTokenForEditPhoneUseCase;
    public OTPJourneyValue journeyValue;
    public String phoneNumber;
    /**
     * Created with no replay and no extra buffer under SUSPEND, so an emit waits until a collector
     * takes the value, and nothing is kept for later subscribers.
     */
    public final MutableSharedFlow events =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public final Lazy stateLazy =
            LazyKt.lazy(StateLiveDataProvider.INSTANCE);
    /**
     * Reading stateLazy here forces the lazy value during construction, so stateLive and
     * stateLazy.getValue() are the same object from the start.
     */
    public final MutableLiveData<CDNConfig.MobileCountry> stateLive =
            (MutableLiveData) stateLazy.getValue();

    public final MutableLiveData emailErrorState;
    public final MutableLiveData mobileErrorState;
    public final MutableLiveData loadingState;

    public EditPhoneOtpViewModel(CdnMobileCountries getMobileCountryUseCase, FormValidator regexUtils, AppLockPreferences authenticationUseCase, EmailInputViewModel emailValidateUseCase, MobileNumberInputViewModel mobileNumberValidateUseCase, LanguageResolver getDeviceLanguageUseCase, SsoLoginViewModel getOTPTokenForEditPhoneUseCase) {
        Intrinsics.checkNotNullParameter(getMobileCountryUseCase, "getMobileCountryUseCase");
        Intrinsics.checkNotNullParameter(regexUtils, "regexUtils");
        Intrinsics.checkNotNullParameter(authenticationUseCase, "authenticationUseCase");
        Intrinsics.checkNotNullParameter(emailValidateUseCase, "emailValidateUseCase");
        Intrinsics.checkNotNullParameter(mobileNumberValidateUseCase, "mobileNumberValidateUseCase");
        Intrinsics.checkNotNullParameter(getDeviceLanguageUseCase, "getDeviceLanguageUseCase");
        Intrinsics.checkNotNullParameter(getOTPTokenForEditPhoneUseCase, "getOTPTokenForEditPhoneUseCase");
        this.getMobileCountryUseCase = getMobileCountryUseCase;
        this.regexUtils = regexUtils;
        this.emailValidateUseCase = emailValidateUseCase;
        this.mobileNumberValidateUseCase = mobileNumberValidateUseCase;
        this.getDeviceLanguageUseCase = getDeviceLanguageUseCase;
        this.getOTPTokenForEditPhoneUseCase = getOTPTokenForEditPhoneUseCase;
        // Shares the validator's LiveData instead of creating a new one, so error updates posted
        // there reach this screen without copying.
        this.emailErrorState = emailValidateUseCase.resultLiveData;
        this.mobileErrorState = mobileNumberValidateUseCase.resultLiveData;
        this.loadingState = new MutableLiveData();
    }
}
