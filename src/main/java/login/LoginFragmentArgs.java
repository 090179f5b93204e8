/*
 * Navigation arguments for the login screen, with a single required loginType entry of type
 * LoginJourneyType stored in a map. fromBundle checks the bundle and fills the map, toBundle
 * writes the entry back, and equals, hashCode and toString all read the same key.
 */
package login;

import android.os.Bundle;
import android.os.Parcelable;

import app.misc.CommonUtils2;
import androidx.navigation.NavArgs;

import com.v9.app.domain.type.LoginJourneyType;

import java.io.Serializable;
import java.util.HashMap;

public final class LoginFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public LoginFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a new map, so later changes to the passed map do not alter these
     * arguments.
     */
    public LoginFragmentArgs(HashMap hashMap) {
        HashMap map = new HashMap();
        this.arguments = map;
        map.putAll(hashMap);
    }

    public static LoginFragmentArgs fromBundle(Bundle bundle) {
        LoginFragmentArgs loginFragmentArgs = new LoginFragmentArgs();
        // A bundle without the key fails here with IllegalArgumentException, before any value is
        // read.
        if (!CommonUtils2.bundleHasKey(LoginFragmentArgs.class, bundle, "loginType")) {
            throw new IllegalArgumentException("Required argument \"loginType\" is missing and does not have an android:defaultValue");
        }
        // LoginJourneyType is an enum and therefore Serializable, so this branch runs and the cast
        // that follows is guarded.
        if (Parcelable.class.isAssignableFrom(LoginJourneyType.class) || Serializable.class.isAssignableFrom(LoginJourneyType.class)) {
            LoginJourneyType loginJourneyType = (LoginJourneyType) bundle.get("loginType");
            // A key that is present but holds null is rejected as well, so a successful call
            // always stores a non-null value.
            if (loginJourneyType == null) {
                throw new IllegalArgumentException("Argument \"loginType\" is marked as non-null but was passed a null value.");
            }
            loginFragmentArgs.arguments.put("loginType", loginJourneyType);
            return loginFragmentArgs;
        }
        throw new UnsupportedOperationException(LoginJourneyType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }

    public final LoginJourneyType getLoginType() {
        return (LoginJourneyType) this.arguments.get("loginType");
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("loginType")) {
            LoginJourneyType loginJourneyType = (LoginJourneyType) this.arguments.get("loginType");
            // A null value is routed through putParcelable, which stores null under the key. A
            // non-null value of a non-Parcelable type goes to putSerializable instead.
            if (Parcelable.class.isAssignableFrom(LoginJourneyType.class) || loginJourneyType == null) {
                bundle.putParcelable("loginType", Parcelable.class.cast(loginJourneyType));
            } else if (Serializable.class.isAssignableFrom(LoginJourneyType.class)) {
                bundle.putSerializable("loginType", Serializable.class.cast(loginJourneyType));
            } else {
                throw new UnsupportedOperationException(LoginJourneyType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LoginFragmentArgs.class != obj.getClass()) {
            return false;
        }
        LoginFragmentArgs loginFragmentArgs = (LoginFragmentArgs) obj;
        // The presence of the key is compared first, so an empty object and one holding null under
        // loginType are not equal.
        if (this.arguments.containsKey("loginType") != loginFragmentArgs.arguments.containsKey("loginType")) {
            return false;
        }
        return getLoginType() == null ? loginFragmentArgs.getLoginType() == null : getLoginType().equals(loginFragmentArgs.getLoginType());
    }

    public final int hashCode() {
        // An absent key and a null value both give 31; they differ under equals, which the
        // hashCode contract allows.
        return 31 + (getLoginType() != null ? getLoginType().hashCode() : 0);
    }

    public final String toString() {
        return "LoginFragmentArgs{loginType=" + getLoginType() + "}";
    }
}
