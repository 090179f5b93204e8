/*
 * Declares a Parcelable contract for payment option details, including a nested RangeAmount that
 * writes and reads its two doubles through a Parcel.
 */
package com.v9.app.data.services.model.response.payment

import android.os.Parcel
import android.os.Parcelable

import com.v9.app.data.services.model.response.banking.BankingInfoResponse

/**
 * Implementers must supply their own writeToParcel and CREATOR, since the interface declares only
 * properties.
 */
interface PaymentOptionDetailsResponse : Parcelable {
    val bankAccountList: List<BankingInfoResponse.BankAccount>
    val bankAccountRequireType: Int
    val paymentOptionName: String
    val currency: String
    val isAbleToAddBank: Boolean
    val fixedAmount: List<Double>
    val rangeAmount: RangeAmount
    val paymentOptionId: Int
    val result: Boolean

    data class RangeAmount(
        val minAmount: Double,
        val maxAmount: Double
    ) : Parcelable {
        /**
         * Reads the doubles in the same order writeToParcel writes them, minAmount then maxAmount;
         * changing either order would swap the bounds.
         */
        constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeDouble(minAmount)
            out.writeDouble(maxAmount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RangeAmount> {
            override fun createFromParcel(parcel: Parcel): RangeAmount {
                return RangeAmount(parcel)
            }

            override fun newArray(size: Int): Array<RangeAmount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
