/*
 * BB login reply with code, message, device IP and maintenance channel; body may be null, so
 * readers must check it.
 */
package com.n8.sbk.model.sbkmodel.im.responses

import com.n8.sbk.model.appmodel.general.MaintenanceChannel
import com.n8.sbk.model.sbkmodel.BodyResponseLoginBBModel

data class ResponseLoginBBModel(
    val body: BodyResponseLoginBBModel?,
    val code: String,
    val deviceIP: String,
    val maintenanceChannel: MaintenanceChannel,
    val message: String,
    val t: String
)
