package app.ui.startup

import androidx.lifecycle.MutableLiveData
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.whenStatus
import com.v9.app.domain.entity.CDNConfig

suspend fun StartupViewModel.collectResult() {
    // Success goes to the version check, and a failed result to the view model's errorLiveData.
    val result = getCDNConfigUseCase.fetchCdnConfig()
    result.whenStatus(
        onSuccess = CdnVersionCheckLambda(this@collectResult, null) as suspend (CDNConfig?) -> Unit,
        failureLiveData = errorLiveData as MutableLiveData<ApiResult<CDNConfig?>>,
    )
}
