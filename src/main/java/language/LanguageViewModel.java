/*
 * JobCancellingViewModel subclass whose constructor only null-checks its LocaleDetector argument
 * and does not keep it.
 */
package language;

import app.common.base.JobCancellingViewModel;
import app.language.LocaleDetector;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageViewModel extends JobCancellingViewModel {

    public LanguageViewModel(LocaleDetector getLanguageUseCase) {
        Intrinsics.checkNotNullParameter(getLanguageUseCase, "getLanguageUseCase");
    }
}
