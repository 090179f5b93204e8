/*
 * Reads the temporary SSO token string saved under the store's tempSsoTokenKey in
 * SharedPreferences, or returns an empty string when nothing is stored. The requested type is
 * fixed to String, so only the getString branch of the type dispatch runs.
 */
package app.member;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.popup.PreferencesStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.common.base.UseCase;

public final class GetSessionTokenUseCase extends UseCase {
    public final PreferencesStore sessionUtils;

    public GetSessionTokenUseCase(PreferencesStore preferencesStore) {
        Intrinsics.checkNotNullParameter(preferencesStore, "sessionUtils");
        this.sessionUtils = preferencesStore;
    }

    public final String getSessionToken() {
        String token;
        PreferencesStore preferencesStore = this.sessionUtils;
        // getClass() throws NullPointerException if the store reference is null, before any
        // preference access.
        preferencesStore.getClass();
        KClass<?> type = Reflection.getOrCreateKotlinClass(String.class);
        boolean isString = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class));
        Object stored = "";
        SharedPreferences sharedPreferences = preferencesStore.preferences;
        String key = preferencesStore.tempSsoTokenKey;
        if (isString) {
            // A missing key yields the default empty string. The instanceof test keeps stored as
            // an empty string if null comes back, so this path never returns null.
            String string = sharedPreferences.getString(key, "");
            if (string instanceof String) {
                stored = string;
            }
            token = (String) stored;
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            Object boolValue = Boolean.valueOf(sharedPreferences.getBoolean(key, false));
            if (boolValue instanceof String) {
                stored = boolValue;
            }
            token = (String) stored;
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            Object intValue = Integer.valueOf(sharedPreferences.getInt(key, -1));
            if (intValue instanceof String) {
                stored = intValue;
            }
            token = (String) stored;
        } else {
            // Gson decodes the stored text as JSON. An empty string decodes to null, which the
            // final line maps to an empty string.
            token = new Gson().fromJson(sharedPreferences.getString(key, ""), String.class);
        }
        return token == null ? "" : token;
    }
}
