/*
 * Holds the OTP repository and the locale detector, which the constructor requires and Kotlin's
 * null check rejects as null before either field is set; the class adds no behaviour.
 */
package app.auth.sso;

import app.banking2.OtpViewModel;

import app.language.LocaleDetector;

import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

public final class LanguageViewModel extends UseCase {
    public final OtpViewModel otpRepository;
    public final LocaleDetector languageUseCase;
    public LanguageViewModel(OtpViewModel otpRepository, LocaleDetector languageUseCase) {
        Intrinsics.checkNotNullParameter(otpRepository, "otpRepository");
        Intrinsics.checkNotNullParameter(languageUseCase, "getLanguageUseCase");
        this.otpRepository = otpRepository;
        this.languageUseCase = languageUseCase;
    }
}
