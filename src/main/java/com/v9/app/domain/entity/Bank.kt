/*
 * Carries bank details and flattens them to and from an Android Parcel by hand so they can be
 * passed between components. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR builds instances through that constructor.
 */
package com.v9.app.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Bank(
    val isMaintenance: Boolean,
    val maintenanceEndDate: String?,
    val bankId: Int,
    val bankName: String,
    val description: String,
    val bankCode: String,
    val iconPath: String
) : Parcelable {
    /**
     * Read order must mirror writeToParcel, since reordering either side shifts every later field.
     * The !! reads throw if a null string was written for those fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as 1 or 0, and the constructor treats any nonzero int as true.
        parcel.writeInt(if (isMaintenance) 1 else 0)
        parcel.writeString(maintenanceEndDate)
        parcel.writeInt(bankId)
        parcel.writeString(bankName)
        parcel.writeString(description)
        parcel.writeString(bankCode)
        parcel.writeString(iconPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Bank> {
        override fun createFromParcel(parcel: Parcel): Bank {
            return Bank(parcel)
        }

        override fun newArray(size: Int): Array<Bank?> {
            return arrayOfNulls(size)
        }
    }
}
