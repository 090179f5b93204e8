/*
 * Holds one localized reward name, read from a JSON Key/Value object.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class FreeBetTicketRewardName(
    @SerializedName("Key")
    val languageCode: String?,
    @SerializedName("Value")
    val rewardName: String?

)
