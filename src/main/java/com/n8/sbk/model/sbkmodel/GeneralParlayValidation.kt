/*
 * Gson-mapped parlay check result: validity flag, estimated win and total bet amount.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

data class GeneralParlayValidation(@SerializedName("Valid") val valid: Boolean, @SerializedName("EstimatedWin") val estimatedWin: Double, @SerializedName("TotalBetAmount") val totalBetAmount: Double)
