/*
 * Carries a highlights payload decoded by Gson. Each short JSON key maps to a list of sports,
 * events, competitions, coupons or filter values, plus tab data.
 */
package com.dramenia.sbk.mg.model.gson

import com.dramenia.sbk.mg.common.MopFilterType
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an absent key leaves null rather than an empty list.
 */
data class Highlights(

    @SerializedName("m") val sports: List<Sport>?,
    @SerializedName("b") val priceBoostsEventList: List<Event>?,
    @SerializedName("c") val competitions: List<Competition>?,
    @SerializedName("g") val coupons: List<Coupon>?,
    @SerializedName("ih") val inPlayHighlightEventList: List<Event>?,
    @SerializedName("o") val outrightsEventList: List<Event>?,
    @SerializedName("ph") val preStartHighlightEventList: List<Event>?,
    @SerializedName("f") val mopFilter: List<MopFilterType>?,
    @SerializedName("tabs") val tabs: Tabs?
) : GsonModel
