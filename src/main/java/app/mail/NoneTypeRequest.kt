package app.mail

import app.livedata.LoadingHelper
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.domain.type.PageType

/**
 * Emits a loading state on refreshTrigger, then posts the notifications result for PageType.None
 * as a unit response.
 */
class NoneTypeRequest(private val viewModel: NotificationViewModel) {
    suspend operator fun invoke() {
        LoadingHelper.emitLoading(null, 1, null, viewModel.refreshTrigger)
        viewModel.refreshTrigger.l(
            viewModel.notificationsUseCase.getNotifications(PageType.None.type)
                .toUnitResponse()
        )
    }
}
