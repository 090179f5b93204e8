/*
 * Submits the missing member details gathered by the NorraNix form and reports the outcome through
 * pendingActionLiveData: Loading first, then Success carrying one Boolean flag. The profile
 * request and the bank-card request each run only when the member data marks that item missing and
 * every input it needs is present. The card request follows the profile request in sequence.
 * Afterwards the stored payment method type is saved again, which re-runs the missing-data check.
 */
package app.norranix

import androidx.lifecycle.viewModelScope
import app.sbk.util.formatIsoDate
import com.v9.app.domain.entity.Bank
import com.v9.app.domain.entity.Member
import com.v9.app.domain.type.SalutationType
import java.util.Date
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.whenStatus
import com.v9.app.domain.entity.NorraNixDataMissing
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal suspend fun NorraNixViewModel.submitNorraNix() {
    pendingActionLiveData.postValue(ApiResult.Loading<Any>())

    // A mutable holder that starts at true and is handed to both error actions, and whatever it
    // holds once the requests end is what gets posted.
    val requestState = Ref.BooleanRef()
    requestState.element = true

    // Without a Success holding NorraNixDataMissing the function returns here, so no request runs
    // and no Success is posted.
    val result = (mutableMemberLiveData.value as? ApiResult.Success<*>)?.data
    (result as? NorraNixDataMissing ?: return).run {
        if (isMissingFullName) {
            (loadingLiveData.value as String?)?.let { fullName ->
                val dateOfBirth = if (isMissingDOB) {
                    (dateOfBirthLiveDataAlias.value as Date?)?.let { date ->
                        date.formatIsoDate()
                    }
                } else {
                    (memberLiveData.value as Member?)?.dateOfBirth
                }

                // dateOfBirth is the picked date in ISO form when DOB was missing, otherwise the
                // member's stored value. If it or the salutation is null, the profile update is
                // skipped without error.
                dateOfBirth?.let {
                    (stateHolderValue.value as SalutationType?)?.let { salutation ->
                        val response = updateMemberPersonalInfoUseCase.updateProfile(
                            salutation.name,
                            fullName,
                            it
                        )
                        response.whenStatus(
                            UpdateProfileSuspendAction(null) as suspend (Any?) -> Unit,
                            UpdateErrorSuspendAction(requestState, this@submitNorraNix, null) as suspend (String?) -> Unit
                        )
                    }
                }
            }
        }

        if (isMissingCard) {
            (addressLiveData.value as Bank?)?.let { bank ->
                (bankNameResultLiveData.value as String?)?.let { bankAccount ->
                    val isBankDetailsVisible = isBankDetailsVisibleLiveData.value as Boolean? ?: false
                    val isAddNewAccountVisible = isAddNewAccountVisibleLiveData.value as Boolean? ?: false

                    val result = createCardUseCase.addBankCard(
                        bank.bankId,
                        bankAccount,
                        isBankDetailsVisible,
                        isAddNewAccountVisible
                    )
                    result.whenStatus(
                        BooleanResultSuspendAction(null) as suspend (Any?) -> Unit,
                        StringErrorSuspendAction(requestState, this@submitNorraNix, null) as suspend (String?) -> Unit
                    )
                }
            }
        }
    }

    // Posted only after both requests finish, since updateProfile and addBankCard are awaited
    // inside this suspend function.
    pendingActionLiveData.postValue(ApiResult.Success(requestState.element))

    // The type is read before launching, and saveSelectedPaymentMethod then reposts
    // mutableMemberLiveData with a fresh missing-data result.
    val paymentMethodType = selectedPaymentMethodType
    viewModelScope.launch {
        saveSelectedPaymentMethod(paymentMethodType)
    }
}
