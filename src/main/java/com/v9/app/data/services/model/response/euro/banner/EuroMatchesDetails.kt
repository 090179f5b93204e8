/*
 * Carries one match record as a plain Kotlin data class, so equality, hashCode, copy and toString
 * come from its fields, with no logic or validation of its own.
 */
package com.v9.app.data.services.model.response.euro.banner

/**
 * Goals are Strings while corner and red-card counts are Ints; every list field may be null rather
 * than empty, and fHXWList and htHXWList each hold one OneXTwo, not a list.
 */
data class EuroMatchesDetails(
    val mID: Int,
    val mStatus: String,
    val hIcon: String,
    val aIcon: String,
    val hName: String,
    val aName: String,
    val hGoal: String,
    val aGoal: String,
    val mTime: String,
    val hCorner: Int,
    val aCorner: Int,
    val hRedCard: Int,
    val aRedCard: Int,
    val dlUrlMobile: String,
    val dlUrlDesktop: String,
    val dlUrlApp: String,
    val sHistory: List<History>?,
    val pkHome: List<PK>?,
    val pkAway: List<PK>?,
    val streamVideoList: List<StreamVideo>?,
    val rBTime: String?,
    val rBTimeWithPeriod: String?,
    val rBTimeStatus: Int?,
    val fAHList: List<AsianHandicap>?,
    val fOUList: List<OverUnder>?,
    val fHXWList: OneXTwo?,
    val htAHList: List<AsianHandicap>?,
    val htOUList: List<OverUnder>?,
    val htHXWList: OneXTwo?,
    val totalHPC: Int,
    val totalAPC: Int
)
