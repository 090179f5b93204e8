/*
 * Routes one callback type by an integer kind through the active-session screen. Kind 2 passes a
 * list result to the fragment's API handling, and its success goes to kind 1, which fills the
 * adapter with items that each carry a kind 0 callback. Kind 0 launches a kick-out for one
 * session. Any other kind handles the kick-out result, and its success goes to kind 3, which
 * reloads the list.
 */
package app.activesession

import androidx.lifecycle.viewModelScope
import app.ui.multitype.MultiTypeItem
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.activesession.ActiveSessionListResponse
import com.v9.app.data.services.model.response.activesession.KickOutActiveSessionResponse
import com.v9.app.ui.activesession.ActiveSessionFragment
import kotlinx.coroutines.launch

class ActiveSessionCallback(
    private val fragment: ActiveSessionFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val data = p0 as ActiveSessionListResponse
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = FetchSessionContinuation(viewModel, data))
            }
            1 -> {
                // A null list leaves the adapter items as they were.
                val data = p0 as List<ActiveSessionListResponse>?
                data?.let { itemList ->
                    val adapterItems: List<MultiTypeItem> = itemList
                        .map { element -> MultiTypeItem(
                            element,
                            ActiveSessionCallback(fragment, 0)
                        ) }
                    fragment.items.update(adapterItems)
                }
            }
            2 -> {
                handleResult(p0 as ApiResult<*>)
            }
            3 -> {
                // A null response or a false result skips the reload, so the shown list stays
                // unchanged.
                val data = p0 as KickOutActiveSessionResponse?
                if (data != null && data.result) {
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch(block = FetchSessionsContinuation(viewModel))
                }
            }
                  else -> {
            handleResult(p0 as ApiResult<*>)
        }
        }
    }

    /**
     * Kind 2 sends success to list display, and every other kind sends it to the kick-out check.
     */
    fun handleResult(value: ApiResult<*>) {
        when (kind) {
            2 -> {
                fragment.handleApiResult(value, onSuccess = ActiveSessionCallback(fragment, 1))
            }
                else -> {
                fragment.handleApiResult(value, onSuccess = ActiveSessionCallback(fragment, 3))
            }
        }
    }
}
