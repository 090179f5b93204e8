package com.v9.app.data.services.model.response.message

/** Reply body of Message/getunreadinboxcount. */
data class GetUnreadInboxCountResponse(
    val umcTotal: Int,
)
