package app.mail

import app.livedata.LoadingHelper
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.domain.type.FilterMailMessageType

/**
 * Loads drafts, emitting a loading state on errorState first, then the result as a unit response.
 */
class DraftTypeRequest(private val viewModel: InboxViewModel) {
    suspend operator fun invoke() {
        LoadingHelper.emitLoading(null, 1, null, viewModel.errorState)
        viewModel.errorState.l(
            viewModel.getInboxOutboxUseCase
                .getInboxOutbox(FilterMailMessageType.Draft)
                .toUnitResponse()
        )
    }
}
