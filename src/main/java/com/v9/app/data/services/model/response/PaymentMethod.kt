/*
 * Parcelable payment method carrying display data, amount limits, maintenance and disable state,
 * and optional option details; isShowDetail is view state kept outside the parcel, and minInfo
 * gives a lighter copy.
 */
package com.v9.app.data.services.model.response

import android.os.Parcelable
import com.v9.app.data.services.model.response.payment.PaymentOptionDetailsResponse
import com.v9.app.domain.type.PaymentMethodType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethod(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val minAmount: Double,
    val maxAmount: Double,
    val paymentMethodType: PaymentMethodType?,
    val isRecommend: Boolean = false,
    val tnc: String? = null,
    val tag: String? = null,
    val maintenance: String? = null,
    val isMaintenance: Boolean = false,
    val announcement: String? = null,
    val sequence: Int = 0,
    val disableReason: Int = 0,
    val paymentOptionDetailsResponse: PaymentOptionDetailsResponse? = null,
    var isWithdrawal: Boolean = false,
    var currency: String,
) : Parcelable {
    /**
     * Skipped when parcelling, so a restored object starts at false; as a body property it is also
     * left out of equals, hashCode and copy.
     */
    @IgnoredOnParcel
    var isShowDetail: Boolean = false

    /**
     * Builds a new copy on every read with the nested details dropped; isShowDetail in that copy
     * starts at false.
     */
    val minInfo: Parcelable
        get() = copy(paymentOptionDetailsResponse = null)
}
