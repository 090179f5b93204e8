/*
 * Carries VIP progress values across Android Parcels, for example inside an Intent or Bundle.
 * writeToParcel flattens the six fields in a fixed order, and the nested Creator, published as the
 * static CREATOR field, rebuilds them in that same order.
 */
package com.v9.app.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class VipLevelDetail(
    val accumulatedEligibleStake: Double,
    val iconName: String,
    val remainStakeForNextLevel: Double,
    val requiredNextLevelAmount: Double,
    val vipLevel: Int,
    val vipLevelName: String,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel's read order, or values shift into the wrong
     * properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(accumulatedEligibleStake)
        out.writeString(iconName)
        out.writeDouble(remainStakeForNextLevel)
        out.writeDouble(requiredNextLevelAmount)
        out.writeInt(vipLevel)
        out.writeString(vipLevelName)
    }

    class Creator : Parcelable.Creator<VipLevelDetail> {
        /**
         * The !! assertions throw if a string slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): VipLevelDetail {
            return VipLevelDetail(
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VipLevelDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipLevelDetail> = Creator()
    }
}
