/*
 * Loads the mail list for one filter type and posts the outcome to loadingSource as a unit
 * response.
 */
package app.mail

import app.common.livedata.setLoading
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.domain.type.FilterMailMessageType

class FilterTypeRequest(
    private val showLoading: Boolean,
    private val forceLoad: Boolean,
    private val viewModel: InboxViewModel,
    private val type: FilterMailMessageType
) {
    suspend operator fun invoke() {
        // The loading state is posted only when either flag is true; otherwise observers go
        // straight from the previous value to the new result.
        if (showLoading || forceLoad) {
            viewModel.loadingSource.setLoading()
        }
        viewModel.loadingSource.postValue(
            viewModel.getInboxOutboxUseCase
                .loadMailLists(type)
                .toUnitResponse()
        )
    }
}
