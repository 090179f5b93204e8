/*
 * Gson model for a coupon, mapped from single-letter and two-letter JSON keys.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class Coupon(
    @SerializedName("ec")
    val eventCount: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("k")
    val cmskey: String?,
    @SerializedName("ic")
    val iconRes: String?
)
