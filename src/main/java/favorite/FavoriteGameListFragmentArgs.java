/*
 * Holds the navigation arguments for the favourite game list screen, which carry one required key,
 * productGroupType. fromBundle validates and reads the key, and toBundle writes it back as a
 * Serializable. equals and hashCode compare by that key alone. A map-taking constructor copies a
 * prepared map of arguments.
 */
package favorite;

import android.os.Bundle;
import android.os.Parcelable;

import com.v9.app.domain.type.ProductGroupType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

import app.misc.CommonUtils2;

public final class FavoriteGameListFragmentArgs implements NavArgs {
    /**
     * Keyed by the literal string productGroupType; the value is expected to be a
     * ProductGroupType.
     */
    public final HashMap arguments;

    public FavoriteGameListFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Three failure paths: a missing key or a null value throws IllegalArgumentException, and a
     * ProductGroupType that is neither Parcelable nor Serializable throws
     * UnsupportedOperationException. On success, the returned args always contain a non-null type.
     */
    public static FavoriteGameListFragmentArgs fromBundle(Bundle bundle) {
        FavoriteGameListFragmentArgs favoriteGameListFragmentArgs = new FavoriteGameListFragmentArgs();
        if (!CommonUtils2.bundleHasKey(FavoriteGameListFragmentArgs.class, bundle, "productGroupType")) {
            throw new IllegalArgumentException("Required argument \"productGroupType\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ProductGroupType.class) || Serializable.class.isAssignableFrom(ProductGroupType.class)) {
            ProductGroupType productGroupType = (ProductGroupType) bundle.get("productGroupType");
            if (productGroupType != null) {
                favoriteGameListFragmentArgs.arguments.put("productGroupType", productGroupType);
                return favoriteGameListFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"productGroupType\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(ProductGroupType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    /**
     * Returns null when the key is absent, which can happen only through the map constructor.
     */
    public final ProductGroupType getProductGroupType() {
        return (ProductGroupType) this.arguments.get("productGroupType");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        FavoriteGameListFragmentArgs favoriteGameListFragmentArgs = (FavoriteGameListFragmentArgs) other;
        // Presence of the key is compared first, so args with the key mapped to null differ from
        // args without it, even though both getters return null.
        if (this.arguments.containsKey("productGroupType") != favoriteGameListFragmentArgs.arguments.containsKey("productGroupType")) {
            return false;
        }
        if (getProductGroupType() != null) {
            return getProductGroupType().equals(favoriteGameListFragmentArgs.getProductGroupType());
        }
        if (favoriteGameListFragmentArgs.getProductGroupType() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Example: with no type stored, the result is 31 + 0 = 31; otherwise it is 31 plus the
        // type's hash.
        return 31 + (getProductGroupType() != null ? getProductGroupType().hashCode() : 0);
    }

    public String toString() {
        return "FavoriteGameListFragmentArgs{productGroupType=" + getProductGroupType() + "}";
    }

    /** The arguments as the favourite game list screen reads them back (fromBundle). */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("productGroupType")) {
            // Skipped when the key is absent, so fromBundle on the result would then throw for the
            // missing argument.
            bundle.putSerializable("productGroupType", (ProductGroupType) this.arguments.get("productGroupType"));
        }
        return bundle;
    }

    public FavoriteGameListFragmentArgs(HashMap hashMap) {
        // The map is copied, so later changes to the caller's map do not reach these args.
        HashMap copy = new HashMap();
        this.arguments = copy;
        copy.putAll(hashMap);
    }
}
