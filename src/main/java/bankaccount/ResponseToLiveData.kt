package bankaccount

import androidx.lifecycle.viewModelScope
import app.config.ConfigUtils
import app.util.ViewUtils
import com.v9.app.data.services.model.base.toNullResponse
import kotlinx.coroutines.launch

internal fun BankingViewModel.responseToLiveData(
    delay: Long,
) {
    // The refresh signal is sent before the wait and the fetch; the fetched result, or null, is
    // posted to mutableRefresh afterwards.
    viewModelScope.launch {
        ConfigUtils.update(null, 1, null, mutableRefresh)
        // Callers pass 0L, so the fetch starts right away.
        ViewUtils.delay(delay)
        val result = getBankingInfoUseCase.execute().toNullResponse()
        mutableRefresh.l(result)
    }
}
