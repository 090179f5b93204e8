/*
 * Models one stage of fixtures parsed by Gson, where the JSON key mID maps onto mId; each detail
 * row pairs a home and an away side and keeps goals, status, winner and time as raw strings.
 */
package com.v9.app.domain.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FixtureEvent(
    val fType: String,
    val isCurrentStage: Boolean,
    val fixtureDetails: List<FixtureDetail>
) : Serializable {
    data class FixtureDetail(
        val fName: String,
        @SerializedName("mID")
        val mId: Long,
        val mStatus: String,
        val mWinner: String,
        val hIcon: String,
        val aIcon: String,
        val hName: String,
        val aName: String,
        val hGoal: String,
        val aGoal: String,
        val mTime: String
    ) : Serializable
}
