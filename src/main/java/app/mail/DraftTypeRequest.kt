/*
 * Marks errorSource as loading, loads the Draft mail list, and posts that load's outcome to
 * errorSource as a unit response, without its data.
 */
package app.mail

import app.common.livedata.setLoading
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.domain.type.FilterMailMessageType

class DraftTypeRequest(private val viewModel: InboxViewModel) {
    suspend operator fun invoke() {
        viewModel.errorSource.setLoading()
        viewModel.errorSource.postValue(
            viewModel.getInboxOutboxUseCase
                .loadMailLists(FilterMailMessageType.Draft)
                .toUnitResponse()
        )
    }
}
