/*
 * Holds one jackpot record that Gson fills from the JSON keys named in each SerializedName
 * annotation, and that Android can send between components through a Parcel. writeToParcel writes
 * the fields in declaration order, and the private Parcel constructor reads them back in that same
 * order, so the two must change together. CREATOR is the entry point the Parcel framework calls to
 * rebuild instances and arrays.
 */
package com.v9.app.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Jackpot(
    @SerializedName("JackpotGroup") val jackpotGroup: String,
    @SerializedName("JackpotId") val jackpotId: String,
    @SerializedName("CurrencyCode") val currencyCode: String,
    @SerializedName("CurrencySymbol") val currencySymbol: String,
    @SerializedName("JackpotAmount") val jackpotAmount: Double,
    @SerializedName("Name") val jackpotName: String,
    @SerializedName("JackpotTypeId") val jackpotTypeId: Int,
    @SerializedName("Increment") val increment: Double,
    @SerializedName("Offset") val offset: Double,
    @SerializedName("Interval") val interval: Double
): Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them; the !! makes a null string in
     * the parcel throw NullPointerException instead of producing a Jackpot.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    /**
     * Ignores flags; each field is written with its matching primitive writer, for example
     * jackpotTypeId through writeInt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jackpotGroup)
        parcel.writeString(jackpotId)
        parcel.writeString(currencyCode)
        parcel.writeString(currencySymbol)
        parcel.writeDouble(jackpotAmount)
        parcel.writeString(jackpotName)
        parcel.writeInt(jackpotTypeId)
        parcel.writeDouble(increment)
        parcel.writeDouble(offset)
        parcel.writeDouble(interval)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcel framework finds it as the required static field.
     */
    companion object CREATOR : Parcelable.Creator<Jackpot> {
        override fun createFromParcel(parcel: Parcel): Jackpot {
            return Jackpot(parcel)
        }

        /**
         * Every slot starts null and is filled later by the caller.
         */
        override fun newArray(size: Int): Array<Jackpot?> {
            return arrayOfNulls(size)
        }
    }
}
