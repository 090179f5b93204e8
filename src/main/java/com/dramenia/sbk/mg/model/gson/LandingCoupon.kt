/*
 * Gson model wrapping a list of Coupon under the single-letter key g.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class LandingCoupon(
        @SerializedName("g") val coupons: List<Coupon>?
) : GsonModel
