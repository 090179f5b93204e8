/*
 * Response payload whose key e holds a nullable Event.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class AllMarketData(
    @SerializedName("e")
    val event: Event?
)
