/*
 * View model that rejects null for either injected use case and keeps the LocaleDetector as
 * languageUseCase; it extends JobCancellingViewModel and holds no other state.
 */
package app.ui.listeners2;

import app.common.base.JobCancellingViewModel;
import app.language.LocaleDetector;
import app.member.GetSsoTokenUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class ContactUsViewModel extends JobCancellingViewModel {
    public final LocaleDetector languageUseCase;

    public ContactUsViewModel(LocaleDetector getLanguageUseCase, GetSsoTokenUseCase getSSOTokenUseCase) {
        Intrinsics.checkNotNullParameter(getLanguageUseCase, "getLanguageUseCase");
        Intrinsics.checkNotNullParameter(getSSOTokenUseCase, "getSSOTokenUseCase");
        this.languageUseCase = getLanguageUseCase;
    }
}
