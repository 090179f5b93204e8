package app.inbox.usecase

import com.v9.app.data.services.model.response.announcement.GetAnnouncementListResponse
import com.v9.app.domain.entity.Notification

/** The announcements of a successful announcement-list reply (none when the reply is empty). */
class AnnouncementListMapper : suspend (GetAnnouncementListResponse?) -> List<Notification>? {
    override suspend fun invoke(response: GetAnnouncementListResponse?): List<Notification>? = response?.announcementList
}
