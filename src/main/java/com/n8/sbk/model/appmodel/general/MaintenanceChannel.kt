/*
 * Describes one channel's maintenance flag, with its start and end times kept as unparsed strings.
 */
package com.n8.sbk.model.appmodel.general

data class MaintenanceChannel(
    val channelId: Int,
    val endTime: String,
    val maintenance: Boolean,
    val startTime: String,
    val type: String
)
