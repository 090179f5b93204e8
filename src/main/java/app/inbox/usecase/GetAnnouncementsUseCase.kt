package app.inbox.usecase

import app.common.base.UseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.announcement.GetAnnouncementListRequest
import com.v9.app.data.services.model.response.announcement.GetAnnouncementListResponse
import com.v9.app.domain.type.PageType
import com.v9.app.domain.entity.Notification
import com.v9.app.data.services.model.base.V9Response
import app.banking2.MailViewModel
import com.v9.app.data.services.model.base.V9Request
import app.member.GetSsoTokenUseCase
import app.common.base.RequestExecutor

class GetAnnouncementsUseCase(
    val messageRepository: MailViewModel,
    private val getSSOTokenUseCase: GetSsoTokenUseCase
) : UseCase() {

    /**
     * PageType.None uses the full announcement list and any other page type uses the read list. A
     * successful response is first cached per page type, then mapped with AnnouncementListMapper.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchAnnouncements(pageType: Int): ApiResult<List<Notification>> {
        val ssoToken = getSSOTokenUseCase.getSsoToken()
        val request = GetAnnouncementListRequest(pageType, ssoToken)
        var response: ApiResult<GetAnnouncementListResponse>

        if (pageType == PageType.None.type) {
            val messageRepository = messageRepository
            val getAnnouncementList: suspend (V9Request<Any>) -> V9Response<*> = { messageRepository.messageService.getEffectiveAnnouncementList(it as V9Request<GetAnnouncementListRequest>) }
            response = RequestExecutor.executeForSuccess(messageRepository, request, getAnnouncementList) as ApiResult<GetAnnouncementListResponse>
        } else {
            val messageRepository2 = messageRepository
            val getReadAnnouncementList: suspend (V9Request<Any>) -> V9Response<*> = { messageRepository2.messageService.getSystemAnnouncement(it as V9Request<GetAnnouncementListRequest>) }
            response = RequestExecutor.executeForSuccess(messageRepository2, request, getReadAnnouncementList) as ApiResult<GetAnnouncementListResponse>
        }

        return response
            .whenSuccess(AnnouncementListStoreContinuation(this, pageType)::invoke)
            .mapSuccess(AnnouncementListMapper())
    }
}
