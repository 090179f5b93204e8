/*
 * Carries a created deposit order and writes its Android Parcel form by hand. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, or every later field is misread.
 */
package com.v9.app.data.services.model.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CreateDepositOrderResponse(
    val referenceNo: String,
    val amount: String,
    val processTime: String,
    val directUrl: String,
    val paymentMethod: PaymentMethod,
    val csCountDown: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referenceNo)
        parcel.writeString(amount)
        parcel.writeString(processTime)
        parcel.writeString(directUrl)
        // Nested inline, so createFromParcel reads it back through PaymentMethod's own creator
        // before it reads csCountDown.
        paymentMethod.writeToParcel(parcel, flags)
        parcel.writeInt(csCountDown)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateDepositOrderResponse> {
        override fun createFromParcel(parcel: Parcel): CreateDepositOrderResponse {
            // Each !! throws if a null string was parcelled, but the writer only writes these
            // non-null properties.
            return CreateDepositOrderResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<PaymentMethod>().createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CreateDepositOrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
