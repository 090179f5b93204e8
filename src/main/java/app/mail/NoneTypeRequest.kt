/*
 * Marks refreshSignalSource as loading, fetches announcements for the None page type, and posts
 * the outcome there as a unit response.
 */
package app.mail

import app.common.livedata.setLoading
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.domain.type.PageType

class NoneTypeRequest(private val viewModel: NotificationViewModel) {
    suspend operator fun invoke() {
        viewModel.refreshSignalSource.setLoading()
        viewModel.refreshSignalSource.postValue(
            viewModel.notificationsUseCase.fetchAnnouncements(PageType.None.type)
                .toUnitResponse()
        )
    }
}
