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
        // Returns "" rather than null when the token is absent.
        String token = this.preferences.getString(this.ssoTokenKey, "");
        return token == null ? "" : token;
    }
}
