package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * id	        long	        Wager ID of a cash out bet
 * mamt	        BigDecimal	    Available amount of a cashout bet
 * mst	        BigDecimal	    Total wager stake
 * ast	        BigDecimal	    Actual stake for cashout
 * dst	        BigDecimal	    Deducted stake of a bet
 * ao	        int	            Accept odds option
 * st	        int	            Source type
 * c	        bool	        Whether the bet is a combo bet
 * citm	        List<object>	Minimum bet items of the cashout
 * wty	        int	            Type of a wager
 */
data class CashoutRequest (
    @SerializedName("id")
    val wagerID: Long?,
    @SerializedName("mamt")
    val availableAmount: BigDecimal?,
    @SerializedName("mst")
    val totalStake: BigDecimal?,
    @SerializedName("ast")
    val actualStake: BigDecimal?,
    @SerializedName("dst")
    val deductStake: BigDecimal?,
    @SerializedName("ao")
    val acceptOddsOption: Int?,
    @SerializedName("st")
    val sourceType: Int?,
    @SerializedName("c")
    val isCombo: Boolean?,
    @SerializedName("citm")
    val cashoutMinBetItems: List<CashOutMinBetItem>?,
    @SerializedName("wty")
    val wagerType: Int?
)
