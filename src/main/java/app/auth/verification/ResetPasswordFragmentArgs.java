/*
 * Carries three string navigation arguments, publicKey, token and forceUpdatetoken, between a
 * HashMap and an Android Bundle. fromBundle requires all three keys, the getters read them back
 * from the map, and toBundle writes out whichever keys the map holds. equals, hashCode and
 * toString all work from the same three entries.
 */
package app.auth.verification;

import android.os.Bundle;

import app.misc.CommonUtils2;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class ResetPasswordFragmentArgs implements NavArgs {
    public final HashMap arguments;

    /**
     * Copies the given entries, so the caller may keep changing its own map without affecting this
     * instance.
     */
    public ResetPasswordFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    /**
     * Checks keys in a fixed order, publicKey, token, forceUpdatetoken, and throws
     * IllegalArgumentException naming the first one missing. Only presence is required:
     * Bundle.getString yields null when a key maps to null or to a non-String, and that null is
     * stored as the value.
     */
    public static ResetPasswordFragmentArgs fromBundle(Bundle bundle) {
        ResetPasswordFragmentArgs resetPasswordFragmentArgs = new ResetPasswordFragmentArgs();
        // publicKey is tested through CommonUtils2.bundleHasKey, while the other two keys use
        // Bundle.containsKey directly.
        if (CommonUtils2.bundleHasKey(ResetPasswordFragmentArgs.class, bundle, "publicKey")) {
            String string = bundle.getString("publicKey");
            resetPasswordFragmentArgs.arguments.put("publicKey", string);
            if (bundle.containsKey("token")) {
                resetPasswordFragmentArgs.arguments.put("token", bundle.getString("token"));
                if (bundle.containsKey("forceUpdatetoken")) {
                    resetPasswordFragmentArgs.arguments.put("forceUpdatetoken", bundle.getString("forceUpdatetoken"));
                    return resetPasswordFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"forceUpdatetoken\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"publicKey\" is missing and does not have an android:defaultValue");
    }

    public final String getForceUpdatetoken() {
        return (String) this.arguments.get("forceUpdatetoken");
    }

    public final String getPublicKey() {
        return (String) this.arguments.get("publicKey");
    }

    public final String getToken() {
        return (String) this.arguments.get("token");
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        // Each key is written only if the map contains it, so an instance from the no-argument
        // constructor produces an empty Bundle.
        if (hashMap.containsKey("publicKey")) {
            bundle.putString("publicKey", (String) hashMap.get("publicKey"));
        }
        if (hashMap.containsKey("token")) {
            bundle.putString("token", (String) hashMap.get("token"));
        }
        if (hashMap.containsKey("forceUpdatetoken")) {
            bundle.putString("forceUpdatetoken", (String) hashMap.get("forceUpdatetoken"));
        }
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ResetPasswordFragmentArgs.class == obj.getClass()) {
            ResetPasswordFragmentArgs resetPasswordFragmentArgs = (ResetPasswordFragmentArgs) obj;
            HashMap hashMap = this.arguments;
            // Key presence is compared before the value, so a key absent on one side and mapped to
            // null on the other makes the instances unequal even though both getters return null.
            if (hashMap.containsKey("publicKey") != resetPasswordFragmentArgs.arguments.containsKey("publicKey")) {
                return false;
            }
            if (getPublicKey() != null) {
                if (!getPublicKey().equals(resetPasswordFragmentArgs.getPublicKey())) {
                    return false;
                }
            } else if (resetPasswordFragmentArgs.getPublicKey() != null) {
                return false;
            }
            if (hashMap.containsKey("token") != resetPasswordFragmentArgs.arguments.containsKey("token")) {
                return false;
            }
            if (getToken() == null ? resetPasswordFragmentArgs.getToken() != null : !getToken().equals(resetPasswordFragmentArgs.getToken())) {
                return false;
            }
            if (hashMap.containsKey("forceUpdatetoken") != resetPasswordFragmentArgs.arguments.containsKey("forceUpdatetoken")) {
                return false;
            }
            return getForceUpdatetoken() == null ? resetPasswordFragmentArgs.getForceUpdatetoken() == null : getForceUpdatetoken().equals(resetPasswordFragmentArgs.getForceUpdatetoken());
        }
        return false;
    }

    public final int hashCode() {
        // Combines the three hashes with multiplier 31 in publicKey, token, forceUpdatetoken
        // order; with all three null it gives ((0 + 31) * 31 + 0) * 31 + 0 = 29791.
        return ((((getPublicKey() != null ? getPublicKey().hashCode() : 0) + 31) * 31) + (getToken() != null ? getToken().hashCode() : 0)) * 31 + (getForceUpdatetoken() != null ? getForceUpdatetoken().hashCode() : 0);
    }

    public final String toString() {
        return "ResetPasswordFragmentArgs{publicKey=" + getPublicKey() + ", token=" + getToken() + ", forceUpdatetoken=" + getForceUpdatetoken() + "}";
    }

    public ResetPasswordFragmentArgs() {
        this.arguments = new HashMap();
    }
}
