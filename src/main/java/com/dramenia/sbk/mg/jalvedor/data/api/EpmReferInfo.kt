/*
 * Reference details filled by Gson, where each field keeps its false or empty-string default when
 * its key is absent.
 */
package com.dramenia.sbk.mg.jalvedor.data.api

import com.google.gson.annotations.SerializedName

class EpmReferInfo {
    @SerializedName("isor")
    var isOutright = false

    @SerializedName("rn")
    var referName: String = ""

    @SerializedName("rdt")
    var dateTime: String = ""

    //選項名稱
    @SerializedName("sn")
    var selectionName: String = ""

    //聯賽名稱
    @SerializedName("cn")
    var competitionName: String = ""
}
