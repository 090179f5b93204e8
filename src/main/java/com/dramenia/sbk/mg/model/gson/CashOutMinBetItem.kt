package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
mid	        int	            Market line ID
mtid	    int	            Market type ID
cid	        int	            Competition ID
od	        BigDecimal	    Odds
ot	        int	            Odds type
 */
data class CashOutMinBetItem (
    @SerializedName("mid")
    val marketLineID: Int?,
    @SerializedName("mtid")
    val marketTypeID: Int?,
    @SerializedName("cid")
    val competitionID: Int?,
    @SerializedName("od")
    val odds: BigDecimal?,
    @SerializedName("ot")
    val oddsType: Int?
)
