/*
 * Carries a created withdrawal order and writes its Android Parcel form by hand, and it can also
 * be built from a TransactionContent. writeToParcel and CREATOR.createFromParcel must handle the
 * six fields in the same order.
 */
package com.v9.app.data.services.model.response

import android.os.Parcel
import android.os.Parcelable

import com.v9.app.data.services.model.response.withdrawal.TransactionContent

import formatting.formatAmount

data class CreateWithdrawalOrderResponse(
    val referenceNo: String,
    val amount: String,
    val processTime: String,
    val iconPath: String?,
    val cancelCountDown: Int,
    val isAbleToCancel: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referenceNo)
        parcel.writeString(amount)
        parcel.writeString(processTime)
        // Nullable, so it is read back without !! and a null icon survives the round trip.
        parcel.writeString(iconPath)
        parcel.writeInt(cancelCountDown)
        // Stored as 1 or 0, and the reader maps any non-zero int back to true.
        parcel.writeInt(if (isAbleToCancel) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Maps a TransactionContent, using its transactionNumber as referenceNo and building amount as
     * the formatted amount followed by the currency in parentheses, so currency USD gives
     * "<formatted> (USD)".
     */
    constructor(transactionContent: TransactionContent) : this(
        transactionContent.transactionNumber,
        "${formatAmount(transactionContent.amount)} (${transactionContent.currency})",
        transactionContent.processTime,
        transactionContent.iconPath,
        transactionContent.cancelCountDown,
        transactionContent.isAbleToCancel
    )

    companion object CREATOR : Parcelable.Creator<CreateWithdrawalOrderResponse> {
        override fun createFromParcel(parcel: Parcel): CreateWithdrawalOrderResponse {
            return CreateWithdrawalOrderResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CreateWithdrawalOrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
