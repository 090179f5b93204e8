/*
 * Unwraps the free-bet response by mapping its JSON "data" object onto a FreeBet value.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class FreeBetData(

        @SerializedName("data")
        val freeBet : FreeBet
)
