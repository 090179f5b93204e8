/*
 * Returns the SSO token string kept under the store's ssoTokenKey in SharedPreferences, or an
 * empty string when none is saved. Because the type is always String, the getString branch is the
 * one taken.
 */
package app.member;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.popup.PreferencesStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.common.base.UseCase;

public final class GetSsoTokenUseCase extends UseCase {
    public final PreferencesStore sessionUtils;

    public GetSsoTokenUseCase(PreferencesStore preferencesStore) {
        Intrinsics.checkNotNullParameter(preferencesStore, "sessionUtils");
        this.sessionUtils = preferencesStore;
    }

    public final String getSsoToken() {
        String token;
        PreferencesStore preferencesStore = this.sessionUtils;
        // Calling getClass() forces a NullPointerException here if the store is null.
        preferencesStore.getClass();
        KClass<?> type = Reflection.getOrCreateKotlinClass(String.class);
        boolean isString = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class));
        Object stored = "";
        SharedPreferences sharedPreferences = preferencesStore.preferences;
        String key = preferencesStore.ssoTokenKey;
        if (isString) {
            // An absent key returns the empty default. A null result fails the instanceof test and
            // leaves stored empty, so callers never see null from this path.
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
            // JSON decoding of an empty string gives null, and the return below turns that into an
            // empty string.
            token = new Gson().fromJson(sharedPreferences.getString(key, ""), String.class);
        }
        return token == null ? "" : token;
    }
}
