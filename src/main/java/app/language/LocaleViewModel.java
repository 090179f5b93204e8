package app.language;

import app.popup.LocaleHolder;

import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

/**
 * Takes locale utils only to reject null; nothing is stored.
 */
public final class LocaleViewModel extends UseCase {

    public LocaleViewModel(LocaleHolder localeUtils) {
        // The locale utils are only checked, not kept
        Intrinsics.checkNotNullParameter(localeUtils, "localeUtils");
    }
}
