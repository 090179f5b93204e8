package app.language;

import app.popup.LocaleHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Takes locale utils only to reject null; nothing is stored.
 */
public final class LocaleViewModel extends com.bumptech.glide.BaseBindingFragment {

    public LocaleViewModel(LocaleHolder localeUtils) {
        // The locale utils are only checked, not kept
        Intrinsics.checkNotNullParameter(localeUtils, "localeUtils");
    }
}
