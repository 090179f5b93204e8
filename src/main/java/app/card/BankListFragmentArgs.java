/*
 * Carries the navigation argument for the bank list screen. fromBundle reads paymentOptionId from
 * a Bundle into the arguments map and falls back to -1 when the key is absent; getPaymentOptionId
 * reads the value back. equals, hashCode and toString all derive from that one map entry.
 */
package app.card;

import android.os.Bundle;

import java.util.HashMap;

import app.misc.CommonUtils2;

import androidx.navigation.NavArgs;

public final class BankListFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public BankListFragmentArgs() {
    }

    /**
     * Always stores a value under paymentOptionId, so an instance built here never fails in the
     * getter.
     */
    public static BankListFragmentArgs fromBundle(Bundle bundle) {
        BankListFragmentArgs bankListFragmentArgs = new BankListFragmentArgs();
        if (CommonUtils2.bundleHasKey(BankListFragmentArgs.class, bundle, "paymentOptionId")) {
            bankListFragmentArgs.arguments.put("paymentOptionId", Integer.valueOf(bundle.getInt("paymentOptionId")));
        } else {
            bankListFragmentArgs.arguments.put("paymentOptionId", -1);
        }
        return bankListFragmentArgs;
    }

    public BankListFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Casts and unboxes the stored Integer. If the map has no paymentOptionId entry, as after the
     * no-argument constructor, the unboxing throws NullPointerException.
     */
    public final int getPaymentOptionId() {
        return ((Integer) this.arguments.get("paymentOptionId")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BankListFragmentArgs.class != obj.getClass()) {
            return false;
        }
        BankListFragmentArgs bankListFragmentArgs = (BankListFragmentArgs) obj;
        return this.arguments.containsKey("paymentOptionId") == bankListFragmentArgs.arguments.containsKey("paymentOptionId") && getPaymentOptionId() == bankListFragmentArgs.getPaymentOptionId();
    }

    @Override
    public final int hashCode() {
        // Example: an id of 5 gives 36, and the default -1 gives 30.
        return 31 + getPaymentOptionId();
    }

    @Override
    public final String toString() {
        return "BankListFragmentArgs{paymentOptionId=" + getPaymentOptionId() + "}";
    }
}
