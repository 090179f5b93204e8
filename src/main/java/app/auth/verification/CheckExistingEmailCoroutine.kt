/*
 * Coroutine body that checks an email on the edit-phone screen by passing it, with the scope, to
 * the shared input validation of the view model's email use case.
 */
package app.auth.verification

import androidx.lifecycle.MutableLiveData
import app.banking2.RepositoryCallAdapter
import app.model.FieldValidatorAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class CheckExistingEmailCoroutine(private val viewModel: EditPhoneOtpViewModel, private val email: String) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(scope: CoroutineScope) {
        val useCase = viewModel.emailValidateUseCase
        // The unchecked casts give fetchWithDefaults the generic validator, LiveData and flow
        // types its parameters take.
        useCase.inputValidateUseCase.fetchWithDefaults(email, FieldValidatorAdapter(4, useCase.regexUtils) as (String) -> String?,
            useCase.resultLiveData as MutableLiveData<String?>, useCase.inputChannel as MutableSharedFlow<Any?>,
            RepositoryCallAdapter(14, useCase.checkExistingEmailUseCase), "CheckExistingEmailUseCase", scope)
    }
}
