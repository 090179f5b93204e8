/*
 * Navigation argument holder for the withdrawal screen, carrying one PaymentMethod under the key
 * withdrawalMethod. fromBundle checks the value and copies it out of a Bundle, and toBundle writes
 * it back as a Parcelable or a Serializable. equals, hashCode and toString all depend on that
 * single entry. An instance made with the no-arg constructor has no entry, so getWithdrawalMethod
 * returns null.
 */
package app.withdrawal;

import android.os.Bundle;
import android.os.Parcelable;

import app.misc.CommonUtils2;
import androidx.navigation.NavArgs;

import com.v9.app.data.services.model.response.PaymentMethod;

import java.io.Serializable;
import java.util.HashMap;

public final class WithdrawalFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public WithdrawalFragmentArgs() {
    }

    public WithdrawalFragmentArgs(HashMap hashMap) {
        // putAll copies the mappings, so later changes to the passed map do not reach this
        // instance; the values themselves are shared.
        this.arguments.putAll(hashMap);
    }

    public static WithdrawalFragmentArgs fromBundle(Bundle bundle) {
        WithdrawalFragmentArgs withdrawalFragmentArgs = new WithdrawalFragmentArgs();
        // Checks run in this order. A missing key throws IllegalArgumentException. A PaymentMethod
        // type that is neither Parcelable nor Serializable throws UnsupportedOperationException. A
        // null value throws IllegalArgumentException. Only a present, non-null value is stored.
        if (CommonUtils2.bundleHasKey(WithdrawalFragmentArgs.class, bundle, "withdrawalMethod")) {
            if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || Serializable.class.isAssignableFrom(PaymentMethod.class)) {
                PaymentMethod paymentMethod = (PaymentMethod) bundle.get("withdrawalMethod");
                if (paymentMethod != null) {
                    withdrawalFragmentArgs.arguments.put("withdrawalMethod", paymentMethod);
                } else {
                    throw new IllegalArgumentException("Argument \"withdrawalMethod\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(PaymentMethod.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"withdrawalMethod\" is missing and does not have an android:defaultValue");
        }
        return withdrawalFragmentArgs;
    }

    public final PaymentMethod getWithdrawalMethod() {
        return (PaymentMethod) this.arguments.get("withdrawalMethod");
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("withdrawalMethod")) {
            PaymentMethod paymentMethod = (PaymentMethod) this.arguments.get("withdrawalMethod");
            // The Serializable path is taken only when PaymentMethod is not Parcelable and the
            // value is non-null. A null value falls to the else branch, where casting null yields
            // null, so the key is written with a null value.
            if (!Parcelable.class.isAssignableFrom(PaymentMethod.class) && paymentMethod != null) {
                if (Serializable.class.isAssignableFrom(PaymentMethod.class)) {
                    Serializable serializable = Serializable.class.cast(paymentMethod);
                    bundle.putSerializable("withdrawalMethod", serializable);
                } else {
                    throw new UnsupportedOperationException(PaymentMethod.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                Parcelable parcelable = Parcelable.class.cast(paymentMethod);
                bundle.putParcelable("withdrawalMethod", parcelable);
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
        WithdrawalFragmentArgs withdrawalFragmentArgs = (WithdrawalFragmentArgs) obj;
        // Key presence must match first: an instance whose map holds the key with a null value
        // differs from one without the key, though both getters return null.
        if (this.arguments.containsKey("withdrawalMethod") != withdrawalFragmentArgs.arguments.containsKey("withdrawalMethod")) {
            return false;
        }
        if (getWithdrawalMethod() != null) {
            z = getWithdrawalMethod().equals(withdrawalFragmentArgs.getWithdrawalMethod());
        } else if (withdrawalFragmentArgs.getWithdrawalMethod() != null) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        return 31 + (getWithdrawalMethod() != null ? getWithdrawalMethod().hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WithdrawalFragmentArgs{");
        sb.append("withdrawalMethod=");
        sb.append(getWithdrawalMethod());
        sb.append("}");
        return sb.toString();
    }
}
