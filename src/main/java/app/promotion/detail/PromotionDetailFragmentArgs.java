/*
 * Carries the single required "promotion" argument of the promotion detail screen between an
 * Android Bundle and a map-backed holder. fromBundle checks that the key is present and non-null
 * before storing it in arguments, and toBundle writes it back as a Parcelable or a Serializable,
 * depending on which interface the Promotion class implements. getPromotion is the one read path,
 * and equals, hashCode and toString all go through it, so two holders with equal promotions
 * compare equal.
 */
package app.promotion.detail;

import android.os.Bundle;
import android.os.Parcelable;

import com.v9.app.domain.entity.Promotion;

import java.io.Serializable;
import java.util.HashMap;

import app.misc.CommonUtils2;
import androidx.navigation.NavArgs;

public final class PromotionDetailFragmentArgs implements NavArgs {
    /**
     * Backing map keyed by argument name; this class reads and writes only the "promotion" key. It
     * is public and mutable, so code outside the class can change it directly.
     */
    public final HashMap arguments = new HashMap<>();

    public PromotionDetailFragmentArgs() {
    }

    /**
     * putAll copies the entries, so later changes to the passed map do not reach this holder.
     */
    public PromotionDetailFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Throws IllegalArgumentException when the key is absent or maps to null, so any instance it
     * returns holds a non-null promotion.
     */
    public static PromotionDetailFragmentArgs fromBundle(Bundle bundle) {
        PromotionDetailFragmentArgs _this = new PromotionDetailFragmentArgs();
        if (CommonUtils2.bundleHasKey(PromotionDetailFragmentArgs.class, bundle, "promotion")) {
            // Runtime check against the Promotion class itself: a type that implements neither
            // interface could not have been put in a Bundle, so it is rejected with
            // UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(Promotion.class) && !Serializable.class.isAssignableFrom(Promotion.class)) {
                throw new UnsupportedOperationException(Promotion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            Promotion promotion = (Promotion) bundle.get("promotion");
            if (promotion != null) {
                _this.arguments.put("promotion", promotion);
                return _this;
            }
            throw new IllegalArgumentException("Argument \"promotion\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"promotion\" is missing and does not have an android:defaultValue");
    }

    /**
     * Returns null when the key was never stored, e.g. on an instance made with the no-argument
     * constructor.
     */
    public final Promotion getPromotion() {
        return (Promotion) this.arguments.get("promotion");
    }

    @Override
    public final int hashCode() {
        // The hash is 31 plus the promotion's hash, or just 31 when there is none; a promotion
        // hashing to 5 gives 36.
        int iHashCode = 1 * 31;
        Promotion promotion = getPromotion();
        int iHashCode2 = (promotion == null ? 0 : promotion.hashCode()) + iHashCode;
        return iHashCode2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || PromotionDetailFragmentArgs.class != other.getClass()) {
            return false;
        }
        PromotionDetailFragmentArgs argsTag = (PromotionDetailFragmentArgs) other;
        // Key presence is compared first, which separates a missing key from a key stored with a
        // null value, even though both make getPromotion return null.
        if (this.arguments.containsKey("promotion") != argsTag.arguments.containsKey("promotion")) {
            return false;
        }
        if (getPromotion() != null ? !getPromotion().equals(argsTag.getPromotion()) : argsTag.getPromotion() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "PromotionDetailFragmentArgs{promotion=" + getPromotion() + "}";
    }

    /**
     * With no "promotion" key stored, the returned Bundle is empty.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("promotion")) {
            Promotion promotion = (Promotion) this.arguments.get("promotion");
            // A null value takes this branch, and Parcelable.class.cast(null) returns null, so the
            // key is still written with a null value.
            if (Parcelable.class.isAssignableFrom(Promotion.class) || promotion == null) {
                bundle.putParcelable("promotion", Parcelable.class.cast(promotion));
            } else {
                if (!Serializable.class.isAssignableFrom(Promotion.class)) {
                    throw new UnsupportedOperationException(Promotion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("promotion", Serializable.class.cast(promotion));
            }
        }
        return bundle;
    }
}
