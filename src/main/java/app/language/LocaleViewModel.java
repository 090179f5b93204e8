package app.language;

import app.popup.LocaleHolder;

import app.ui.support.RuntimeHelpers;

/**
 * Takes locale utils only to reject null; nothing is stored.
 */
public final class LocaleViewModel extends com.bumptech.glide.BaseBindingFragment {

    public LocaleViewModel(LocaleHolder localeUtils) {
        // The locale utils are only checked, not kept
        RuntimeHelpers.checkNotNullParameter(localeUtils, "localeUtils");
    }
}
