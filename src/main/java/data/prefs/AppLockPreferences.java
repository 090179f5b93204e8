/*
 * Keeps app-lock and biometric settings plus the saved account, password and passcode in one
 * SharedPreferences instance under fixed keys. Setters hand each value to
 * PreferenceValues.putValue, and getters read it back straight from the preferences. Most getters
 * carry a type switch on a fixed target class, comparing it with String, boolean and int, so for a
 * given getter only one branch can run. A getter returns its default (false, the empty string or
 * Immediate) when the stored value is absent or comes back null.
 */
package data.prefs;

import android.content.SharedPreferences;

import app.common.base.UseCase;
import com.google.gson.Gson;
import com.v9.app.domain.type.RequireBiometricDurationType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class AppLockPreferences extends UseCase {

    /**
     * Backing store shared by every getter and setter, set once in the constructor.
     */
    public final SharedPreferences preferences;
    /**
     * Storage key names: values are saved under these exact strings, case included, so changing
     * one hides anything written under the old name.
     */
    public final String enableBiometricKey = "KeyEnableBiometric";
    public final String bgOpenBiometricKey = "KeyIsBgOpenBiometric";
    public final String userAccountKey = "KeyUserAccount";
    public final String userPasswordKey = "KeyUserPassword";
    public final String enableAutoLockKey = "KeyEnableAutoLock";
    public final String memberAppPasscodeKey = "KeyMemberAppPasscode";
    public final String appIdleTimeKey = "KeyAppIdleTime";
    public final String showAutoLockKey = "KeyShowAutoLock";
    public final String biometricLockKey = "keyIsBiometricLock";
    public final String requireBiometricDurationKey = "keyRequireBiometricDuration";
    public final String autoPromptBiometricScanKey = "keyIsEnableAutoPromptBiometricScan";

    public AppLockPreferences(SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
    }

    /**
     * Boolean and boolean give equal KClass objects, so the getBoolean branch is the one that runs
     * and an absent key yields false.
     */
    public final boolean isBiometricEnabled() {
        // The switch below is keyed on this fixed class, so its outcome is the same on every call.
        KClass type = Reflection.getOrCreateKotlinClass(Boolean.class);
        boolean isString = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class));
        boolean fallback = false;
        Object raw;
        Object value;
        if (isString) {
            // getString never returns a Boolean, so this branch could only produce null and then
            // the false fallback.
            raw = preferences.getString(enableBiometricKey, "");
            if (!(raw instanceof Boolean)) {
                raw = null;
            }
            value = (Boolean) raw;
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
            value = preferences.getBoolean(enableBiometricKey, false);
        } else if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
            value = new Gson().fromJson(preferences.getString(enableBiometricKey, ""), Boolean.class);
        } else {
            raw = preferences.getInt(enableBiometricKey, -1);
            if (!(raw instanceof Boolean)) {
                raw = null;
            }
            value = (Boolean) raw;
        }
        Boolean v = (Boolean) value;
        return v != null ? v.booleanValue() : fallback;
    }

    /**
     * The target type is String, so only the getString branch runs and an absent key gives the
     * empty string; if the key holds a non-string value, getString throws ClassCastException
     * instead of falling back.
     */
    public final String getUserAccount() {
        KClass type = Reflection.getOrCreateKotlinClass(String.class);
        boolean isString = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class));
        Object value = null;
        String fallback = "";
        if (isString) {
            // An absent key returns the empty-string default rather than null.
            String stored = preferences.getString(userAccountKey, "");
            if (stored instanceof String) {
                value = stored;
            }
        } else {
            Object raw;
            if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
                raw = preferences.getBoolean(userAccountKey, false);
                if (raw instanceof String) {
                    value = raw;
                }
                value = (String) value;
            } else if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
                value = new Gson().fromJson(preferences.getString(userAccountKey, ""), String.class);
            } else {
                raw = preferences.getInt(userAccountKey, -1);
                if (raw instanceof String) {
                    value = raw;
                }
                value = (String) value;
            }
        }
        String account = (String) value;
        return account != null ? account : fallback;
    }

    /**
     * Same path as getUserAccount for the password key: getString with an empty-string default,
     * then the empty-string fallback for null.
     */
    public final String getUserPassword() {
        KClass type = Reflection.getOrCreateKotlinClass(String.class);
        boolean isString = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class));
        Object value = null;
        String fallback = "";
        if (isString) {
            String stored = preferences.getString(userPasswordKey, "");
            if (stored instanceof String) {
                value = stored;
            }
        } else {
            Object raw;
            if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
                raw = preferences.getBoolean(userPasswordKey, false);
                if (raw instanceof String) {
                    value = raw;
                }
                value = (String) value;
            } else if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
                value = new Gson().fromJson(preferences.getString(userPasswordKey, ""), String.class);
            } else {
                raw = preferences.getInt(userPasswordKey, -1);
                if (raw instanceof String) {
                    value = raw;
                }
                value = (String) value;
            }
        }
        String password = (String) value;
        return password != null ? password : fallback;
    }

    /**
     * isBiometricEnabled reads this key with getBoolean, so the round trip depends on putValue
     * storing a Boolean here.
     */
    public final void setEnableBiometric(boolean value) {
        PreferenceValues.putValue(preferences, enableBiometricKey, value);
    }

    /** The member's app passcode (PIN); the empty string when none was saved. */
    public final String getMemberAppPasscode() {
        // Reads the key directly with no type switch; a stored non-string value makes getString
        // throw ClassCastException.
        return preferences.getString(memberAppPasscodeKey, "");
    }

    /**
     * Read back with getString, so the write must store a String.
     */
    public final void setMemberAppPasscode(String value) {
        PreferenceValues.putValue(preferences, memberAppPasscodeKey, value);
    }

    /**
     * Stored under enableAutoLockKey through the same putValue path as the other setters.
     */
    public final void setAutoLockEnabled(boolean value) {
        PreferenceValues.putValue(preferences, enableAutoLockKey, value);
    }

    /**
     * Paired with getUserAccount, which reads this key with getString.
     */
    public final void setUserAccount(String value) {
        PreferenceValues.putValue(preferences, userAccountKey, value);
    }

    /**
     * getUserPassword reads this key with getString, so a String must be stored.
     */
    public final void setUserPassword(String value) {
        PreferenceValues.putValue(preferences, userPasswordKey, value);
    }

    public final void setBgOpenBiometric(boolean value) {
        PreferenceValues.putValue(preferences, bgOpenBiometricKey, value);
    }

    /**
     * Read back by isAutoPromptBiometricScan through getBoolean.
     */
    public final void setAutoPromptBiometricScan(boolean value) {
        PreferenceValues.putValue(preferences, autoPromptBiometricScanKey, value);
    }

    /**
     * getRequireBiometricDurationType parses the stored string as JSON with Gson, so the value
     * round-trips only if putValue writes it as a JSON string.
     */
    public final void setRequireBiometricDurationType(RequireBiometricDurationType value) {
        PreferenceValues.putValue(preferences, requireBiometricDurationKey, value);
    }

    /**
     * The target type matches none of String, boolean or int, so the Gson branch runs on the
     * stored string; an absent key gives the empty string, which Gson turns into null, so
     * Immediate is returned, while malformed text makes Gson throw JsonSyntaxException.
     */
    public final RequireBiometricDurationType getRequireBiometricDurationType() {
        KClass type = Reflection.getOrCreateKotlinClass(RequireBiometricDurationType.class);
        boolean isString = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class));
        Object raw;
        Object value;
        if (isString) {
            // getString returns a String or null, never this type, so this branch could yield only
            // null and then Immediate.
            raw = preferences.getString(requireBiometricDurationKey, "");
            if (!(raw instanceof RequireBiometricDurationType)) {
                raw = null;
            }
            value = (RequireBiometricDurationType) raw;
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
            raw = preferences.getBoolean(requireBiometricDurationKey, false);
            if (!(raw instanceof RequireBiometricDurationType)) {
                raw = null;
            }
            value = (RequireBiometricDurationType) raw;
        } else if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
            value = new Gson().fromJson(preferences.getString(requireBiometricDurationKey, ""),
                    RequireBiometricDurationType.class);
        } else {
            raw = preferences.getInt(requireBiometricDurationKey, -1);
            if (!(raw instanceof RequireBiometricDurationType)) {
                raw = null;
            }
            value = (RequireBiometricDurationType) raw;
        }
        RequireBiometricDurationType v = (RequireBiometricDurationType) value;
        return v != null ? v : RequireBiometricDurationType.Immediate;
    }

    /**
     * Same dispatch as isBiometricEnabled on the auto-prompt key: the getBoolean branch runs and
     * an absent key yields false.
     */
    public final boolean isAutoPromptBiometricScan() {
        KClass type = Reflection.getOrCreateKotlinClass(Boolean.class);
        boolean isString = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class));
        boolean fallback = false;
        Object raw;
        Object value;
        if (isString) {
            raw = preferences.getString(autoPromptBiometricScanKey, "");
            if (!(raw instanceof Boolean)) {
                raw = null;
            }
            value = (Boolean) raw;
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
            value = preferences.getBoolean(autoPromptBiometricScanKey, false);
        } else if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
            value = new Gson().fromJson(preferences.getString(autoPromptBiometricScanKey, ""), Boolean.class);
        } else {
            raw = preferences.getInt(autoPromptBiometricScanKey, -1);
            if (!(raw instanceof Boolean)) {
                raw = null;
            }
            value = (Boolean) raw;
        }
        Boolean v = (Boolean) value;
        return v != null ? v.booleanValue() : fallback;
    }
}
