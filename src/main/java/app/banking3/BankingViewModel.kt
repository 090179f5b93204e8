package app.banking3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.banking.usecase.NorraNixDataMissingUseCase
import app.banking4.AddBankCardUseCase
import app.cdn2.AnnouncementViewModel
import app.common.base.JobCancellingViewModel
import app.common.livedata.setLoading
import app.member.CurrencyCodeViewModel
import app.member.UpdateProfileUseCase
import app.popup.FormValidator
import app.sbk.util.SbkUtils
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.whenStatus
import com.v9.app.domain.entity.Bank
import com.v9.app.domain.entity.NorraNixDataMissing
import com.v9.app.domain.type.PaymentMethodType
import com.v9.app.domain.type.SalutationType
import java.util.Date

abstract class BankingViewModel(
    private val getMemberCurrencyCodeUseCase: CurrencyCodeViewModel,
    val regexUtils: FormValidator,
    private val getNorraNixDataMissingCheckingUseCase: NorraNixDataMissingUseCase,
    private val updateMemberPersonalInfoUseCase: UpdateProfileUseCase,
    private val createCardUseCase: AddBankCardUseCase,
    val getSystemAnnouncementUseCase: AnnouncementViewModel

) :
    JobCancellingViewModel() {
    val loadingState = MutableLiveData<String>()

    val bankCardNumber = MutableLiveData<String>()
    val selectedBank = MutableLiveData<Bank>()
    val fullNameError = MutableLiveData<String>()
    val startDate = MutableLiveData<Date>()
    val startDateLive: LiveData<Date> = startDate
    val cardError = MutableLiveData<String>()
    val fullName = MutableLiveData<String>()
    val fullNameLive: LiveData<String> = fullName
    val salutation by lazy { MutableLiveData<SalutationType>() }
    val salutationLive: MutableLiveData<SalutationType> = salutation

    val announcementState = MutableLiveData<ApiResult<Unit>>()
    val announcementLive: LiveData<ApiResult<Unit>> = announcementState
    val announcementFlow = getSystemAnnouncementUseCase.getAnnouncementConfig()

    val dataMissingState = MutableLiveData<ApiResult<NorraNixDataMissing>>()
    val dataMissingLive: LiveData<ApiResult<NorraNixDataMissing>> = dataMissingState

    suspend fun fetchPaymentMethodState(type: PaymentMethodType) {
        // Observers see a loading state before the check result replaces it.
        dataMissingState.setLoading()

        val data = getNorraNixDataMissingCheckingUseCase
            .execute(type)
        dataMissingState.value = data

    }

    /**
     * Returns false when the last check result is not a success, including while it is still
     * loading or has never been fetched.
     */
    suspend fun checkNorraNixData(): Boolean {
        var isFilled = true

        // Both updates read the missing-data flags from the stored result, so
        // fetchPaymentMethodState has to succeed first.
        val norraNixDataMissing =
            (dataMissingState.value as? ApiResult.Success<NorraNixDataMissing>)?.data
                ?: return false

        if (norraNixDataMissing.isMissingFullName) {
            // The profile is updated only when the full name, date of birth and salutation are all
            // set. If any is null, the update is skipped and isFilled stays true.
            fullName.value?.let { fullName ->
                val dob = startDate.value
                val salutation = salutation.value

                if (dob != null && salutation != null) {
                    val memberPersonalInfoStatus =
                        updateMemberPersonalInfoUseCase.updateProfile(
                            salutation.name, fullName, SbkUtils.formatIsoDate(dob)
                        )

                    // A failed profile update sets isFilled to false, but the card step still
                    // runs.
                    memberPersonalInfoStatus.whenStatus({ }, { isFilled = false })
                }

            }

        }
        // When no card is missing, the result of the profile step is returned as it stands.
        if (!norraNixDataMissing.isMissingCard) return isFilled
        // A card is added only when both a bank and a card number are set. Otherwise the step is
        // skipped without failing.
        selectedBank.value?.let { bank ->
            bankCardNumber.value?.let { bankCardNumber ->
                val createCardRequest = createCardUseCase.addBankCard(
                    bank.bankId,
                    bankCardNumber,
                    false,
                    false
                )

                // A failed card creation makes the whole check return false.
                createCardRequest.whenStatus({ }, { isFilled = false })
            }
        }

        return isFilled
    }
}
