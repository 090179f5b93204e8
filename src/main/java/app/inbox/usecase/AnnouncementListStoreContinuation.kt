package app.inbox.usecase

import com.v9.app.data.services.model.response.announcement.GetAnnouncementListResponse
import com.v9.app.domain.entity.Notification
import java.util.LinkedHashMap

class AnnouncementListStoreContinuation(
    private val useCase: GetAnnouncementsUseCase,
    private val pageType: Int
) {

    /**
     * Stores the list in outboxData under its page type, copying the current map so other page
     * types keep their entries. A null response stores an empty list.
     */
    suspend fun invoke(response: GetAnnouncementListResponse?) {
        val list: List<Notification>? = response?.announcementList
        val messageRepository = useCase.messageRepository
        val it = messageRepository.outboxData
        val map = it.value as Map<Int, Any>?
        val mutable = if (map != null) {
            val mutable = map.toMutableMap()
            mutable
        } else {
            val mutable = LinkedHashMap<Int, Any>()
            mutable
        }
        mutable[this.pageType] = list ?: emptyList<Notification>()
        // A new map is assigned instead of mutating the old one, so the holder sees a changed
        // value.
        it.value = mutable
    }
}
