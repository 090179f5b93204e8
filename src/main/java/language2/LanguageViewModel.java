package language2;

import app.language.ChangeLanguageUseCase;
import app.language.LocaleDetector;

import app.common.base.JobCancellingViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both use cases are checked for null but not kept as fields.
 */
public final class LanguageViewModel extends JobCancellingViewModel {

    public LanguageViewModel(LocaleDetector getLanguageUseCase, ChangeLanguageUseCase setLanguageUseCase) {
        super();
        Intrinsics.checkNotNullParameter(getLanguageUseCase, "getLanguageUseCase");
        Intrinsics.checkNotNullParameter(setLanguageUseCase, "setLanguageUseCase");
        com.bumptech.glide.e_2.g(0, null, 7);
    }
}
