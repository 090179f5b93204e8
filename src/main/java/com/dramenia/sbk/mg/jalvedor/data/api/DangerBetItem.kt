/*
 * A bet item whose getters replace missing values, turning an absent id into an empty string and
 * an absent status into -1.
 */
package com.dramenia.sbk.mg.jalvedor.data.api

import com.google.gson.annotations.SerializedName

data class DangerBetItem(
    @SerializedName("did")
    private val dangerousId: String?,

    @SerializedName("bis")
    private val betItemStatus: Int?
) {

    fun getDangerousId(): String {
        return dangerousId ?: ""
    }

    fun getBetItemStatus(): Int {
        return betItemStatus ?: -1
    }
}
