/*
 * Marks mutableRefresh as loading, waits delay milliseconds, then stores the fetched banking info
 * there. It runs in viewModelScope, so callers return at once and the job is cancelled with the
 * ViewModel.
 */
package bankaccount

import androidx.lifecycle.viewModelScope
import app.common.livedata.setLoading
import com.v9.app.data.services.model.base.toNullResponse
import com.v9.app.data.services.model.response.banking.BankingInfoResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun BankingViewModel.responseToLiveData(
    delay: Long,
) {
    viewModelScope.launch {
        mutableRefresh.setLoading()
        delay(delay)
        val result = getBankingInfoUseCase.execute().toNullResponse<BankingInfoResponse, Any>()
        mutableRefresh.value = result
    }
}
