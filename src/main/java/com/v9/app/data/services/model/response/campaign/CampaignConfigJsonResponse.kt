/*
 * Maps the campaign config JSON: three per-locale AssetSetting blocks, endpoint strings, a version
 * and three timers.
 */
package com.v9.app.data.services.model.response.campaign

import com.google.gson.annotations.SerializedName

data class CampaignConfigJsonResponse(
    val apiCountUrl: String,
    val apiUrl: String,
    @SerializedName("assets-en-gb") val assetsEnGb: AssetSetting,
    @SerializedName("assets-th-th")  val assetsThTh: AssetSetting,
    @SerializedName("assets-vi-vn")  val assetsViVn: AssetSetting,
    val currentVersion: String,
    @SerializedName("timer_1") val timer1: Long,
    @SerializedName("timer_2") val timer2: Long,
    @SerializedName("timer_3") val timer3: Long,
) {
    /**
     * Outside the constructor; stays null unless the JSON carries a matching key or other code
     * assigns it.
     */
    var localizedAssetSetting: AssetSetting? = null
}
