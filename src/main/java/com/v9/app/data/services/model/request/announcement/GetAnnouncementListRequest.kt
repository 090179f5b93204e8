/*
 * Carries a page number with a token, and any Int, including zero or a negative, is accepted.
 */
package com.v9.app.data.services.model.request.announcement

data class GetAnnouncementListRequest(
    val visiblePage: Int,
    val ssoToken: String
)
