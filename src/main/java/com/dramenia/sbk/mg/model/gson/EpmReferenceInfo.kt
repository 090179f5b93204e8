/*
 * Gson model with reference details for a selection, each field filled from a short JSON key.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because of the no-argument constructor, a key absent from the JSON leaves its field at false or
 * the empty string rather than null.
 */
class EpmReferenceInfo() {

    @Expose
    @SerializedName("isor")
    var isOutRightEvent: Boolean = false

    @Expose
    @SerializedName("rn")
    var referenceName: String = ""

    @Expose
    @SerializedName("rd")
    var referenceDate: String = ""

    @Expose
    @SerializedName("rt")
    var referenceTime: String = ""

    @Expose
    @SerializedName("sn")
    var selectionName: String = ""

    @Expose
    @SerializedName("cn")
    var competitionName: String = ""

}
