/*
 * Reads the language of the locale that LocaleUtils derives from the held context. It maps "th" to
 * THAILAND, "vi" to VIETNAM and everything else to ENGLISH, then stores the result in the static
 * LocaleHolder.language before returning it.
 */
package app.language;

import app.popup.LocaleHolder;

import kotlin.jvm.internal.Intrinsics;

import language2.LanguageType;

import locale.LocaleUtils;

public final class LocaleDetector {
    public final LocaleHolder localeUtils;

    public LocaleDetector(LocaleHolder localeUtils) {
        Intrinsics.checkNotNullParameter(localeUtils, "localeUtils");
        this.localeUtils = localeUtils;
    }

    // Get language from the context's locale and remember it
    public final LanguageType detectLanguage() {
        String language = LocaleUtils.getLocale(localeUtils.context).getLanguage();

        LanguageType languageType = Intrinsics.areEqual(language, "th")
                ? LanguageType.THAILAND
                : Intrinsics.areEqual(language, "vi")
                ? LanguageType.VIETNAM
                : LanguageType.ENGLISH;

        // The static field is shared by all readers, so the most recent detection replaces any
        // earlier value.
        LocaleHolder.language = languageType;
        return languageType;
    }
}
