/*
 * Stores one boolean setting in SharedPreferences under a key given by the subclass. setEnabled
 * writes it through PreferenceValues, and isEnabled reads it back, giving false when nothing
 * usable is stored.
 */
package app.settings;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;
import app.common.base.UseCase;

public abstract class BasePreference extends UseCase {
    public final SharedPreferences preferences;
    public final String key;

    public BasePreference(SharedPreferences sp, String key, int dummy) {
        Intrinsics.checkNotNullParameter(sp, "preferences");
        this.preferences = sp;
        this.key = key;
    }

    public final void setEnabled(boolean z) {
        data.prefs.PreferenceValues.putValue(this.preferences, this.key, Boolean.valueOf(z));
    }

    public final boolean isEnabled() {
        Object obj;
        // The read is chosen by comparing the Kotlin class of Boolean with those of String,
        // primitive boolean and primitive int. The boolean branch reads a boolean directly. The
        // String and int branches keep a value only if it is a Boolean. The last branch parses the
        // stored string with Gson.
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(Boolean.class);
        if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(String.class))) {
            obj = this.preferences.getString(this.key, "");
            if (!(obj instanceof Boolean)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            obj = this.preferences.getBoolean(this.key, false);
        } else {
            if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                obj = this.preferences.getInt(this.key, -1);
                if (!(obj instanceof Boolean)) {
                    obj = null;
                }
            } else {
                obj = new Gson().fromJson(this.preferences.getString(this.key, ""), Boolean.class);
            }
        }
        Boolean bool = (Boolean) obj;
        // Any null result, such as from an absent key, ends as false.
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }
}
