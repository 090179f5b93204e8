package app.inbox.usecase

import app.common.base.UseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.announcement.GetAnnouncementListRequest
import com.v9.app.data.services.model.response.announcement.GetAnnouncementListResponse
import com.v9.app.domain.type.PageType
import app.banking2.MailService
import app.member.GetSsoTokenUseCase
import app.common.base.RequestExecutor

class GetAnnouncementsUseCase(
    val messageRepository: MailService,
    private val getSSOTokenUseCase: GetSsoTokenUseCase
) : UseCase() {

    /**
     * PageType.None uses the full announcement list and any other page type uses the read list. A
     * successful response is first cached per page type, then mapped with AnnouncementListMapper.
     */
    suspend fun fetchAnnouncements(pageType: Int): ApiResult<*> {
        val ssoToken = getSSOTokenUseCase.getSsoToken()
        val request = GetAnnouncementListRequest(pageType, ssoToken)
        var response: ApiResult<GetAnnouncementListResponse>

        if (pageType == PageType.None.type) {
            val messageRepository = messageRepository
            val getAnnouncementList = messageRepository.messageService::getAnnouncementList
            response = RequestExecutor.executeForSuccess(messageRepository, request, getAnnouncementList)
        } else {
            val messageRepository2 = messageRepository
            val getReadAnnouncementList = messageRepository2.messageService::getReadAnnouncementList
            response = RequestExecutor.executeForSuccess(messageRepository2, request, getReadAnnouncementList)
        }

        return response
            .whenSuccess(AnnouncementListStoreContinuation(this, pageType)::invoke)
            .mapSuccess(AnnouncementListMapper())
    }
}
