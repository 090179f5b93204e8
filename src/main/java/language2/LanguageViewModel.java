package language2;

import app.language.ChangeLanguageUseCase;
import app.language.LocaleDetector;

import app.common.base.JobCancellingViewModel;

import app.ui.support.p_2;

/**
 * Both use cases are checked for null but not kept as fields.
 */
public final class LanguageViewModel extends JobCancellingViewModel {

    public LanguageViewModel(LocaleDetector getLanguageUseCase, ChangeLanguageUseCase setLanguageUseCase) {
        super();
        p_2.i(getLanguageUseCase, "getLanguageUseCase");
        p_2.i(setLanguageUseCase, "setLanguageUseCase");
        com.bumptech.glide.e_2.g(0, null, 7);
    }
}
