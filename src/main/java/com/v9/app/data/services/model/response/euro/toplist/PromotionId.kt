/*
 * Gson maps the "en-gb", "vi-vn" and "th-th" JSON keys onto three non-null string properties
 * through SerializedName.
 */
package com.v9.app.data.services.model.response.euro.toplist

import com.google.gson.annotations.SerializedName

data class PromotionId(
    @SerializedName("en-gb")
    val enPromotion: String,
    @SerializedName("vi-vn")
    val vnPromotion: String,
    @SerializedName("th-th")
    val thPromotion: String
)
