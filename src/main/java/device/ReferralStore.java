/*
 * Reads a JiguangReferral stored as JSON in SharedPreferences under keyJiguangReferral and gives
 * it a one-day lifetime. A referral older than DateUtils.DAY_IN_MILLIS is removed from the
 * preferences and null is returned in its place.
 */
package device;

import android.content.SharedPreferences;
import android.text.format.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import app.common.base.UseCase;
import com.google.gson.Gson;
import com.v9.app.domain.entity.JiguangReferral;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ReferralStore extends UseCase {
    public final SharedPreferences preferences;

    public ReferralStore(SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
    }

    public final JiguangReferral getReferral() {
        Object obj;
        JiguangReferral jiguangReferral;
        String str = "keyJiguangReferral";
        KClass kClass = Reflection.getOrCreateKotlinClass(JiguangReferral.class);
        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(String.class))) {
            obj = this.preferences.getString(str, "");
            if (!(obj instanceof JiguangReferral)) {
                obj = null;
            }
            jiguangReferral = (JiguangReferral) obj;
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            obj = Boolean.valueOf(this.preferences.getBoolean(str, false));
            if (!(obj instanceof JiguangReferral)) {
                obj = null;
            }
            jiguangReferral = (JiguangReferral) obj;
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            obj = Integer.valueOf(this.preferences.getInt(str, -1));
            if (!(obj instanceof JiguangReferral)) {
                obj = null;
            }
            jiguangReferral = (JiguangReferral) obj;
        } else {
            // Gson parses the stored text. When the key is absent the default "" is parsed, for
            // which Gson returns null, so the method returns null.
            obj = new Gson().fromJson(this.preferences.getString(str, ""), JiguangReferral.class);
            jiguangReferral = (JiguangReferral) obj;
        }
        if (jiguangReferral == null) {
            return null;
        }
        // A referral stored exactly 24 hours ago is still returned.
        if (System.currentTimeMillis() - jiguangReferral.getTimestamp() <= DateUtils.DAY_IN_MILLIS) {
            return jiguangReferral;
        }
        // For example, a timestamp 25 hours old exceeds DAY_IN_MILLIS (86,400,000 ms) and ends up
        // here. The entry is removed with apply, an asynchronous write, so later reads find
        // nothing and return null early.
        this.preferences.edit().remove(str).apply();
        return null;
    }
}
