/*
 * Holds reference details read by Gson: competition, refer and selection names with an outright
 * flag; the date stays a raw string, unparsed.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class ReferInfo(
    @SerializedName("cn") val competitionName: String?,
    @SerializedName("isor") val isOutright: Boolean?,
    @SerializedName("rn") val referName: String?,
    @SerializedName("sn") val selectionName: String?,
    @SerializedName("rdt") val referDate: String?
)
