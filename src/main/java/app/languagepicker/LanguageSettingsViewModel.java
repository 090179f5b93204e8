/*
 * View model for the language settings screen: it reads the current language, holds use cases to
 * change the language and list the choices, and exposes a shared flow for language events.
 */
package app.languagepicker;

import app.common.base.JobCancellingViewModel;

import app.language.ChangeLanguageUseCase;
import app.language.CurrencyListProvider;
import app.language.LocaleDetector;

import language2.LanguageType;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSettingsViewModel extends JobCancellingViewModel {
    public final LocaleDetector getLanguageUseCase;
    public final ChangeLanguageUseCase setLanguageUseCase;
    public final CurrencyListProvider getLanguageListUseCase;
    public final MutableSharedFlow languageFlow;

    public LanguageSettingsViewModel(LocaleDetector getLanguageUseCase, ChangeLanguageUseCase setLanguageUseCase, CurrencyListProvider getLanguageListUseCase) {
        Intrinsics.checkNotNullParameter(getLanguageUseCase, "getLanguageUseCase");
        Intrinsics.checkNotNullParameter(setLanguageUseCase, "setLanguageUseCase");
        Intrinsics.checkNotNullParameter(getLanguageListUseCase, "getLanguageListUseCase");
        this.getLanguageUseCase = getLanguageUseCase;
        this.setLanguageUseCase = setLanguageUseCase;
        this.getLanguageListUseCase = getLanguageListUseCase;
        // Replay 0 and extra buffer 0 with SUSPEND mean new collectors see no past values and emit
        // suspends until every current collector takes the value. With no collectors, an emitted
        // value is dropped.
        this.languageFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }

    /**
     * Asks the detector on every call; nothing is cached here.
     */
    public final LanguageType currentLanguage() {
        return this.getLanguageUseCase.detectLanguage();
    }
}
