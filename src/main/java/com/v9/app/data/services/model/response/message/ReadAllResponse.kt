package com.v9.app.data.services.model.response.message

/** Reply body of Message/readall. */
data class ReadAllResponse(
    val result: Boolean,
)
