/*
 * Holds the four navigation arguments of the banking transaction screen in a name-keyed map and
 * converts them to and from a Bundle. fromBundle requires bankingTransactionType, defaults
 * statusType to None and both dates to null, and always stores all four keys. toBundle writes the
 * same defaults for missing keys, so values survive a round trip. The typed getters read back from
 * the same map, and equals, hashCode and toString are all built on those getters.
 */
package statement;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.misc.CommonUtils2;

import com.v9.app.domain.type.BankingTransactionType;
import com.v9.app.domain.type.TransactionStatusType;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public final class BankingTransactionFragmentArgs implements NavArgs {
    /**
     * Keyed by the same names used in the Bundle. Values are stored untyped and cast in the
     * getters, so a value of the wrong type only fails when it is read.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty; every getter then returns null, and toBundle fills in defaults for
     * status and dates.
     */
    public BankingTransactionFragmentArgs() {
    }

    /**
     * Copies the entries into this instance's own map, so later changes to the caller's map do not
     * reach it; the value objects themselves are shared.
     */
    public BankingTransactionFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Throws IllegalArgumentException when the type argument is absent or null, and when
     * statusType is present but null. A present date key may hold null and is stored as it is.
     */
    public static BankingTransactionFragmentArgs fromBundle(Bundle bundle) {
        BankingTransactionFragmentArgs __result = new BankingTransactionFragmentArgs();
        // Presence is checked through the shared helper; if it does not report the key, nothing is
        // read and the call fails.
        if (!CommonUtils2.bundleHasKey(BankingTransactionFragmentArgs.class, bundle, "bankingTransactionType")) {
            throw new IllegalArgumentException("Required argument \"bankingTransactionType\" is missing and does not have an android:defaultValue");
        } else {
            Class argClass = BankingTransactionType.class;
            // Reflection guard: only Parcelable or Serializable types can be read back from a
            // Bundle this way.
            if (!Parcelable.class.isAssignableFrom(argClass) && !Serializable.class.isAssignableFrom(argClass)) {
                throw new UnsupportedOperationException(BankingTransactionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // bundle.get returns the raw object, so a value of another type under this key
                // fails at this cast with ClassCastException.
                BankingTransactionType bankingTransactionType = (BankingTransactionType) bundle.get("bankingTransactionType");
                if (bankingTransactionType == null) {
                    throw new IllegalArgumentException("Argument \"bankingTransactionType\" is marked as non-null but was passed a null value.");
                } else {
                    HashMap arguments = __result.arguments;
                    arguments.put("bankingTransactionType", bankingTransactionType);
                    TransactionStatusType statusType;
                    // A missing status is not an error: it falls back to None below, the same
                    // default toBundle writes.
                    if (bundle.containsKey("statusType")) {
                        argClass = TransactionStatusType.class;
                        if (Parcelable.class.isAssignableFrom(argClass) || Serializable.class.isAssignableFrom(argClass)) {
                            statusType = (TransactionStatusType) bundle.get("statusType");
                            if (statusType == null) {
                                throw new IllegalArgumentException("Argument \"statusType\" is marked as non-null but was passed a null value.");
                            }
                        } else {
                            throw new UnsupportedOperationException(TransactionStatusType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                        }
                    } else {
                        statusType = TransactionStatusType.None;
                    }

                    arguments.put("statusType", statusType);
                    if (bundle.containsKey("selectedStartDate")) {
                        argClass = Date.class;
                        Date selectedStartDate;
                        if (Parcelable.class.isAssignableFrom(argClass) || Serializable.class.isAssignableFrom(argClass)) {
                            // Unlike statusType, a null date is accepted here.
                            selectedStartDate = (Date) bundle.get("selectedStartDate");
                        } else {
                            throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                        }

                        arguments.put("selectedStartDate", selectedStartDate);
                    } else {
                        // The key is stored even when the argument is missing, so instances made
                        // by fromBundle always hold all four keys, which matters to equals.
                        arguments.put("selectedStartDate", null);
                    }

                    if (bundle.containsKey("selectedEndDate")) {
                        argClass = Date.class;
                        Date selectedEndDate;
                        if (Parcelable.class.isAssignableFrom(argClass) || Serializable.class.isAssignableFrom(argClass)) {
                            selectedEndDate = (Date) bundle.get("selectedEndDate");
                        } else {
                            throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                        }

                        arguments.put("selectedEndDate", selectedEndDate);
                    } else {
                        arguments.put("selectedEndDate", null);
                    }

                    return __result;
                }
            }
        }
    }

    /**
     * Returns null when the key is absent; a stored value of another type throws
     * ClassCastException here.
     */
    @SuppressWarnings("unchecked")
    public BankingTransactionType getBankingTransactionType() {
        return (BankingTransactionType) this.arguments.get("bankingTransactionType");
    }

    @SuppressWarnings("unchecked")
    public Date getSelectedEndDate() {
        return (Date) this.arguments.get("selectedEndDate");
    }

    @SuppressWarnings("unchecked")
    public Date getSelectedStartDate() {
        return (Date) this.arguments.get("selectedStartDate");
    }

    @SuppressWarnings("unchecked")
    public TransactionStatusType getStatusType() {
        return (TransactionStatusType) this.arguments.get("statusType");
    }

    /**
     * Writes each key present in the map. It uses putParcelable when the type is Parcelable or the
     * value is null, and putSerializable otherwise. A missing statusType becomes None and missing
     * dates become null, while a missing bankingTransactionType is left out.
     */
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();

        if (this.arguments.containsKey("bankingTransactionType")) {
            Class argClass = BankingTransactionType.class;
            BankingTransactionType bankingTransactionType = (BankingTransactionType) this.arguments.get("bankingTransactionType");
            // A null value takes the Parcelable path; Parcelable.class.cast(null) returns null, so
            // no cast failure occurs.
            if (Parcelable.class.isAssignableFrom(argClass) || bankingTransactionType == null) {
                __outBundle.putParcelable("bankingTransactionType", Parcelable.class.cast(bankingTransactionType));
            } else {
                if (!Serializable.class.isAssignableFrom(argClass)) {
                    throw new UnsupportedOperationException(BankingTransactionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __outBundle.putSerializable("bankingTransactionType", Serializable.class.cast(bankingTransactionType));
            }
        }

        if (this.arguments.containsKey("statusType")) {
            Class argClass = TransactionStatusType.class;
            TransactionStatusType statusType = (TransactionStatusType) this.arguments.get("statusType");
            if (Parcelable.class.isAssignableFrom(argClass) || statusType == null) {
                __outBundle.putParcelable("statusType", Parcelable.class.cast(statusType));
            } else {
                if (!Serializable.class.isAssignableFrom(argClass)) {
                    throw new UnsupportedOperationException(TransactionStatusType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __outBundle.putSerializable("statusType", Serializable.class.cast(statusType));
            }
        } else {
            // This is the same default that fromBundle applies, so a Bundle built from a
            // default-constructed instance reads back with status None.
            __outBundle.putSerializable("statusType", TransactionStatusType.None);
        }

        if (this.arguments.containsKey("selectedStartDate")) {
            Class argClass = Date.class;
            Date selectedStartDate = (Date) this.arguments.get("selectedStartDate");
            // java.util.Date is not Parcelable, so a non-null date always goes through
            // putSerializable.
            if (Parcelable.class.isAssignableFrom(argClass) || selectedStartDate == null) {
                __outBundle.putParcelable("selectedStartDate", Parcelable.class.cast(selectedStartDate));
            } else {
                if (!Serializable.class.isAssignableFrom(argClass)) {
                    throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __outBundle.putSerializable("selectedStartDate", Serializable.class.cast(selectedStartDate));
            }
        } else {
            // Null is written so the key still exists in the output; fromBundle then reads it back
            // as a null date.
            __outBundle.putSerializable("selectedStartDate", null);
        }

        if (this.arguments.containsKey("selectedEndDate")) {
            Class argClass = Date.class;
            Date selectedEndDate = (Date) this.arguments.get("selectedEndDate");
            if (Parcelable.class.isAssignableFrom(argClass) || selectedEndDate == null) {
                __outBundle.putParcelable("selectedEndDate", Parcelable.class.cast(selectedEndDate));
            } else {
                if (!Serializable.class.isAssignableFrom(argClass)) {
                    throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __outBundle.putSerializable("selectedEndDate", Serializable.class.cast(selectedEndDate));
            }
        } else {
            __outBundle.putSerializable("selectedEndDate", null);
        }

        return __outBundle;
    }

    /**
     * Two instances are equal only when, for every argument, both maps agree on whether the key is
     * present and the values are equal or both null. Example: an instance built from a map holding
     * only bankingTransactionType T differs from one made by fromBundle with type T, because the
     * latter also stores the statusType and date keys.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            BankingTransactionFragmentArgs that = (BankingTransactionFragmentArgs) object;
            if (this.arguments.containsKey("bankingTransactionType") != that.arguments.containsKey("bankingTransactionType")) {
                return false;
            } else if (this.getBankingTransactionType() != null) {
                if (!this.getBankingTransactionType().equals(that.getBankingTransactionType())) {
                    return false;
                }
            } else if (that.getBankingTransactionType() != null) {
                return false;
            }

            if (this.arguments.containsKey("statusType") != that.arguments.containsKey("statusType")) {
                return false;
            } else if (this.getStatusType() != null) {
                if (!this.getStatusType().equals(that.getStatusType())) {
                    return false;
                }
            } else if (that.getStatusType() != null) {
                return false;
            }

            if (this.arguments.containsKey("selectedStartDate") != that.arguments.containsKey("selectedStartDate")) {
                return false;
            } else if (this.getSelectedStartDate() != null) {
                if (!this.getSelectedStartDate().equals(that.getSelectedStartDate())) {
                    return false;
                }
            } else if (that.getSelectedStartDate() != null) {
                return false;
            }

            if (this.arguments.containsKey("selectedEndDate") != that.arguments.containsKey("selectedEndDate")) {
                return false;
            } else {
                if (this.getSelectedEndDate() != null) {
                    if (!this.getSelectedEndDate().equals(that.getSelectedEndDate())) {
                        return false;
                    }
                } else if (that.getSelectedEndDate() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Combines the four values with multiplier 31, using 0 for null, and ignores key presence;
     * this stays consistent with equals because equal instances have equal values. With all four
     * values null, the result is 31^4 = 923521.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getBankingTransactionType() != null ? this.getBankingTransactionType().hashCode() : 0);
        result = 31 * result + (this.getStatusType() != null ? this.getStatusType().hashCode() : 0);
        result = 31 * result + (this.getSelectedStartDate() != null ? this.getSelectedStartDate().hashCode() : 0);
        result = 31 * result + (this.getSelectedEndDate() != null ? this.getSelectedEndDate().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "SDBankingTransactionFragmentArgs{bankingTransactionType=" + this.getBankingTransactionType() + ", statusType=" + this.getStatusType() + ", selectedStartDate=" + this.getSelectedStartDate() + ", selectedEndDate=" + this.getSelectedEndDate() + "}";
    }
}
