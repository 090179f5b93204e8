package app.norranix

import androidx.lifecycle.viewModelScope
import app.sbk.util.SbkUtils
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.whenStatus
import com.v9.app.domain.entity.NorraNixDataMissing
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal suspend fun NorraNixViewModel.submitNorraNix() {
    pendingActionLiveData.postValue(ApiResult.Loading())

    // Starts as true; the error actions hold this ref and can clear it, and the final value is
    // reported as the result of the submit.
    val requestState = Ref.BooleanRef()
    requestState.element = true

    val result = (mutableMemberLiveData.value as? ApiResult.Success<*>)?.data
    (result as? NorraNixDataMissing ?: return).run {
        if (isMissingFullName) {
            fullNameLiveData.value?.let { fullName ->
                val dateOfBirth = if (isMissingDOB) {
                    dateOfBirthLiveDataAlias.value?.let { date ->
                        SbkUtils.formatIsoDate(date)
                    }
                } else {
                    // When the date of birth is not missing, the one already on the member record
                    // is sent.
                    memberLiveData.value?.dateOfBirth
                }

                // A missing date of birth or salutation skips the profile update without any
                // error, so requestState stays true.
                dateOfBirth?.let {
                    lazyStateHolder.value.value?.let { salutation ->
                        val response = updateMemberPersonalInfoUseCase.update(
                            title = salutation.name,
                            fullName = fullName,
                            dateOfBirth = it
                        )
                        response.whenStatus(
                            UpdateProfileSuspendAction(),
                            UpdateErrorSuspendAction(requestState, this@submitNorraNix)
                        )
                    }
                }
            }
        }

        // This runs after the profile update even if that update failed; both outcomes feed the
        // same requestState.
        if (isMissingCard) {
            bankDetailsResultLiveData.value?.let { bank ->
                bankNameResultLiveData.value?.let { bankAccount ->
                    val isBankDetailsVisible = isBankDetailsVisibleLiveData.value ?: false
                    val isAddNewAccountVisible = isAddNewAccountVisibleLiveData.value ?: false

                    val result = createCardUseCase.addBankCard(
                        bankId = bank.bankId,
                        bankAccount = bankAccount,
                        default = isBankDetailsVisible,
                        addFlag = isAddNewAccountVisible
                    )
                    result.whenStatus(
                        BooleanResultSuspendAction(),
                        StringErrorSuspendAction(requestState, this@submitNorraNix)
                    )
                }
            }
        }
    }

    // Reports success with the combined flag; it is false when either error action has cleared it.
    pendingActionLiveData.postValue(ApiResult.Success(requestState.element))

    val paymentMethodType = selectedPaymentMethodType
    // The payment method save is launched separately, so the submit result is posted without
    // waiting for it.
    viewModelScope.launch {
        saveSelectedPaymentMethod(paymentMethodType)
    }
}
