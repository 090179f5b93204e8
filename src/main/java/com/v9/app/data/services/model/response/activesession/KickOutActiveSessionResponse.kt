/*
 * Response carrying only a boolean result for kicking out a session.
 */
package com.v9.app.data.services.model.response.activesession

data class KickOutActiveSessionResponse(
        val result: Boolean
)
