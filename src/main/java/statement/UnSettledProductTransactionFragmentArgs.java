/*
 * Carries a destination's product type and cash-out flag in a HashMap and converts them to and
 * from a Bundle. fromBundle always stores both entries, defaulting to SPORTS and false. toBundle
 * writes both keys back with the same defaults, so a Bundle that is read and then written keeps
 * those values. equals, hashCode and toString go through the map and the two getters.
 */
package statement;

import android.os.Bundle;
import android.os.Parcelable;

import com.v9.app.domain.type.ProductType;

import java.io.Serializable;
import java.util.HashMap;

import app.misc.CommonUtils2;
import androidx.navigation.NavArgs;

public final class UnSettledProductTransactionFragmentArgs implements NavArgs {
    public static UnSettledProductTransactionFragmentArgs fromBundle(Bundle bundle) {
        UnSettledProductTransactionFragmentArgs args = new UnSettledProductTransactionFragmentArgs();
        ProductType productType;
        // Presence is decided by CommonUtils2.bundleHasKey; a productType that is present but null
        // throws IllegalArgumentException, and an absent one becomes SPORTS.
        if (CommonUtils2.bundleHasKey(UnSettledProductTransactionFragmentArgs.class, bundle, "productType")) {
            if (Parcelable.class.isAssignableFrom(ProductType.class) || Serializable.class.isAssignableFrom(ProductType.class)) {
                productType = (ProductType) bundle.get("productType");
                if (productType == null) {
                    throw new IllegalArgumentException("Argument \"productType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(ProductType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            productType = ProductType.SPORTS;
        }
        args.values.put("productType", productType);
        // getBoolean is read only when the key exists, so a missing flag is stored as false rather
        // than left out.
        args.values.put("isCashOut", bundle.containsKey("isCashOut") ? Boolean.valueOf(bundle.getBoolean("isCashOut")) : false);
        return args;
    }
    /**
     * Initialized before any constructor body runs, so fromBundle can fill it right after
     * construction.
     */
    public final HashMap values = new HashMap();

    public UnSettledProductTransactionFragmentArgs() {
    }

    public UnSettledProductTransactionFragmentArgs(HashMap argumentsMap) {
        this.values.putAll(argumentsMap);
    }

    public boolean isCashOut() {
        // Unboxes the stored Boolean, so it throws NullPointerException when isCashOut is absent,
        // as after the no-argument constructor or with a map lacking that key; hashCode, toString
        // and equals call it too.
        return ((Boolean) this.values.get("isCashOut")).booleanValue();
    }

    public ProductType getProductType() {
        return (ProductType) this.values.get("productType");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.values.containsKey("productType")) {
            ProductType productType = (ProductType) this.values.get("productType");
            // A null productType takes the Parcelable path, where the cast passes null through;
            // otherwise the value is written by whichever of Parcelable or Serializable the type
            // implements.
            if (Parcelable.class.isAssignableFrom(ProductType.class) || productType == null) {
                __result.putParcelable("productType", Parcelable.class.cast(productType));
            } else if (Serializable.class.isAssignableFrom(ProductType.class)) {
                __result.putSerializable("productType", Serializable.class.cast(productType));
            } else {
                throw new UnsupportedOperationException(ProductType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // With no productType entry, the default SPORTS is written, which matches what
            // fromBundle would supply.
            __result.putSerializable("productType", ProductType.SPORTS);
        }
        __result.putBoolean("isCashOut", this.values.containsKey("isCashOut") ? ((Boolean) this.values.get("isCashOut")).booleanValue() : false);
        return __result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && getClass() == other.getClass()) {
            UnSettledProductTransactionFragmentArgs that = (UnSettledProductTransactionFragmentArgs) other;
            if (this.values.containsKey("productType") != that.values.containsKey("productType")) {
                return false;
            } else if (getProductType() != null) {
                if (!getProductType().equals(that.getProductType())) {
                    return false;
                }
            } else if (that.getProductType() != null) {
                return false;
            }
            // The flags are compared only after presence of isCashOut matches; when both instances
            // lack it, the isCashOut call still throws.
            return this.values.containsKey("isCashOut") == that.values.containsKey("isCashOut") && isCashOut() == that.isCashOut();
        } else {
            return false;
        }
    }

    public int hashCode() {
        // For example, a null product type with isCashOut true gives (31 + 0) * 31 + 1 = 962.
        return (((1 * 31) + (getProductType() != null ? getProductType().hashCode() : 0)) * 31) + (isCashOut() ? 1 : 0);
    }

    public String toString() {
        return "SDUnSettledProductTransactionFragmentArgs{productType=" + getProductType() + ", isCashOut=" + isCashOut() + "}";
    }
}
