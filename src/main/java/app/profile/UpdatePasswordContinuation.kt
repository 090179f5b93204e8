/*
 * Sets updateLoading to loading, then stores the use case's result of updating the password, with
 * the old and new values trimmed of leading and trailing whitespace.
 */
package app.profile

import app.common.livedata.setLoading

import kotlinx.coroutines.CoroutineScope

class UpdatePasswordContinuation(private val viewModel: PasswordUpdateViewModel, private val oldPassword: String, private val newPassword: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateLoading.setLoading()
        viewModel.updateLoading.value = viewModel.updatePasswordUseCase.updateMemberPassword(oldPassword.trim().toString(), newPassword.trim().toString())
    }
}
