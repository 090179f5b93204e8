/*
 * Checks that the offered languages depend on the currency code saved in preferences. With no code
 * saved, every LanguageType is offered in declaration order. VND narrows the list to English plus
 * Vietnamese, and THB to English plus Thai. Because the preference is changed between calls on the
 * same provider, the provider must read the store on each call.
 */
package app.language;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import app.popup.PreferencesStore;
import language2.LanguageType;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The language picker's choices follow the member's saved currency: VND and THB members get their own language. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyListProviderTest {
    @Test
    public void languagesOfferedFollowTheSavedCurrency() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("v9", Context.MODE_PRIVATE);
        PreferencesStore store = new PreferencesStore(prefs);
        CurrencyListProvider provider = new CurrencyListProvider(store);

        assertEquals(Arrays.asList(LanguageType.values()), provider.getSupportedLanguages());
        // The key is taken from the store itself, so the test writes exactly where the provider
        // reads.
        prefs.edit().putString(store.currencyCodeKey, "VND").commit();
        assertEquals(Arrays.asList(LanguageType.ENGLISH, LanguageType.VIETNAM), provider.getSupportedLanguages());
        prefs.edit().putString(store.currencyCodeKey, "THB").commit();
        assertEquals(Arrays.asList(LanguageType.ENGLISH, LanguageType.THAILAND), provider.getSupportedLanguages());
    }
}
