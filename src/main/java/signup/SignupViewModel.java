/*
 * Holds the sign-up screen's collaborators and form state: the constructor null-checks every
 * injected dependency, keeps six of them as fields, and wires the email state to the account
 * check's own result stream, while the typed strings and the remaining LiveData fields start null
 * or without a value.
 */
package signup;

import androidx.lifecycle.MutableLiveData;

import app.common.base.JobCancellingViewModel;
import app.language.LanguageResolver;
import app.member.AccountCheckViewModel;
import app.member.EmailInputViewModel;
import app.member.SignupUseCase;
import app.popup.FormValidator;
import app.settings.BiometricPromptPreferenceAlt;
import cdn.CdnRepositoryHolder;
import com.v9.app.data.services.model.base.ApiResult;
import com.v9.app.domain.type.CurrencyCodeType;
import com.v9.app.domain.type.SignupStatusType;
import device.ReferralStore;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sign-up screen state: the typed email, password and referral code, the input states the form
 * fields are bound to, the chosen currency and the sign-up result.
 */
public final class SignupViewModel extends JobCancellingViewModel {
    public final AccountCheckViewModel checkExistingAccountUseCase;
    public final LanguageResolver languageStore;
    public final FormValidator regexUtils;
    public final SignupUseCase signupUseCase;
    public final ReferralStore referralStore;
    public final CdnRepositoryHolder configUseCase;

    /**
     * Null until set from outside; nothing in this class writes the typed values.
     */
    public String email;
    public String password;
    public String referralCode;

    /** The account field's check result: the account check's own result (CheckExistingAccountCoroutine posts there). */
    public final MutableLiveData emailState;
    /**
     * Each of these is a fresh LiveData with no value yet, so observers get nothing until a first
     * post or set.
     */
    public final MutableLiveData passwordState = new MutableLiveData();
    public final MutableLiveData confirmState = new MutableLiveData();
    public final MutableLiveData referralState = new MutableLiveData();
    public final MutableLiveData<CurrencyCodeType> currencyCodeLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<SignupStatusType>> resultLiveData = new MutableLiveData<>();

    /**
     * Each Intrinsics check throws a NullPointerException naming the parameter, and all run before
     * any field is assigned, so a null argument leaves no half-built model.
     */
    public SignupViewModel(AccountCheckViewModel accountCheckViewModel, EmailInputViewModel emailInputViewModel, LanguageResolver languageStore, FormValidator regexUtils, SignupUseCase signupUseCase, CdnRepositoryHolder cdnRepositoryHolder, BiometricPromptPreferenceAlt biometricPromptPreference, ReferralStore referralStore) {
        Intrinsics.checkNotNullParameter(accountCheckViewModel, "accountCheckViewModel");
        Intrinsics.checkNotNullParameter(emailInputViewModel, "emailInputViewModel");
        Intrinsics.checkNotNullParameter(languageStore, "languageStore");
        Intrinsics.checkNotNullParameter(regexUtils, "regexUtils");
        Intrinsics.checkNotNullParameter(signupUseCase, "signupUseCase");
        Intrinsics.checkNotNullParameter(cdnRepositoryHolder, "cdnRepositoryHolder");
        Intrinsics.checkNotNullParameter(biometricPromptPreference, "biometricPromptPreference");
        Intrinsics.checkNotNullParameter(referralStore, "referralStore");
        this.checkExistingAccountUseCase = accountCheckViewModel;
        // The same LiveData object, not a copy: a result set on the account check's resultLiveData
        // is what emailState observers receive.
        this.emailState = accountCheckViewModel.resultLiveData;
        this.languageStore = languageStore;
        this.regexUtils = regexUtils;
        this.signupUseCase = signupUseCase;
        this.referralStore = referralStore;
        this.configUseCase = cdnRepositoryHolder;
    }
}
