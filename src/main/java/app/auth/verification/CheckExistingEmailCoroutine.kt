package app.auth.verification

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the email check in the caller's scope, passing that scope on to the use case.
 */
class CheckExistingEmailCoroutine(private val viewModel: EditPhoneOtpViewModel, private val email: String) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.emailValidateUseCase(email = email, coroutineScope = scope)
    }
}
