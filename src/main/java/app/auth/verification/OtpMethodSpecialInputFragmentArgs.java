/*
 * Carries the single navigation argument "journey" for a screen, moving it between a HashMap and
 * an Android Bundle. fromBundle reads and validates the value from an incoming Bundle, getJourney
 * reads it back from the map, and toBundle writes it out again. equals and hashCode follow the map
 * content, so two instances built from equal journeys compare equal.
 */
package app.auth.verification;

import android.os.Bundle;
import android.os.Parcelable;

import app.misc.CommonUtils2;

import com.v9.app.domain.entity.OTPJourney;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class OtpMethodSpecialInputFragmentArgs implements NavArgs {
    public final HashMap arguments;

    /**
     * Copies the entries into a fresh map, so later changes to the caller's map do not reach this
     * instance.
     */
    public OtpMethodSpecialInputFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    /**
     * A missing key and a null value both throw IllegalArgumentException, so a returned instance
     * always holds a non-null journey.
     */
    public static OtpMethodSpecialInputFragmentArgs fromBundle(Bundle bundle) {
        Object parcelable;
        OtpMethodSpecialInputFragmentArgs otpMethodSpecialInputFragmentArgs = new OtpMethodSpecialInputFragmentArgs();
        if (CommonUtils2.bundleHasKey(OtpMethodSpecialInputFragmentArgs.class, bundle, "journey")) {
            // Tests the OTPJourney class rather than the value, so the outcome is the same on
            // every call; the exception branch is taken only if that type implements neither
            // interface.
            if (Parcelable.class.isAssignableFrom(OTPJourney.class) || Serializable.class.isAssignableFrom(OTPJourney.class)) {
                parcelable = (OTPJourney) bundle.get("journey");
            } else {
                throw new UnsupportedOperationException(OTPJourney.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            if (parcelable == null) {
                throw new IllegalArgumentException("Argument \"journey\" is marked as non-null but was passed a null value.");
            }
            otpMethodSpecialInputFragmentArgs.arguments.put("journey", parcelable);
            return otpMethodSpecialInputFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"journey\" is missing and does not have an android:defaultValue");
    }

    public final OTPJourney getJourney() {
        return (OTPJourney) this.arguments.get("journey");
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("journey")) {
            OTPJourney oTPJourney = (OTPJourney) hashMap.get("journey");
            // putParcelable is used when OTPJourney is Parcelable or the value is null;
            // putSerializable only for a non-null value of a Serializable, non-Parcelable type.
            // Without the key the Bundle comes back empty.
            if (!Parcelable.class.isAssignableFrom(OTPJourney.class) && oTPJourney != null) {
                if (Serializable.class.isAssignableFrom(OTPJourney.class)) {
                    bundle.putSerializable("journey", Serializable.class.cast(oTPJourney));
                } else {
                    throw new UnsupportedOperationException(OTPJourney.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("journey", Parcelable.class.cast(oTPJourney));
            }
        }
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && OtpMethodSpecialInputFragmentArgs.class == obj.getClass()) {
            OtpMethodSpecialInputFragmentArgs otpMethodSpecialInputFragmentArgs = (OtpMethodSpecialInputFragmentArgs) obj;
            return this.arguments.containsKey("journey") == otpMethodSpecialInputFragmentArgs.arguments.containsKey("journey") && (getJourney() == null ? otpMethodSpecialInputFragmentArgs.getJourney() == null : getJourney().equals(otpMethodSpecialInputFragmentArgs.getJourney()));
        }
        return false;
    }

    public final int hashCode() {
        // A null or absent journey hashes to 31; otherwise the result is 31 plus the journey's own
        // hash.
        return 31 + (getJourney() != null ? getJourney().hashCode() : 0);
    }

    public final String toString() {
        return "OtpMethodSpecialInputFragmentArgs{journey=" + getJourney() + "}";
    }

    public OtpMethodSpecialInputFragmentArgs() {
        this.arguments = new HashMap();
    }
}
