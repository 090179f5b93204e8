/*
 * Immutable response pairing a member-info body with code, message, device IP and maintenance
 * channel fields.
 */
package com.n8.sbk.model.appmodel.auth

import com.n8.sbk.model.appmodel.general.MaintenanceChannel

data class ResponseGetMemberInfo(
    val body: BodyGetMemberInfoRes,
    val code: String,
    val deviceIP: String,
    val maintenanceChannel: MaintenanceChannel,
    val message: String,
    val t: String
)
