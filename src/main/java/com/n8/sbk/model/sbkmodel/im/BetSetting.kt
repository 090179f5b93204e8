/*
 * Gson-mapped stake limits, estimated payout and combination counts for one bet setting; each
 * property reads the capitalised JSON key named in its annotation.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class BetSetting(
    @SerializedName("ComboSelection") val comboSelection: Int,
    @SerializedName("EstimatedPayoutAmount") val estimatedPayoutAmount: Double,
    @SerializedName("MaxStakeAmount") val maxStakeAmount: Double,
    @SerializedName("MinStakeAmount") val minStakeAmount: Double,
    @SerializedName("NoOfCombination") val noOfCombination: Int,
    @SerializedName("RefId") val refId: Int,
)
