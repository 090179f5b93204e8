/*
 * Carries the one required navigation argument of the deposit order screen, a
 * CreateDepositOrderResponse stored in a HashMap under the key "createDepositOrderResponse".
 * fromBundle checks it and reads it from a Bundle, and toBundle writes it back. equals, hashCode
 * and toString compare and print only that value.
 */
package app.deposit;

import android.os.Bundle;
import android.os.Parcelable;

import com.v9.app.data.services.model.response.CreateDepositOrderResponse;

import app.misc.CommonUtils2;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

// Navigation arguments for DepositOrderFragment
public final class DepositOrderFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public DepositOrderFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Entries are copied into a new map, so the caller's map can change afterwards without
     * affecting these arguments.
     */
    public DepositOrderFragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    public static DepositOrderFragmentArgs fromBundle(Bundle bundle) {
        DepositOrderFragmentArgs hashMap = new DepositOrderFragmentArgs();
        // The three checks run in order: key present, response type Parcelable or Serializable,
        // value non-null. The first one to fail throws.
        if (!CommonUtils2.bundleHasKey(DepositOrderFragmentArgs.class, bundle, "createDepositOrderResponse")) {
            throw new IllegalArgumentException("Required argument \"createDepositOrderResponse\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(CreateDepositOrderResponse.class) && !Serializable.class.isAssignableFrom(CreateDepositOrderResponse.class)) {
            throw new UnsupportedOperationException(CreateDepositOrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            CreateDepositOrderResponse createDepositOrderResponse = (CreateDepositOrderResponse) bundle.get("createDepositOrderResponse");
            if (createDepositOrderResponse == null) {
                throw new IllegalArgumentException("Argument \"createDepositOrderResponse\" is marked as non-null but was passed a null value.");
            } else {
                hashMap.arguments.put("createDepositOrderResponse", createDepositOrderResponse);
                return hashMap;
            }
        }
    }

    /**
     * Null when the key was never set, as with the no-argument constructor.
     */
    public final CreateDepositOrderResponse getCreateDepositOrderResponse() {
        return (CreateDepositOrderResponse) this.arguments.get("createDepositOrderResponse");
    }

    /** Inverse of fromBundle: the response goes in as a Parcelable (or Serializable) under its key. */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Without the key the returned bundle is empty.
        if (this.arguments.containsKey("createDepositOrderResponse")) {
            Object response = this.arguments.get("createDepositOrderResponse");
            // The path is picked from the runtime value, not the declared class. A Parcelable or
            // null value goes in with putParcelable, and any other value is cast to Serializable.
            if (response instanceof Parcelable || response == null) {
                bundle.putParcelable("createDepositOrderResponse", (Parcelable) response);
            } else {
                bundle.putSerializable("createDepositOrderResponse", (Serializable) response);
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
        DepositOrderFragmentArgs depositOrderFragmentArgs = (DepositOrderFragmentArgs) object;
        // A missing key and a key holding null are unequal here, even though hashCode returns 31
        // for both.
        if (this.arguments.containsKey("createDepositOrderResponse") != depositOrderFragmentArgs.arguments.containsKey("createDepositOrderResponse")) {
            return false;
        }
        return getCreateDepositOrderResponse() == null ? depositOrderFragmentArgs.getCreateDepositOrderResponse() == null : getCreateDepositOrderResponse().equals(depositOrderFragmentArgs.getCreateDepositOrderResponse());
    }

    @Override
    public final int hashCode() {
        // Example: a response whose hashCode is 5 gives 31 + 5 = 36.
        return 31 + (getCreateDepositOrderResponse() != null? getCreateDepositOrderResponse().hashCode(): 0);
    }

    @Override
    public final String toString() {
        return "DepositOrderFragmentArgs{createDepositOrderResponse=" + getCreateDepositOrderResponse() + "}";
    }
}
