/*
 * Bundles a deposit method with an optional amount, bank, member bank account and order response
 * so the set can travel in a Parcel. writeToParcel writes the method first, then for each optional
 * field an int flag followed by the value only when it is present. The secondary constructor reads
 * back in the same order, and CREATOR delegates to it.
 */
package com.v9.app.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.v9.app.data.services.model.response.CreateDepositOrderResponse
import com.v9.app.data.services.model.response.MemberBankAccountDataResponse
import com.v9.app.data.services.model.response.PaymentMethod
import kotlinx.parcelize.parcelableCreator

data class BankingWebValue(
    val depositMethod: PaymentMethod,
    val depositAmount: Double?,
    val selectedBank: Bank?,
    val selectedMemberBankAccount: MemberBankAccountDataResponse?,
    val createDepositOrderResponse: CreateDepositOrderResponse?
) : Parcelable {
    /**
     * Each flag read decides whether the next bytes belong to that field, so these reads must stay
     * in write order. For example, a null amount leaves only a 0, and the next int read is the
     * bank's flag.
     */
    constructor(parcel: Parcel) : this(
        parcelableCreator<PaymentMethod>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else Bank(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<MemberBankAccountDataResponse>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CreateDepositOrderResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written with no presence flag, matching the unconditional read through PaymentMethod's
        // parcelize-generated creator.
        depositMethod.writeToParcel(parcel, flags)
        parcel.apply {
            if (depositAmount == null) {
                writeInt(0)
            } else {
                // For example, 250.0 writes 1 then 250.0, while null writes only 0.
                writeInt(1)
                writeDouble(depositAmount)
            }

            if (selectedBank == null) {
                writeInt(0)
            } else {
                writeInt(1)
                selectedBank.writeToParcel(this, flags)
            }

            if (selectedMemberBankAccount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                selectedMemberBankAccount.writeToParcel(this, flags)
            }

            if (createDepositOrderResponse == null) {
                writeInt(0)
            } else {
                writeInt(1)
                createDepositOrderResponse.writeToParcel(this,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankingWebValue> {
        override fun createFromParcel(parcel: Parcel): BankingWebValue {
            return BankingWebValue(parcel)
        }

        override fun newArray(size: Int): Array<BankingWebValue?> {
            return arrayOfNulls(size)
        }
    }
}
