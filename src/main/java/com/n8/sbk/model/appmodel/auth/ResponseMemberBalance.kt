/*
 * Same envelope shape as ResponseGetMemberInfo, except that the body is a BodyBalanceForWalletRes.
 */
package com.n8.sbk.model.appmodel.auth

import com.n8.sbk.model.appmodel.general.MaintenanceChannel

data class ResponseMemberBalance(
    val body: BodyBalanceForWalletRes,
    val code: String,
    val deviceIP: String,
    val maintenanceChannel: MaintenanceChannel,
    val message: String,
    val t: String
)
