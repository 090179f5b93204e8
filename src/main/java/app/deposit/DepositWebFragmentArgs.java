/*
 * Carries the one required navigation argument of the deposit web screen, a BankingWebValue stored
 * in a HashMap under the key "bankingWebValue". fromBundle checks it and reads it from a Bundle.
 * equals, hashCode and toString all work through getBankingWebValue.
 */
package app.deposit;

import android.os.Bundle;
import android.os.Parcelable;

import com.v9.app.domain.entity.BankingWebValue;

import app.misc.CommonUtils2;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

// Navigation arguments for DepositWebFragment
public final class DepositWebFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public DepositWebFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given entries, so the caller's map stays separate from these arguments.
     */
    public DepositWebFragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    public static DepositWebFragmentArgs fromBundle(Bundle bundle) {
        DepositWebFragmentArgs hashMap = new DepositWebFragmentArgs();
        // The checks run in order: key present, BankingWebValue Parcelable or Serializable, value
        // non-null. Any failure throws before the map is filled, so no partly built instance is
        // returned.
        if (!CommonUtils2.bundleHasKey(DepositWebFragmentArgs.class, bundle, "bankingWebValue")) {
            throw new IllegalArgumentException("Required argument \"bankingWebValue\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(BankingWebValue.class) && !Serializable.class.isAssignableFrom(BankingWebValue.class)) {
            throw new UnsupportedOperationException(BankingWebValue.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            BankingWebValue bankingWebValue = (BankingWebValue) bundle.get("bankingWebValue");
            if (bankingWebValue == null) {
                throw new IllegalArgumentException("Argument \"bankingWebValue\" is marked as non-null but was passed a null value.");
            } else {
                hashMap.arguments.put("bankingWebValue", bankingWebValue);
                return hashMap;
            }
        }
    }

    /**
     * Null when the key was never set.
     */
    public final BankingWebValue getBankingWebValue() {
        return (BankingWebValue) this.arguments.get("bankingWebValue");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DepositWebFragmentArgs bankingWebFragmentArgs = (DepositWebFragmentArgs) object;
        // Instances differ if only one holds the key, even when the other maps it to null.
        if (this.arguments.containsKey("bankingWebValue") != bankingWebFragmentArgs.arguments.containsKey("bankingWebValue")) {
            return false;
        }
        return getBankingWebValue() == null ? bankingWebFragmentArgs.getBankingWebValue() == null : getBankingWebValue().equals(bankingWebFragmentArgs.getBankingWebValue());
    }

    @Override
    public final int hashCode() {
        // An absent or null value hashes to 31 + 0 = 31, so the two cases share a hash while
        // equals tells them apart.
        return 31 + (getBankingWebValue() != null ? getBankingWebValue().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DepositWebFragmentArgs{bankingWebValue=" + getBankingWebValue() + "}";
    }
}
