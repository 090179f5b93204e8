/*
 * Optional page id, entry points and engagement attributes, each defaulting to null.
 */
package com.evdedex.sdk

import org.json.JSONArray

data class MonitoringParams(
    val pageId: String? = null,
    val entryPoints: JSONArray? = null,
    val engagementAttributes: JSONArray? = null
)
