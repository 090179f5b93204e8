/*
 * Performs a login: emits Loading, calls the login use case with trimmed credentials, then emits
 * the result on the same flow.
 */
package login

import com.v9.app.data.services.model.base.ApiResult

suspend fun LoginRequestCoroutine(viewModel: LoginViewModel, username: String, password: String, isRemember: Boolean) {
    viewModel.eventFlow.emit(ApiResult.Loading<Any>())
    val result = viewModel.memberLoginUseCase(
        username.trim(),
        password.trim(),
        rememberMe = isRemember
    )
    viewModel.eventFlow.emit(result)
}
