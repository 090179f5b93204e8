package com.evdedex.monitoring.model

/**
 * JSON keys of the monitoring server's answers (engagements and the session they belong to).
 */
object ModelKeyNames {
    const val PAGE_ID = "pageId"
    const val SESSION_ID = "sessionId"
    const val VISITOR_ID = "visitorId"
    const val ENGAGEMENT_DETAILS = "engagementDetails"
    const val CAMPAIGN_ID = "campaignId"
    const val ENGAGEMENT_ID = "engagementId"
    const val ENGAGEMENT_REVISION = "engagementRevision"
    const val CONTEXT_ID = "contextId"
    const val CONVERSATION_ID = "conversationId"
    const val STATUS = "status"
    const val CONNECTOR_ID = "connectorId"
}
