/*
 * Holds two navigation arguments, a journey type and a deposit method, in a map keyed by string,
 * and converts them to and from an Android Bundle. fromBundle is strict: "type" must be present
 * and non-null, and "depositMethod" must be present but may hold null. toBundle writes only the
 * keys that are in the map and picks Parcelable or Serializable storage by checking each value's
 * declared class. equals compares whether each key is present as well as its value, while hashCode
 * uses the values only, so objects that are equal still get the same hash.
 */
package app.norranix;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.misc.CommonUtils2;

import com.v9.app.data.services.model.response.PaymentMethod;
import com.v9.app.domain.type.NorraNixJourneyType;

import java.io.Serializable;
import java.util.HashMap;

public final class NorraNixFragmentArgs implements NavArgs
{
    /**
     * Holds only the keys "type" and "depositMethod". The getters cast whatever is stored there,
     * so putting a value of another class under either key makes the matching getter throw
     * ClassCastException.
     */
    public final HashMap arguments;
    
    public NorraNixFragmentArgs() {
        this.arguments = new HashMap();
    }
    
    /**
     * Copies the entries into a new map, so later changes to the caller's map do not reach this
     * object. Passing a null map throws NullPointerException from putAll.
     */
    public NorraNixFragmentArgs(final HashMap arguments) {
        (this.arguments = new HashMap()).putAll(arguments);
    }
    
    public static NorraNixFragmentArgs fromBundle(final Bundle bundle) {
        final NorraNixFragmentArgs norraNixFragmentArgs = new NorraNixFragmentArgs();
        if (!CommonUtils2.bundleHasKey(NorraNixFragmentArgs.class, bundle, "type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        // The check is made against the declared class, not the stored value. If
        // NorraNixJourneyType is neither Parcelable nor Serializable, the method fails here
        // whatever the bundle holds.
        if (Parcelable.class.isAssignableFrom(NorraNixJourneyType.class) || Serializable.class.isAssignableFrom(NorraNixJourneyType.class)) {
            // bundle.get returns null both for a stored null and for an absent key. If some other
            // type is stored under this key, the cast throws ClassCastException.
            final NorraNixJourneyType o = (NorraNixJourneyType)bundle.get("type");
            if (o != null) {
                norraNixFragmentArgs.arguments.put("type", o);
            }
            else {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            // Unlike type, depositMethod may be null once its key is present. A stored null is
            // kept in the map, so getDepositMethod returns null while equals still treats the key
            // as present.
            if (bundle.containsKey("depositMethod")) {
                if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || Serializable.class.isAssignableFrom(PaymentMethod.class)) {
                    norraNixFragmentArgs.arguments.put("depositMethod", (PaymentMethod)bundle.get("depositMethod"));
                    return norraNixFragmentArgs;
                }
                throw new UnsupportedOperationException(PaymentMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            else {
                throw new IllegalArgumentException("Required argument \"depositMethod\" is missing and does not have an android:defaultValue");
            }
        }
        else {
            throw new UnsupportedOperationException(NorraNixJourneyType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }
    
    public PaymentMethod getDepositMethod() {
        return (PaymentMethod)this.arguments.get("depositMethod");
    }
    
    public NorraNixJourneyType getType() {
        return (NorraNixJourneyType)this.arguments.get("type");
    }
    
    /**
     * Example: args whose map holds only "type" produce a bundle with one key. An entry of
     * "depositMethod" holding null is written with putParcelable, because the null test stops
     * evaluation before the Serializable branch is reached.
     */
    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        if (this.arguments.containsKey("type")) {
            final NorraNixJourneyType norraNixJourneyType = (NorraNixJourneyType)this.arguments.get("type");
            if (Parcelable.class.isAssignableFrom(NorraNixJourneyType.class) || norraNixJourneyType == null) {
                bundle.putParcelable("type", Parcelable.class.cast(norraNixJourneyType));
            }
            else {
                if (!Serializable.class.isAssignableFrom(NorraNixJourneyType.class)) {
                    throw new UnsupportedOperationException(NorraNixJourneyType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("type", Serializable.class.cast(norraNixJourneyType));
            }
        }
        if (this.arguments.containsKey("depositMethod")) {
            final PaymentMethod paymentMethod = (PaymentMethod)this.arguments.get("depositMethod");
            if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || paymentMethod == null) {
                bundle.putParcelable("depositMethod", Parcelable.class.cast(paymentMethod));
                return bundle;
            }
            if (Serializable.class.isAssignableFrom(PaymentMethod.class)) {
                bundle.putSerializable("depositMethod", Serializable.class.cast(paymentMethod));
                return bundle;
            }
            throw new UnsupportedOperationException(PaymentMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The runtime classes must match exactly, so an instance of any other class is never
        // equal.
        if (o != null && NorraNixFragmentArgs.class == o.getClass()) {
            final NorraNixFragmentArgs norraNixFragmentArgs = (NorraNixFragmentArgs)o;
            // Key presence is compared before values, so a map holding "type" mapped to null is
            // unequal to an empty map, even though getType returns null for both.
            if (this.arguments.containsKey("type") != norraNixFragmentArgs.arguments.containsKey("type")) {
                return false;
            }
            if (this.getType() != null) {
                if (!this.getType().equals(norraNixFragmentArgs.getType())) {
                    return false;
                }
            }
            else if (norraNixFragmentArgs.getType() != null) {
                return false;
            }
            if (this.arguments.containsKey("depositMethod") != norraNixFragmentArgs.arguments.containsKey("depositMethod")) {
                return false;
            }
            if (this.getDepositMethod() != null) {
                if (this.getDepositMethod().equals(norraNixFragmentArgs.getDepositMethod())) {
                    return true;
                }
            }
            else if (norraNixFragmentArgs.getDepositMethod() == null) {
                return true;
            }
            return false;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        int hashCode;
        if (this.getType() != null) {
            hashCode = this.getType().hashCode();
        }
        else {
            hashCode = 0;
        }
        // Worked number: with a type hash of 5 and a deposit-method hash of 7, the result is
        // 31*(31+5)+7 = 1123. A null value counts as 0, and whether a key is present is not
        // hashed.
        final int n = 31 * (31 + hashCode);
        int hashCode2;
        if (this.getDepositMethod() != null) {
            hashCode2 = this.getDepositMethod().hashCode();
        }
        else {
            hashCode2 = 0;
        }
        return n + hashCode2;
    }
    
    @Override
    public String toString() {
        return "NorraNixFragmentArgs{type=" + this.getType() + ", depositMethod=" + this.getDepositMethod() + "}";
    }
}
