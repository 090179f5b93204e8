package language2;

import app.language.ChangeLanguageUseCase;
import app.language.LocaleDetector;

import app.common.base.JobCancellingViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model for the language screen. Its constructor throws if either the language-reading or the
 * language-changing use case is null, and it declares no fields of its own.
 */
public final class LanguageViewModel extends JobCancellingViewModel {

    public LanguageViewModel(LocaleDetector getLanguageUseCase, ChangeLanguageUseCase setLanguageUseCase) {
        super();
        Intrinsics.checkNotNullParameter(getLanguageUseCase, "getLanguageUseCase");
        Intrinsics.checkNotNullParameter(setLanguageUseCase, "setLanguageUseCase");
        kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }
}
