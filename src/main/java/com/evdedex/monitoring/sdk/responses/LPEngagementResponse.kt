/*
 * Carries an engagement reply to the SDK caller: the page, session and visitor ids held by
 * LPSdeResponse, plus the list of engagement details. The secondary constructor fills all four
 * from a parsed EngagementWithSession, and toString prints them on one line.
 */
package com.evdedex.monitoring.sdk.responses

import com.evdedex.monitoring.model.EngagementDetails
import com.evdedex.monitoring.model.EngagementWithSession

// todo - revise pageId mandatory
class LPEngagementResponse(pageId: String, sessionId: String? = null, visitorId: String? = null, var engagementDetailsList: MutableList<EngagementDetails>? = null)
    : LPSdeResponse(pageId, sessionId, visitorId) {

    constructor(engagementWithSession: EngagementWithSession)
            : this(engagementWithSession.pageId,
                   engagementWithSession.sessionId,
                   engagementWithSession.visitorId,
                   engagementWithSession.engagementDetailsList)

    override fun toString(): String {
        return "pageId=${super.pageId}," +
                " sessionId=${super.sessionId}," +
                " visitorId=${super.visitorId}," +
                " enagementDetails=${engagementDetailsList}"
    }
}
