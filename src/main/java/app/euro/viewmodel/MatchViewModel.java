/*
 * Use case holding three collaborators supplied at construction: an IMS repository, a language
 * detector and a time-zone helper. Every argument is null-checked before any field is assigned, so
 * a null throws before the object holds partial state.
 */
package app.euro.viewmodel;

import app.banking2.ImsViewModel;
import app.language.LocaleDetector;
import kotlin.jvm.internal.Intrinsics;
import timezone.TimeZoneUtil;
import app.common.base.UseCase;

public final class MatchViewModel extends UseCase {
    public final ImsViewModel imsRepository;
    public final LocaleDetector languageUseCase;
    public final TimeZoneUtil localTimeZoneUseCase;

    public MatchViewModel(ImsViewModel imsViewModel, LocaleDetector localeDetector, TimeZoneUtil timeZoneUtil) {
        Intrinsics.checkNotNullParameter(imsViewModel, "imsRepository");
        Intrinsics.checkNotNullParameter(localeDetector, "getLanguageUseCase");
        Intrinsics.checkNotNullParameter(timeZoneUtil, "getLocalTimeZoneUseCase");
        this.imsRepository = imsViewModel;
        this.languageUseCase = localeDetector;
        this.localTimeZoneUseCase = timeZoneUtil;
    }
}
