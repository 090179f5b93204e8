package app.ui.startup

import com.v9.app.data.services.model.base.whenStatus

suspend fun StartupViewModel.collectResult() {
    // Success goes to the version check, and warnings go to parlayListener.
    val result = getCDNConfigUseCase.fetchCdnConfig()
    result.whenStatus(
        onSuccess = CdnVersionCheckLambda<Unit>(this@collectResult, null),
        onWarning = parlayListener,
    )
}
