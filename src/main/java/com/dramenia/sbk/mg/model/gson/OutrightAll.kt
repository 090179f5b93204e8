/*
 * Gson model combining a MarketLine ("ml") with a list of OutrightMenu entries ("mls").
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class OutrightAll(@SerializedName("ml") val marketLine : MarketLine?,
                       @SerializedName("mls") val OutrightMenuList : List<OutrightMenu>?)
