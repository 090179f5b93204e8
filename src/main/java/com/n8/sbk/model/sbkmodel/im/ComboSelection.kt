/*
 * Gson fills the combo size, stake and combination count from the JSON keys. The two mutable flags
 * have no JSON key and start false.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class ComboSelection(
    @SerializedName("ComboSelection") val comboSelection: Int,
    @SerializedName("StakeAmount") val stakeAmount: Double,
    @SerializedName("NoOfCombination") val noOfCombination: Int,
    var isMaxButtonTapped: Boolean  = false,
    var isMaxValueEntered: Boolean  = false
)
