package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

/**
 * 焦點盤
 */
data class FeatureItem(

        @SerializedName("e")
        val featureEvent : Event,

        @SerializedName("c")
        val featureCompetition: Competition,

        @SerializedName("o")
        val featureOutright: Event
)
