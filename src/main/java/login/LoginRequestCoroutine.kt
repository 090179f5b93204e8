package login

import com.v9.app.data.services.model.base.ApiResult

/**
 * Loading is emitted before the call so observers can show progress; the final result replaces it
 * on the same flow.
 */
suspend fun LoginRequestCoroutine(viewModel: LoginViewModel, username: String, password: String, isRemember: Boolean) {
    viewModel._loginResultFlow.emit(ApiResult.Loading())
    val result = viewModel.loginUseCase.login(
        username.trim(),
        password.trim(),
        isRemember = isRemember
    )
    viewModel._loginResultFlow.emit(result)
}
