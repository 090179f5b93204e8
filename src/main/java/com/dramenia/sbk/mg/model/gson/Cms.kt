package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

/**
 * One language's CMS strings as the settings API and the raw resources give them: key -> text, with the
 * language code and the version that decides whether a newer copy replaces the loaded one (CmsManager).
 */
data class Cms(
    @SerializedName("language") var language: String?,
    @SerializedName("version") val version: Long?,
    @SerializedName("localeStringMap") val localeStringMap: Map<String, String>?
) : GsonModel
