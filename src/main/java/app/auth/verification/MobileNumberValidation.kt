package app.auth.verification

import androidx.lifecycle.MutableLiveData
import app.banking2.RepositoryCallAdapter
import app.member.MobileNumberInputViewModel
import app.model.FieldValidatorAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Checks a mobile number as the email and account checks do (CheckExistingEmailCoroutine): the number's
 * format is checked (checkPhoneNum) only when [validateMobile] is set, then the existence check runs
 * in [coroutineScope]. [countryCode] is the country the number was entered for.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
suspend fun MobileNumberInputViewModel.validateMobileNumber(
    onBehalf: String, countryCode: String, coroutineScope: CoroutineScope, validateMobile: Boolean
) {
    val check: (String) -> String? =
        if (validateMobile) FieldValidatorAdapter(5, regexUtils) as (String) -> String? else { _ -> null }
    inputValidateUseCase.fetchWithDefaults(onBehalf, check,
        resultLiveData as MutableLiveData<String?>, inputChannel as MutableSharedFlow<Any?>,
        RepositoryCallAdapter(15, checkExistingMobileNumberUseCase), "CheckExistingMobileNumberUseCase", coroutineScope)
}
