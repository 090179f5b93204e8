/*
 * Carries the details of a withdrawal payment option: the shared payment-option fields plus
 * balance, withdrawable amount and remaining churn. It travels between Android components through
 * hand-written Parcelable code. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Each list is stored as its size followed by its elements, and CREATOR
 * rebuilds instances from a Parcel.
 */
package com.v9.app.data.services.model.response.withdrawal

import android.os.Parcel
import android.os.Parcelable
import com.v9.app.data.services.model.response.banking.BankingInfoResponse
import com.v9.app.data.services.model.response.payment.PaymentOptionDetailsResponse
import kotlinx.parcelize.parcelableCreator

data class WithdrawalPaymentOptionDetailsResponse(

    override val paymentOptionId: Int,
    override val paymentOptionName: String,
    override val currency: String,
    override val isAbleToAddBank: Boolean,
    override val bankAccountRequireType: Int,
    override val bankAccountList: List<BankingInfoResponse.BankAccount>,
    override val fixedAmount: List<Double>,
    override val rangeAmount: PaymentOptionDetailsResponse.RangeAmount,
    override val result: Boolean,

    val balance: Double,
    val withdrawableAmount: Double,
    val remainingChurn: Double

) : PaymentOptionDetailsResponse, Parcelable {

    /**
     * Any field added, removed or reordered here must be changed the same way in writeToParcel, or
     * every later value is read from the wrong position. Each readString()!! throws if the parcel
     * held a null string at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        ArrayList<BankingInfoResponse.BankAccount>().apply {
            // The count that writeToParcel writes before the elements; a count of 0 leaves the
            // list empty.
            val size = parcel.readInt()
            repeat(size) {
                // Each account's write and read layouts must match, because the next field is read
                // straight after it.
                this.add(parcelableCreator<BankingInfoResponse.BankAccount>().createFromParcel(parcel))
            }
        },
        ArrayList<Double>().apply {
            val size = parcel.readInt()
            repeat(size) {
                this.add(parcel.readDouble())
            }
        },
        PaymentOptionDetailsResponse.RangeAmount.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paymentOptionId)
        parcel.writeString(paymentOptionName)
        parcel.writeString(currency)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isAbleToAddBank) 1 else 0)
        parcel.writeInt(bankAccountRequireType)
        // For example, two accounts give the int 2 followed by both accounts' data.
        parcel.writeInt(bankAccountList.size)
        bankAccountList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(fixedAmount.size)
        fixedAmount.forEach {
            parcel.writeDouble(it)
        }
        rangeAmount.writeToParcel(parcel, flags)
        parcel.writeInt(if (result) 1 else 0)
        parcel.writeDouble(balance)
        parcel.writeDouble(withdrawableAmount)
        parcel.writeDouble(remainingChurn)
    }

    /**
     * Returns 0 because the contents carry no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that it becomes the static CREATOR field that Android
     * looks up to unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<WithdrawalPaymentOptionDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): WithdrawalPaymentOptionDetailsResponse {
            return WithdrawalPaymentOptionDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawalPaymentOptionDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
