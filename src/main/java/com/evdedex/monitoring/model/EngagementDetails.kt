/*
 * Holds the identifiers and state of one engagement, with toString giving a single-line form for
 * logs. The companion's invoke operator lets callers build an instance from a JSONObject with the
 * same call syntax as the constructor. Only conversationId and status may be changed after
 * construction.
 */
package com.evdedex.monitoring.model

import org.json.JSONObject

class EngagementDetails constructor(val campaignId: String,
                                    val engagementId: String,
                                    val engagementRevision: String,
                                    val contextId: String,
                                    var conversationId: String? = null,
                                    var status: String? = null,
                                    var connectorId: String) {

    override fun toString(): String {
        return "{campainId=" + campaignId + ", engagementId=" + engagementId + ", engagementRevision=" + engagementRevision + ", contextId=" + contextId + ", conversationId=" + conversationId + ", status=" + status + ", connectorId=" + connectorId + "}"
    }

    companion object {

        /**
         * optString yields an empty string for a missing key rather than null. So conversationId
         * and status built here are never null, even though their types allow it. An absent
         * connectorId likewise becomes an empty string.
         */
        operator fun invoke(engagementDetailsJson: JSONObject): EngagementDetails {
            val campId = engagementDetailsJson.optString(ModelKeyNames.CAMPAIGN_ID)
            val engId = engagementDetailsJson.optString(ModelKeyNames.ENGAGEMENT_ID)
            val engRev = engagementDetailsJson.optString(ModelKeyNames.ENGAGEMENT_REVISION)
            val contextId = engagementDetailsJson.optString(ModelKeyNames.CONTEXT_ID)
            val conversationId = engagementDetailsJson.optString(ModelKeyNames.CONVERSATION_ID)
            val status = engagementDetailsJson.optString(ModelKeyNames.STATUS)
            val connectorId = engagementDetailsJson.optString(ModelKeyNames.CONNECTOR_ID)

            return EngagementDetails(
                campaignId = campId,
                engagementId = engId,
                engagementRevision = engRev,
                contextId = contextId,
                conversationId = conversationId,
                status = status,
                connectorId = connectorId
            )
        }
    }
}
