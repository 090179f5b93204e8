/*
 * Suspending task that records the entered email on the signup view model and then hands it to the
 * input-validation use case. Along with the email it passes a field validator, the result
 * LiveData, the input flow and a repository call that checks for existing accounts, and all of
 * this runs in the given scope.
 */
package signup

import androidx.lifecycle.MutableLiveData
import app.banking2.RepositoryCallAdapter
import app.model.FieldValidatorAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class CheckExistingAccountCoroutine(private val viewModel: SignupViewModel, private val email: String) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.email = email
        val useCase = viewModel.checkExistingAccountUseCase
        useCase.inputValidateUseCase.fetchWithDefaults(
            email,
            FieldValidatorAdapter(3, useCase.regexUtils) as (String) -> String?,
            useCase.resultLiveData as MutableLiveData<String?>,
            useCase.inputChannel as MutableSharedFlow<Any?>,
            RepositoryCallAdapter(13, useCase.checkExistingAccountUseCase),
            "CheckExistingAccountUseCase",
            scope
        )
    }
}
