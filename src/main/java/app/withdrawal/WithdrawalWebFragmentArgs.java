/*
 * Navigation argument holder for the withdrawal web screen, carrying one
 * CreateWithdrawalOrderResponse under the key createWithdrawalOrderResponse. fromBundle builds a
 * checked instance from a Bundle. equals, hashCode and toString all go through the getter, which
 * returns null when the key is absent.
 */
package app.withdrawal;

import android.os.Bundle;
import android.os.Parcelable;

import app.misc.CommonUtils2;

import com.v9.app.data.services.model.response.CreateWithdrawalOrderResponse;

import java.io.Serializable;
import java.util.HashMap;

public final class WithdrawalWebFragmentArgs implements androidx.navigation.NavArgs {

    /**
     * Filled only by fromBundle or by the map constructor, which copies the given entries; no
     * other member here writes to it.
     */
    public final HashMap arguments = new HashMap();

    public final CreateWithdrawalOrderResponse getCreateWithdrawalOrderResponse() {
        return (CreateWithdrawalOrderResponse) this.arguments.get("createWithdrawalOrderResponse");
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WithdrawalWebFragmentArgs withdrawalWebFragmentArgs = (WithdrawalWebFragmentArgs) obj;
        // Key presence is compared before the values, so an entry holding null and a missing entry
        // make the instances unequal.
        if (this.arguments.containsKey("createWithdrawalOrderResponse") != withdrawalWebFragmentArgs.arguments.containsKey("createWithdrawalOrderResponse")) {
            return false;
        }
        if (getCreateWithdrawalOrderResponse() != null) {
            z = getCreateWithdrawalOrderResponse().equals(withdrawalWebFragmentArgs.getCreateWithdrawalOrderResponse());
        } else if (withdrawalWebFragmentArgs.getCreateWithdrawalOrderResponse() != null) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        // An absent or null response hashes to 31 + 0 = 31, so instances that equals treats as
        // equal always share a hash.
        return 31 + (getCreateWithdrawalOrderResponse() != null ? getCreateWithdrawalOrderResponse().hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WithdrawalWebFragmentArgs{");
        sb.append("createWithdrawalOrderResponse=");
        sb.append(getCreateWithdrawalOrderResponse());
        sb.append("}");
        return sb.toString();
    }

    public WithdrawalWebFragmentArgs() {
    }

    public WithdrawalWebFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static WithdrawalWebFragmentArgs fromBundle(Bundle bundle) {
        WithdrawalWebFragmentArgs withdrawalWebFragmentArgs = new WithdrawalWebFragmentArgs();
        // Each failure throws before anything is stored. A missing key or a null value throws
        // IllegalArgumentException, and a response type that is neither Parcelable nor
        // Serializable throws UnsupportedOperationException.
        if (CommonUtils2.bundleHasKey(WithdrawalWebFragmentArgs.class, bundle, "createWithdrawalOrderResponse")) {
            if (Parcelable.class.isAssignableFrom(CreateWithdrawalOrderResponse.class) || Serializable.class.isAssignableFrom(CreateWithdrawalOrderResponse.class)) {
                // Bundle.get returns the stored object, and the cast throws ClassCastException if
                // the key holds another type.
                CreateWithdrawalOrderResponse createWithdrawalOrderResponse = (CreateWithdrawalOrderResponse) bundle.get("createWithdrawalOrderResponse");
                if (createWithdrawalOrderResponse != null) {
                    withdrawalWebFragmentArgs.arguments.put("createWithdrawalOrderResponse", createWithdrawalOrderResponse);
                } else {
                    throw new IllegalArgumentException("Argument \"createWithdrawalOrderResponse\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(CreateWithdrawalOrderResponse.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"createWithdrawalOrderResponse\" is missing and does not have an android:defaultValue");
        }
        return withdrawalWebFragmentArgs;
    }
}
