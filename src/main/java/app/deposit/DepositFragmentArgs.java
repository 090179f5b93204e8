/*
 * Carries the one required navigation argument of the deposit screen, a PaymentMethod stored in a
 * HashMap under the key "depositMethod". fromBundle checks it and reads it from a Bundle, and
 * toBundle writes it back. equals, hashCode and toString all go through getDepositMethod, so two
 * instances compare by that one value.
 */
package app.deposit;

import android.os.Bundle;
import android.os.Parcelable;

import com.v9.app.data.services.model.response.PaymentMethod;

import app.misc.CommonUtils2;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

// Navigation arguments for DepositFragment
public final class DepositFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public DepositFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a new map, so later changes to the caller's map do not show here.
     */
    public DepositFragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    public static DepositFragmentArgs fromBundle(Bundle bundle) {
        DepositFragmentArgs hashMap = new DepositFragmentArgs();
        // The checks run in order: the key must be present, PaymentMethod must be Parcelable or
        // Serializable, and the stored value must not be null. The first check that fails throws.
        if (!CommonUtils2.bundleHasKey(DepositFragmentArgs.class, bundle, "depositMethod")) {
            throw new IllegalArgumentException("Required argument \"depositMethod\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(PaymentMethod.class) && !Serializable.class.isAssignableFrom(PaymentMethod.class)) {
            throw new UnsupportedOperationException(PaymentMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            PaymentMethod paymentMethod = (PaymentMethod) bundle.get("depositMethod");
            if (paymentMethod == null) {
                throw new IllegalArgumentException("Argument \"depositMethod\" is marked as non-null but was passed a null value.");
            } else {
                hashMap.arguments.put("depositMethod", paymentMethod);
                return hashMap;
            }
        }
    }

    /**
     * Returns null when the key is absent, as after the no-argument constructor.
     */
    public final PaymentMethod getDepositMethod() {
        return (PaymentMethod) this.arguments.get("depositMethod");
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("depositMethod")) {
            PaymentMethod paymentMethod = (PaymentMethod) this.arguments.get("depositMethod");
            // A null value also takes the Parcelable path, so the key is still written, holding
            // null. With no key in the map the bundle stays empty.
            if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || paymentMethod == null) {
                bundle.putParcelable("depositMethod", Parcelable.class.cast(paymentMethod));
            } else if (Serializable.class.isAssignableFrom(PaymentMethod.class)) {
                bundle.putSerializable("depositMethod", Serializable.class.cast(paymentMethod));
            } else {
                throw new UnsupportedOperationException(PaymentMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DepositFragmentArgs depositFragmentArgs = (DepositFragmentArgs) object;
        // An absent key and a key mapped to null count as different here, though hashCode gives
        // both the same value.
        if (this.arguments.containsKey("depositMethod") != depositFragmentArgs.arguments.containsKey("depositMethod")) {
            return false;
        }
        return getDepositMethod() == null ? depositFragmentArgs.getDepositMethod() == null : getDepositMethod().equals(depositFragmentArgs.getDepositMethod());
    }

    @Override
    public final int hashCode() {
        // Example: with no method, or a null one, the result is 31 + 0 = 31.
        return 31 + (getDepositMethod() != null ? getDepositMethod().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DepositFragmentArgs{depositMethod=" + getDepositMethod() + "}";
    }
}
