/*
 * Holds the claims of a token payload decoded by Gson, mapping each short JSON key through
 * @SerializedName to a readable property; every property is nullable, so a key absent from the
 * JSON leaves its property null.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

/**
 * The exp, iat, iss and jti keys are standard JWT claim names, the rest are custom, and a property
 * can be renamed without changing the JSON format as long as its annotation keeps the key.
 */
data class SbkToken(
    @SerializedName("bc")
    val brandCode: String?,
    @SerializedName("exp")
    val tokenExpireTimestamp: Long?,
    @SerializedName("iat")
    val tokenCreatedTimestamp: Long?,
    @SerializedName("ip")
    val ip: String?,
    @SerializedName("iss")
    val issuer: String?,
    @SerializedName("jti")
    val accountID: Long?,
    @SerializedName("reg")
    val regionCode: String?,
    @SerializedName("sv")
    val oddsSpreadValue: Float?,
    @SerializedName("tz")
    val serverTimeZone: Int?,
    @SerializedName("mc")
    val memberCode: String?,
    @SerializedName("cc")
    val currencyCode: String?,
    @SerializedName("cst")
    val isCanShowTv: Boolean?,
    @SerializedName("cty")
    val countryCode: String?,
    @SerializedName("ita")
    val isIpAllowToSeeTv: Boolean?,
    @SerializedName("cta")
    val isCountryAllowToSeeTv: Boolean?,
    @SerializedName("fba")
    val isFreeBetAvailableForMember: Boolean?
)
