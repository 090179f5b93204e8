/*
 * IM login reply shaped like the BB one, except that body is declared non-null, so Kotlin callers
 * read it without a null check.
 */
package com.n8.sbk.model.sbkmodel.im.responses

import com.n8.sbk.model.appmodel.general.MaintenanceChannel
import com.n8.sbk.model.sbkmodel.BodyResponseLoginIMModel

data class ResponseLoginIMModel(
    val body: BodyResponseLoginIMModel,
    val code: String,
    val deviceIP: String,
    val maintenanceChannel: MaintenanceChannel,
    val message: String,
    val t: String
)
