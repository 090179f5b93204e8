/*
 * Carries a destination's four arguments in a HashMap keyed by argument name: product type,
 * product and an optional start and end date. fromBundle reads each key from a Bundle, applies
 * defaults and null rules, and always fills all four entries. The getters cast entries back out
 * and return null for absent keys. equals, hashCode and toString work only through that map and
 * the getters.
 */
package statement;

import android.os.Bundle;
import android.os.Parcelable;

import com.v9.app.domain.type.Product;
import com.v9.app.domain.type.ProductType;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

import app.misc.CommonUtils2;
import androidx.navigation.NavArgs;

public final class ProductTransactionFragmentArgs implements NavArgs
{
	/**
	 * Only fromBundle guarantees all four keys; an instance from the no-argument constructor
	 * starts empty, so every getter returns null and no default applies.
	 */
	public final HashMap values;

	public static ProductTransactionFragmentArgs fromBundle(Bundle bundle)
	{
		ProductTransactionFragmentArgs __result = new ProductTransactionFragmentArgs();
		ProductType productType;
		// Presence of productType is decided by CommonUtils2.bundleHasKey, while the other three
		// keys use bundle.containsKey.
		if (CommonUtils2.bundleHasKey(ProductTransactionFragmentArgs.class, bundle, "productType")){
			if (Parcelable.class.isAssignableFrom(ProductType.class) || Serializable.class.isAssignableFrom(ProductType.class)) {
				productType = (ProductType)bundle.get("productType");
			} else {
				throw new UnsupportedOperationException(ProductType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}

			// A productType that is present but null is rejected with IllegalArgumentException; an
			// absent one falls back to SPORTS.
			if (productType == null) {
				throw new IllegalArgumentException("Argument \"productType\" is marked as non-null but was passed a null value.");
			}
		} else {
			productType = ProductType.SPORTS;
		}
		__result.values.put("productType", productType);

		Product product;
		if (bundle.containsKey("product")) {
			if (Parcelable.class.isAssignableFrom(Product.class) || Serializable.class.isAssignableFrom(Product.class)) {
				product = (Product)bundle.get("product");
			} else {
				throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			// Product follows the same rule: present and null throws, absent becomes Product.None.
			if (product == null) {
				throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
			}
		} else {
			product = Product.None;
		}
		__result.values.put("product", product);

		Date selectedStartDate;
		if (bundle.containsKey("selectedStartDate")) {
			// java.util.Date is Serializable, so this branch is always taken and the exception
			// below cannot occur for either date.
			if (Parcelable.class.isAssignableFrom(Date.class) || Serializable.class.isAssignableFrom(Date.class)) {
				// Unlike the first two arguments, a date stored as null is accepted, and a missing
				// date is stored as null rather than left out.
				selectedStartDate = (Date) bundle.get("selectedStartDate");
			} else {
				throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		} else {
			selectedStartDate = null;
		}
		__result.values.put("selectedStartDate", selectedStartDate);

		Date selectedEndDate;
		if (bundle.containsKey("selectedEndDate")) {
			if (Parcelable.class.isAssignableFrom(Date.class) || Serializable.class.isAssignableFrom(Date.class)) {
				selectedEndDate = (Date) bundle.get("selectedEndDate");
			} else {
				throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		} else {
			selectedEndDate = null;
		}
		__result.values.put("selectedEndDate", selectedEndDate);

		return __result;
	}

	public ProductTransactionFragmentArgs() {
		this.values = new HashMap();
	}

	/**
	 * Copies the given entries into a fresh map, so later changes to argumentsMap do not reach
	 * this instance; no defaults or null checks are applied.
	 */
	public ProductTransactionFragmentArgs(HashMap argumentsMap) {
		this.values = new HashMap();
		this.values.putAll(argumentsMap);
	}

	public ProductType getProductType() {
		return (ProductType)this.values.get("productType");
	}

	public Product getProduct() {
		return (Product)this.values.get("product");
	}

	public Date getSelectedStartDate() {
		return (Date)this.values.get("selectedStartDate");
	}

	public Date getSelectedEndDate() {
		return (Date)this.values.get("selectedEndDate");
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other != null && this.getClass() == other.getClass()) {
			ProductTransactionFragmentArgs that = (ProductTransactionFragmentArgs)other;
			// For each of the four keys in turn, presence is compared before the value; for
			// example, an instance that maps selectedStartDate to null and one lacking that key
			// are unequal, although both getters return null.
			if (this.values.containsKey("productType") != that.values.containsKey("productType")) {
				return false;
			} else {
				if (this.getProductType() != null) {
					if (!this.getProductType().equals(that.getProductType())) {
						return false;
					}
				} else if (that.getProductType() != null) {
					return false;
				}

				if (this.values.containsKey("product") != that.values.containsKey("product")) {
					return false;
				} else {
					if (this.getProduct() != null) {
						if (!this.getProduct().equals(that.getProduct())) {
							return false;
						}
					} else if (that.getProduct() != null) {
						return false;
					}

					if (this.values.containsKey("selectedStartDate") != that.values.containsKey("selectedStartDate")) {
						return false;
					} else {
						if (this.getSelectedStartDate() != null) {
							if (!this.getSelectedStartDate().equals(that.getSelectedStartDate())) {
								return false;
							}
						} else if (that.getSelectedStartDate() != null) {
							return false;
						}

						if (this.values.containsKey("selectedEndDate") != that.values.containsKey("selectedEndDate")) {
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
					}
				}
			}
		} else {
			return false;
		}
	}

	public int hashCode() {
		int __result = 1;
		// Uses only the values, which keeps it consistent with equals because equal instances have
		// equal values; with all four null the result is 31 to the fourth power, 923521.
		__result = 31 * __result + (this.getProductType() != null ? this.getProductType().hashCode() : 0);
		__result = 31 * __result + (this.getProduct() != null ? this.getProduct().hashCode() : 0);
		__result = 31 * __result + (this.getSelectedStartDate() != null ? this.getSelectedStartDate().hashCode() : 0);
		__result = 31 * __result + (this.getSelectedEndDate() != null ? this.getSelectedEndDate().hashCode() : 0);
		return __result;
	}

	public String toString() {
		// Lists the four values in declaration order and prints null for absent ones.
		return "SDProductTransactionFragmentArgs{productType=" + this.getProductType() + ", product=" + this.getProduct() + ", selectedStartDate=" + this.getSelectedStartDate() + ", selectedEndDate=" + this.getSelectedEndDate() + "}";
	}
}
