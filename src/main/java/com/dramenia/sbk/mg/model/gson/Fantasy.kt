package com.dramenia.sbk.mg.model.gson

import com.dramenia.sbk.mg.common.MopFilterType
import com.google.gson.annotations.SerializedName

/**
 * 梦幻体育
 */
data class Fantasy(

        @SerializedName("m")
        val sportMenu : List<Sport>?,

        @SerializedName("s")
        val sport : Sport?,

        @SerializedName("f")
        val mopFilter : List<MopFilterType>?


) : GsonModel
