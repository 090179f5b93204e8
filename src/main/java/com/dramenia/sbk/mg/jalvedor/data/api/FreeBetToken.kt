/*
 * A free-bet token parsed by Gson; every field is nullable, so callers must handle each one being
 * unset.
 */
package com.dramenia.sbk.mg.jalvedor.data.api

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class FreeBetToken(
    @SerializedName("n")
    val name: String?,

    @SerializedName("id")
    val id: Long?,

    @SerializedName("ew")
    val isSupportEachWay: Boolean?,

    @SerializedName("val")
    val amount: BigDecimal?

)
