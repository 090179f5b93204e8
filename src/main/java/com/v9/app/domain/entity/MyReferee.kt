/*
 * Holds one referred member's referral record, keeping its statuses as raw int codes; only the
 * claim status is mapped to a filter status enum, on request.
 */
package com.v9.app.domain.entity

import com.v9.app.domain.type.FilterReferAFriendStatusType

data class MyReferee(
    val memberName : String,
    val currencyCode : String,
    val registerDate : String,
    val eligibleDepositStatus : Int,
    val eligibleStakeStatus : Int,
    val eligibleClaimStatus : Int,
    val stakeRequired : Double,
    val stakeCalculated : Double,
    val bonusClaimed : Double,
    val remainingDays : Int,
) {
    fun eligibleClaimStatusEnum(): FilterReferAFriendStatusType? {
        // Searches the constants for a matching id and returns null when none matches.
        return FilterReferAFriendStatusType.values().find { it.id == eligibleClaimStatus }
    }

}
