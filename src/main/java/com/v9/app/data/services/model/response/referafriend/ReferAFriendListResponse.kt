/*
 * Carries one referee row: registration date, member code, status, deposit and stake progress, and
 * reward.
 */
package com.v9.app.data.services.model.response.referafriend

data class ReferAFriendListResponse(
    val registrationDate: String,
    val memberCode: Int,
    val status: String,
    val depositProgress: Int,
    val stakeProgress: Int,
    val reward: Int
)
