package com.evdedex.monitoring.sdk.responses

import com.evdedex.monitoring.model.EngagementWithSession

/**
 * What an SDE (or engagement) request gives the app: the page, session and visitor ids of the monitored visit.
 */
open class LPSdeResponse(val pageId: String, val sessionId: String? = null, val visitorId: String? = null) {

    constructor(engagementWithSession: EngagementWithSession)
            : this(engagementWithSession.pageId, engagementWithSession.sessionId, engagementWithSession.visitorId)

    override fun toString(): String {
        return "pageId=$pageId, sessionId=$sessionId, visitorId=$visitorId"
    }
}
