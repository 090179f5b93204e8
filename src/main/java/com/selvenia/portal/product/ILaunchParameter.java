/*
 * Supplies launch data as a Parcelable, so it can be put into an Intent or Bundle.
 */
package com.selvenia.portal.product;

import android.os.Parcelable;

public interface ILaunchParameter {
    Parcelable getLaunchParameter();
}
