package com.evdedex.monitoring.model

import org.json.JSONObject

/**
 * The monitoring server's answer to an engagement or SDE request: the page, session and visitor ids it gave and the
 * engagements it offers. A missing page id is ""; missing session/visitor ids and a missing list are null.
 */
class EngagementWithSession(response: String) {
    val pageId: String
    val sessionId: String?
    val visitorId: String?
    val engagementDetailsList: MutableList<EngagementDetails>?

    init {
        val json = JSONObject(response)
        pageId = json.optString(ModelKeyNames.PAGE_ID)
        sessionId = if (json.has(ModelKeyNames.SESSION_ID)) json.getString(ModelKeyNames.SESSION_ID) else null
        visitorId = if (json.has(ModelKeyNames.VISITOR_ID)) json.getString(ModelKeyNames.VISITOR_ID) else null
        engagementDetailsList = json.optJSONArray(ModelKeyNames.ENGAGEMENT_DETAILS)?.let { details ->
            MutableList(details.length()) { EngagementDetails(details.getJSONObject(it)) }
        }
    }
}
