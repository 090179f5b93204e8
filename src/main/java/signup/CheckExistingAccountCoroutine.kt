package signup

import kotlinx.coroutines.CoroutineScope
import request.RequestAction
import response.ResponseAction
import usecase.UseCaseRunner

/**
 * Stores the email on the view model before the check, so the later sign-up submit uses this
 * address even if the check fails.
 */
suspend fun CheckExistingAccountCoroutine(viewModel: SignupViewModel, email: String, scope: CoroutineScope) {
    viewModel.email = email
    val useCase = viewModel.checkExistingAccountUseCase
    UseCaseRunner.execute(
        useCase.dispatcher,
        email,
        RequestAction(3, useCase.repository),
        useCase.networkChecker,
        useCase.errorHandler,
        ResponseAction(13, useCase.mapper),
        "CheckExistingAccountUseCase",
        scope
    )
}
