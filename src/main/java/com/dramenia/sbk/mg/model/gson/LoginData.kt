/*
 * Gson maps the login JSON key settingUrl into this class; the value may be null.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("settingUrl")
    val settingUrl: String?
)
