/*
 * Response carrying only a boolean result for a read-status update.
 */
package com.v9.app.data.services.model.response.announcement

data class UpdateReadStatusResponse
(
        val result: Boolean
)
