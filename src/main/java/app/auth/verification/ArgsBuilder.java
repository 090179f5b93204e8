/*
 * Holds navigation arguments under the keys "journey" and "step" in a HashMap and converts them to
 * and from an Android Bundle. fromBundle requires a non-null journey and defaults step to STEP_ONE
 * when the key is absent. toBundle writes both values back, choosing Parcelable or Serializable
 * storage by their declared types. The getters cast straight from the map, and equals, hashCode
 * and toString all read the same two entries.
 */
package app.auth.verification;

import android.os.Bundle;
import android.os.Parcelable;

import app.misc.CommonUtils2;

import com.v9.app.domain.entity.OTPJourney;
import com.v9.app.domain.entity.STEP;

import java.io.Serializable;
import java.util.HashMap;

public final class ArgsBuilder implements androidx.navigation.NavArgs {
    /**
     * Raw map behind both getters; each value is cast on read, so a wrongly typed value passed in
     * through the map constructor fails only when it is read.
     */
    public final HashMap arguments;

    public ArgsBuilder() {
        this.arguments = new HashMap();
    }

    public static ArgsBuilder fromBundle(Bundle bundle) {
        ArgsBuilder argsBuilder = new ArgsBuilder();
        // journey has no default, so a missing key is an error here, while step below gets a
        // default.
        if (!CommonUtils2.bundleHasKey(ArgsBuilder.class, bundle, "journey")) {
            throw new IllegalArgumentException("Required argument \"journey\" is missing and does not have an android:defaultValue");
        }
        // Rejects a declared type that a Bundle cannot store; enums pass because every enum is
        // Serializable.
        if (!Parcelable.class.isAssignableFrom(OTPJourney.class) && !Serializable.class.isAssignableFrom(OTPJourney.class)) {
            throw new UnsupportedOperationException(OTPJourney.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        OTPJourney oTPJourney = (OTPJourney) bundle.get("journey");
        // A key that is present but holds null is rejected separately from a missing key.
        if (oTPJourney == null) {
            throw new IllegalArgumentException("Argument \"journey\" is marked as non-null but was passed a null value.");
        }
        argsBuilder.arguments.put("journey", oTPJourney);
        // step is optional: a present value must be non-null and an absent one becomes STEP_ONE,
        // so getStep on an instance built here never returns null.
        if (bundle.containsKey("step")) {
            if (!Parcelable.class.isAssignableFrom(STEP.class) && !Serializable.class.isAssignableFrom(STEP.class)) {
                throw new UnsupportedOperationException(STEP.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            STEP step = (STEP) bundle.get("step");
            if (step == null) {
                throw new IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.");
            }
            argsBuilder.arguments.put("step", step);
        } else {
            argsBuilder.arguments.put("step", STEP.STEP_ONE);
        }
        return argsBuilder;
    }

    public final OTPJourney getJourney() {
        return (OTPJourney) this.arguments.get("journey");
    }

    public final STEP getStep() {
        return (STEP) this.arguments.get("step");
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("journey")) {
            OTPJourney oTPJourney = (OTPJourney) this.arguments.get("journey");
            // Only a non-null value of a non-Parcelable type goes through putSerializable, and
            // that throws if the type is not Serializable either; Parcelable types and null values
            // are stored with putParcelable.
            if (!Parcelable.class.isAssignableFrom(OTPJourney.class) && oTPJourney != null) {
                if (!Serializable.class.isAssignableFrom(OTPJourney.class)) {
                    throw new UnsupportedOperationException(OTPJourney.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("journey", Serializable.class.cast(oTPJourney));
            } else {
                bundle.putParcelable("journey", Parcelable.class.cast(oTPJourney));
            }
        }
        if (this.arguments.containsKey("step")) {
            STEP step = (STEP) this.arguments.get("step");
            // Same choice as for journey, but a null step is also written with putParcelable.
            if (Parcelable.class.isAssignableFrom(STEP.class) || step == null) {
                bundle.putParcelable("step", Parcelable.class.cast(step));
            } else {
                if (!Serializable.class.isAssignableFrom(STEP.class)) {
                    throw new UnsupportedOperationException(STEP.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("step", Serializable.class.cast(step));
            }
        } else {
            // Without a step entry the bundle still gets STEP_ONE, the same default fromBundle
            // applies.
            bundle.putSerializable("step", STEP.STEP_ONE);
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
        ArgsBuilder argsBuilder = (ArgsBuilder) obj;
        // Key presence is compared as well as values, so a map holding null under a key is unequal
        // to one lacking it, though both getters return null.
        if (this.arguments.containsKey("journey") != argsBuilder.arguments.containsKey("journey")) {
            return false;
        }
        if (getJourney() == null ? argsBuilder.getJourney() != null : !getJourney().equals(argsBuilder.getJourney())) {
            return false;
        }
        if (this.arguments.containsKey("step") != argsBuilder.arguments.containsKey("step")) {
            return false;
        }
        return getStep() == null ? argsBuilder.getStep() == null : getStep().equals(argsBuilder.getStep());
    }

    @Override
    public final int hashCode() {
        // Worked value: with journey and step both null the result is (0 + 31) * 31 + 0 = 961.
        return (((getJourney() != null ? getJourney().hashCode() : 0) + 31) * 31) + (getStep() != null ? getStep().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OtpMethodInputFragmentArgs{journey=" + getJourney() + ", step=" + getStep() + "}";
    }

    /**
     * Copies the entries into a new map, so later changes to the caller's map are not seen here;
     * the values themselves are shared, and a null map throws from putAll.
     */
    public ArgsBuilder(HashMap map) {
        HashMap map2 = new HashMap();
        this.arguments = map2;
        map2.putAll(map);
    }
}
