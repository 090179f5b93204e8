/*
 * Response holding announcements as a list of domain Notification entities.
 */
package com.v9.app.data.services.model.response.announcement

import com.v9.app.domain.entity.Notification

data class GetAnnouncementListResponse
(
        val announcementList: List<Notification>
)
