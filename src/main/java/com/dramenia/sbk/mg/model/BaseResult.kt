/*
 * Generic response wrapper where keys r, e and d hold the result code, error message and payload,
 * and isHandled is mutable.
 */
package com.dramenia.sbk.mg.model

import com.google.gson.annotations.SerializedName

data class BaseResult<T>(
    @SerializedName("r")
    val resultCode: Int?,
    @SerializedName("e")
    val errorMessage: String?,
    @SerializedName("d")
    val data: T,
    var isHandled: Boolean = false
)
