/*
 * Carries a deposit payment option's details and writes them into an Android Parcel by hand.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order to rebuild the object. The companion CREATOR exposes that creator as the
 * static field that Android's Parcelable lookup expects. Lists go out as a count followed by their
 * items, and booleans go out as 1 or 0 ints. Any change to field order or encoding must be made on
 * both sides together.
 */
package com.v9.app.data.services.model.response.deposit

import android.os.Parcel
import android.os.Parcelable

import com.v9.app.data.services.model.response.banking.BankingInfoResponse
import com.v9.app.data.services.model.response.payment.PaymentOptionDetailsResponse
import kotlinx.parcelize.parcelableCreator

data class DepositPaymentOptionDetailsResponse(
    override val paymentOptionId: Int,
    override val paymentOptionName: String,
    override val currency: String,
    override val isAbleToAddBank: Boolean,
    override val bankAccountRequireType: Int,
    override val bankAccountList: List<BankingInfoResponse.BankAccount>,
    override val fixedAmount: List<Double>,
    override val rangeAmount: PaymentOptionDetailsResponse.RangeAmount,
    override val result: Boolean
) : PaymentOptionDetailsResponse, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel depends on this order; rangeAmount and each bank account append their own
     * fields through their own writeToParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(paymentOptionId)
        out.writeString(paymentOptionName)
        out.writeString(currency)
        out.writeInt(if (isAbleToAddBank) 1 else 0)
        out.writeInt(bankAccountRequireType)
        // The count goes first so the reader knows how many accounts follow; an empty list writes
        // just 0.
        out.writeInt(bankAccountList.size)
        bankAccountList.forEach { it.writeToParcel(out, flags) }
        out.writeInt(fixedAmount.size)
        fixedAmount.forEach { out.writeDouble(it) }
        rangeAmount.writeToParcel(out, flags)
        out.writeInt(if (result) 1 else 0)
    }

    class Creator : Parcelable.Creator<DepositPaymentOptionDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): DepositPaymentOptionDetailsResponse {
            val paymentOptionId = parcel.readInt()
            // The non-null assertion throws a NullPointerException if the parcel holds a null
            // string at this position.
            val paymentOptionName = parcel.readString()!!
            val currency = parcel.readString()!!
            val isAbleToAddBank = parcel.readInt() != 0
            val bankAccountRequireType = parcel.readInt()
            val bankAccountSize = parcel.readInt()
            val bankAccountList = ArrayList<BankingInfoResponse.BankAccount>(bankAccountSize)
            repeat(bankAccountSize) {
                // parcelableCreator looks up BankAccount's creator; each call consumes exactly one
                // account's fields.
                bankAccountList.add(parcelableCreator<BankingInfoResponse.BankAccount>().createFromParcel(parcel))
            }
            val fixedAmountSize = parcel.readInt()
            val fixedAmount = ArrayList<Double>(fixedAmountSize)
            repeat(fixedAmountSize) {
                fixedAmount.add(parcel.readDouble())
            }
            val rangeAmount = PaymentOptionDetailsResponse.RangeAmount.CREATOR.createFromParcel(parcel)
            val result = parcel.readInt() != 0
            return DepositPaymentOptionDetailsResponse(
                paymentOptionId,
                paymentOptionName,
                currency,
                isAbleToAddBank,
                bankAccountRequireType,
                bankAccountList,
                fixedAmount,
                rangeAmount,
                result
            )
        }

        override fun newArray(size: Int): Array<DepositPaymentOptionDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositPaymentOptionDetailsResponse> = Creator()
    }
}
