/*
 * Chooses which languages to offer from the currency code saved in preferences. The saved code is
 * matched against each CurrencyCodeType. VND or THB narrows the list to English plus the local
 * language, while any other code, or no match at all, yields every LanguageType.
 */
package app.language;

import app.popup.PreferencesStore;

import com.v9.app.domain.type.CurrencyCodeType;

import java.util.List;

import app.common.base.UseCase;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import language2.LanguageType;


public final class CurrencyListProvider extends UseCase {
    public final PreferencesStore sessionUtils;

    // Get filtered language list based on saved currency code
    public final List<LanguageType> getSupportedLanguages() {
        // Stays null when no type's code equals the saved string, which sends control to the full
        // list at the end.
        CurrencyCodeType currencyType = null;
        for (CurrencyCodeType type : CurrencyCodeType.values()) {
            String saved = sessionUtils.preferences.getString(sessionUtils.currencyCodeKey, "");
            // A stored null is treated like an absent key, so the comparison below always gets a
            // non-null string.
            if (saved == null) {
                saved = "";
            }
            if (Intrinsics.areEqual(type.getCode(), saved)) {
                currencyType = type;
                break;
            }
        }
        LanguageType english = LanguageType.ENGLISH;

        if (currencyType != null) {
            switch (currencyType) {
                case VND:
                    return CollectionsKt.listOf(new LanguageType[]{english, LanguageType.VIETNAM});
                case THB:
                    return CollectionsKt.listOf(new LanguageType[]{english, LanguageType.THAILAND});
                default:
                    break;
            }
        }
        return ArraysKt.toList(LanguageType.values());
    }

    public CurrencyListProvider(PreferencesStore sessionUtils) {
        Intrinsics.checkNotNullParameter(sessionUtils, "sessionUtils");
        this.sessionUtils = sessionUtils;
    }
}
