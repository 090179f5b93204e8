package app.language;

import app.popup.PreferencesStore;

import com.v9.app.domain.type.CurrencyCodeType;

import java.util.List;

import app.ui.support.RuntimeHelpers;

import language2.LanguageType;

import collection.EnumHelper;

/**
 * Chooses which languages to offer from the currency code saved in preferences.
 */
public final class CurrencyListProvider extends com.bumptech.glide.BaseBindingFragment {
    public final PreferencesStore sessionUtils;

    // Get filtered language list based on saved currency code
    public final List<LanguageType> getSupportedLanguages() {
        // Stays null when nothing is saved or the saved code matches no currency, which leads to
        // the full list.
        CurrencyCodeType currencyType = null;
        for (CurrencyCodeType type : CurrencyCodeType.values()) {
            // Read inside the loop, so the preference is fetched once per currency until a match
            // is found.
            String saved = sessionUtils.preferences.getString(sessionUtils.currencyCodeKey, "");
            // A null saved value is treated like an empty one so the comparison never sees null.
            if (saved == null) {
                saved = "";
            }
            if (RuntimeHelpers.areEqual(type.getCode(), saved)) {
                currencyType = type;
                break;
            }
        }
        LanguageType english = LanguageType.ENGLISH;

        // VND offers English and Vietnamese, THB offers English and Thai, and every other currency
        // offers all languages.
        if (currencyType != null) {
            switch (currencyType) {
                case VND:
                    return RuntimeHelpers.listOf(new LanguageType[]{english, LanguageType.VIETNAM});
                case THB:
                    return RuntimeHelpers.listOf(new LanguageType[]{english, LanguageType.THAILAND});
                default:
                    break;
            }
        }
        // Reached for an unknown or unsaved currency, and for any currency without its own case.
        return EnumHelper.toList(LanguageType.values());
    }

    public CurrencyListProvider(PreferencesStore sessionUtils) {
        RuntimeHelpers.checkNotNullParameter(sessionUtils, "sessionUtils");
        this.sessionUtils = sessionUtils;
    }
}
