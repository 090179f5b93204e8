/*
 * Only null-checks its LocaleDetector argument, which it does not keep, and adds no state or
 * behaviour to the base view model.
 */
package app.language2;

import app.common.base.JobCancellingViewModel;

import app.language.LocaleDetector;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSettingUseCase extends JobCancellingViewModel {
    public LanguageSettingUseCase(LocaleDetector getLanguageUseCase) {
        Intrinsics.checkNotNullParameter(getLanguageUseCase, "getLanguageUseCase");
    }
}
