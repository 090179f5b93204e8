/*
 * Nullable Gson entry for FreeBetDetail's competition, event, outright, market-type and wager-type
 * lists, keyed by short JSON names.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class FreeBetItem(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("n")
    val name: String?,
    @SerializedName("sid")
    val sportId: Int?,
    @SerializedName("ip")
    val isinplay: Boolean?
)
