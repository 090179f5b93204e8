/*
 * Navigation arguments holding one required journey value in a HashMap, with conversion to and
 * from a Bundle. fromBundle accepts only a bundle that carries a non-null journey. toBundle writes
 * the value back as Parcelable or Serializable depending on its type, and writes nothing when the
 * map lacks the key. equals, hashCode and toString read the same map, and the map constructor
 * copies entries in.
 */
package app.auth.verification;

import android.os.Bundle;
import android.os.Parcelable;

import app.misc.CommonUtils2;

import com.v9.app.domain.entity.OTPJourney;

import java.io.Serializable;
import java.util.HashMap;

public final class VerifyOtpFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Filled by fromBundle or by copying a caller's map; getJourney casts the journey entry on
     * read.
     */
    public final HashMap arguments;

    public VerifyOtpFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static VerifyOtpFragmentArgs fromBundle(Bundle bundle) {
        VerifyOtpFragmentArgs verifyOtpFragmentArgs = new VerifyOtpFragmentArgs();
        // A missing key throws IllegalArgumentException because journey has no default value.
        if (!CommonUtils2.bundleHasKey(VerifyOtpFragmentArgs.class, bundle, "journey")) {
            throw new IllegalArgumentException("Required argument \"journey\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(OTPJourney.class) && !Serializable.class.isAssignableFrom(OTPJourney.class)) {
            throw new UnsupportedOperationException(OTPJourney.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        OTPJourney oTPJourney = (OTPJourney) bundle.get("journey");
        // A key that is present but holds null is rejected as well, so getJourney on an instance
        // made here never returns null.
        if (oTPJourney == null) {
            throw new IllegalArgumentException("Argument \"journey\" is marked as non-null but was passed a null value.");
        }
        verifyOtpFragmentArgs.arguments.put("journey", oTPJourney);
        return verifyOtpFragmentArgs;
    }

    public final OTPJourney getJourney() {
        return (OTPJourney) this.arguments.get("journey");
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("journey")) {
            OTPJourney oTPJourney = (OTPJourney) this.arguments.get("journey");
            // A non-null value of a non-Parcelable type goes through putSerializable and throws if
            // the type is not Serializable either; otherwise, including a null value, it is stored
            // with putParcelable.
            if (!Parcelable.class.isAssignableFrom(OTPJourney.class) && oTPJourney != null) {
                if (!Serializable.class.isAssignableFrom(OTPJourney.class)) {
                    throw new UnsupportedOperationException(OTPJourney.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("journey", Serializable.class.cast(oTPJourney));
            } else {
                bundle.putParcelable("journey", Parcelable.class.cast(oTPJourney));
            }
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VerifyOtpFragmentArgs verifyOtpFragmentArgs = (VerifyOtpFragmentArgs) obj;
        // A null entry and a missing entry both make getJourney return null, but the presence
        // check still makes them unequal.
        if (this.arguments.containsKey("journey") != verifyOtpFragmentArgs.arguments.containsKey("journey")) {
            return false;
        }
        return getJourney() == null ? verifyOtpFragmentArgs.getJourney() == null : getJourney().equals(verifyOtpFragmentArgs.getJourney());
    }

    @Override
    public final int hashCode() {
        // Worked value: a null journey gives 31 + 0 = 31; otherwise the result is 31 plus the
        // journey's own hash.
        return 31 + (getJourney() != null ? getJourney().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "VerifyOTPFragmentArgs{journey=" + getJourney() + "}";
    }

    /**
     * Copies the given entries so later changes to the caller's map are not seen here; a null map
     * throws from putAll.
     */
    public VerifyOtpFragmentArgs(HashMap map) {
        HashMap map2 = new HashMap();
        this.arguments = map2;
        map2.putAll(map);
    }
}
