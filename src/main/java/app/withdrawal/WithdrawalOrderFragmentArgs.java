/*
 * Navigation argument holder for the withdrawal order screen, carrying one
 * CreateWithdrawalOrderResponse under the key createWithdrawalOrderResponse. fromBundle validates
 * the value and copies it from a Bundle, and toBundle writes it back as a Parcelable or a
 * Serializable, depending on the response type. Equality, hash and text form depend only on that
 * entry. With the no-arg constructor the map starts empty and the getter returns null.
 */
package app.withdrawal;

import android.os.Bundle;
import android.os.Parcelable;

import app.misc.CommonUtils2;
import androidx.navigation.NavArgs;

import com.v9.app.data.services.model.response.CreateWithdrawalOrderResponse;

import java.io.Serializable;
import java.util.HashMap;

public final class WithdrawalOrderFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Values are cast back to CreateWithdrawalOrderResponse on read, so
     * another type stored under the key throws ClassCastException in the getter.
     */
    public final HashMap arguments = new HashMap();

    public WithdrawalOrderFragmentArgs() {
    }

    public WithdrawalOrderFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static WithdrawalOrderFragmentArgs fromBundle(Bundle bundle) {
        WithdrawalOrderFragmentArgs withdrawalOrderFragmentArgs = new WithdrawalOrderFragmentArgs();
        // A missing key and a null value both throw IllegalArgumentException. A response type that
        // is neither Parcelable nor Serializable throws UnsupportedOperationException. So a
        // returned instance always holds a non-null response.
        if (CommonUtils2.bundleHasKey(WithdrawalOrderFragmentArgs.class, bundle, "createWithdrawalOrderResponse")) {
            if (Parcelable.class.isAssignableFrom(CreateWithdrawalOrderResponse.class) || Serializable.class.isAssignableFrom(CreateWithdrawalOrderResponse.class)) {
                CreateWithdrawalOrderResponse createWithdrawalOrderResponse = (CreateWithdrawalOrderResponse) bundle.get("createWithdrawalOrderResponse");
                if (createWithdrawalOrderResponse != null) {
                    withdrawalOrderFragmentArgs.arguments.put("createWithdrawalOrderResponse", createWithdrawalOrderResponse);
                } else {
                    throw new IllegalArgumentException("Argument \"createWithdrawalOrderResponse\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(CreateWithdrawalOrderResponse.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"createWithdrawalOrderResponse\" is missing and does not have an android:defaultValue");
        }
        return withdrawalOrderFragmentArgs;
    }

    public final CreateWithdrawalOrderResponse getCreateWithdrawalOrderResponse() {
        return (CreateWithdrawalOrderResponse) this.arguments.get("createWithdrawalOrderResponse");
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Without the key the result is an empty Bundle, and passing that Bundle back to
        // fromBundle throws for a missing argument.
        if (this.arguments.containsKey("createWithdrawalOrderResponse")) {
            CreateWithdrawalOrderResponse createWithdrawalOrderResponse = (CreateWithdrawalOrderResponse) this.arguments.get("createWithdrawalOrderResponse");
            // A non-null value of a non-Parcelable type goes through putSerializable. A Parcelable
            // type, or a null value, goes to putParcelable, where casting null gives null.
            if (!Parcelable.class.isAssignableFrom(CreateWithdrawalOrderResponse.class) && createWithdrawalOrderResponse != null) {
                if (Serializable.class.isAssignableFrom(CreateWithdrawalOrderResponse.class)) {
                    Serializable serializable = Serializable.class.cast(createWithdrawalOrderResponse);
                    bundle.putSerializable("createWithdrawalOrderResponse", serializable);
                } else {
                    throw new UnsupportedOperationException(CreateWithdrawalOrderResponse.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                Parcelable parcelable = Parcelable.class.cast(createWithdrawalOrderResponse);
                bundle.putParcelable("createWithdrawalOrderResponse", parcelable);
            }
        }
        return bundle;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WithdrawalOrderFragmentArgs withdrawalOrderFragmentArgs = (WithdrawalOrderFragmentArgs) obj;
        // Compares key presence before values, so a mapped null and an absent key are unequal even
        // though both getters return null.
        if (this.arguments.containsKey("createWithdrawalOrderResponse") != withdrawalOrderFragmentArgs.arguments.containsKey("createWithdrawalOrderResponse")) {
            return false;
        }
        if (getCreateWithdrawalOrderResponse() != null) {
            z = getCreateWithdrawalOrderResponse().equals(withdrawalOrderFragmentArgs.getCreateWithdrawalOrderResponse());
        } else if (withdrawalOrderFragmentArgs.getCreateWithdrawalOrderResponse() != null) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        // Example: with no response, or a null one, the result is 31 + 0 = 31. Otherwise it is 31
        // plus the response's own hash, which fits equals, since equals also compares the response
        // with equals.
        return 31 + (getCreateWithdrawalOrderResponse() != null ? getCreateWithdrawalOrderResponse().hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WithdrawalOrderFragmentArgs{");
        sb.append("createWithdrawalOrderResponse=");
        sb.append(getCreateWithdrawalOrderResponse());
        sb.append("}");
        return sb.toString();
    }
}
