/*
 * Wraps SharedPreferences to store tokens and a currency code as strings under fixed keys. Every
 * write uses apply(), which updates memory at once and saves to disk in the background.
 */
package app.popup;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesStore {
    public final String ssoTokenKey = "keySSOToken";
    public final String tempSsoTokenKey = "keyTempSSOToken";
    public final String currencyCodeKey = "keyCurrencyCode";
    public final String memberKey = "keyMember";
    public final SharedPreferences preferences;

    public PreferencesStore(SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
    }

        public final String getSsoToken() {
        String token = this.preferences.getString(this.ssoTokenKey, "");
        // getString already returns the empty default when the key is absent, and this check still
        // keeps null from reaching callers.
        return token == null ? "" : token;
    }

    /** Session token of the current login, read back by GetSessionTokenUseCase. */
    public final void setSessionToken(String token) {
        // Writes the temporary key, not the one getSsoToken reads, and resetSsoToken leaves it in
        // place.
        this.preferences.edit().putString(this.tempSsoTokenKey, token).apply();
    }

    public final void setSsoToken(String token) {
        this.preferences.edit().putString(this.ssoTokenKey, token).apply();
    }

    public final void setCurrencyCode(String currencyCode) {
        this.preferences.edit().putString(this.currencyCodeKey, currencyCode).apply();
    }

    public final void resetSsoToken() {
        this.preferences.edit().remove(this.ssoTokenKey).apply();
    }

    public final void resetCurrencyCode() {
        this.preferences.edit().remove(this.currencyCodeKey).apply();
    }
}
