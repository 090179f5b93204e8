/*
 * Maps the JVM default locale's language code to a LanguageType: "th" gives THAILAND, "vi" gives
 * VIETNAM, and anything else, including an empty code, gives ENGLISH. It reads Locale.getDefault
 * rather than the context-based locale used by LocaleDetector, and it stores nothing.
 */
package app.language;

import app.popup.LocaleHolder;

import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

import language2.LanguageType;

import locale.LocaleUtils;

public final class LanguageResolver extends UseCase {
    public final LocaleHolder localeUtils;

    public LanguageResolver(LocaleHolder localeUtils) {
        Intrinsics.checkNotNullParameter(localeUtils, "localeUtils");
        this.localeUtils = localeUtils;
    }

    // Resolve the language of the default locale
    public final LanguageType getCurrentLanguage() {
        String language = java.util.Locale.getDefault().getLanguage();

        if (Intrinsics.areEqual(language, "th")) {
            return LanguageType.THAILAND;
        } else {
            String str = "vi";
            return Intrinsics.areEqual(language, str)
                    ? LanguageType.VIETNAM
                    : LanguageType.ENGLISH;
        }
    }
}
