/*
 * Works out which member details are missing before a payment method can be used and always
 * returns the three flags in a success result. The name and birth-date flags come from the member
 * in the shared member state, and the bank-account flag comes from banking info fetched on every
 * call. Each flag is false whenever the payment type does not need banking data.
 */
package app.banking.usecase

import androidx.lifecycle.MutableLiveData
import app.banking4.GenericTokenFetcher
import app.member.GetMemberUseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.Member
import com.v9.app.domain.entity.NorraNixDataMissing
import com.v9.app.domain.type.PaymentMethodType
import com.v9.app.data.services.model.response.banking.BankingInfoResponse

class NorraNixDataMissingUseCase(
    getMemberUseCase: GetMemberUseCase,
    private val getMemberBankingInfoUseCase: GenericTokenFetcher
) : app.common.base.ParamUseCase<PaymentMethodType?, ApiResult<NorraNixDataMissing>>() {
    /**
     * This holds the shared state object, not a snapshot, so each execute call reads whatever
     * member it holds at that moment; a null member counts as missing both name and birth date.
     */
    private val memberLiveData: MutableLiveData<Member?> = getMemberUseCase.getMemberState()

    override suspend fun execute(typeMethodType: PaymentMethodType?): ApiResult<NorraNixDataMissing> {

        // A missing type is treated like the banking-related types (the option's bank-account-require
        // types 3 deposit and withdrawal, 1 withdrawal, 2 direct debit)
        val requiresBankingData: Boolean = typeMethodType == null || typeMethodType == PaymentMethodType.EWallet || typeMethodType === PaymentMethodType.QR || typeMethodType === PaymentMethodType.DirectBankTransfer
        val fullNameMissing: Boolean = memberLiveData.value?.fullName.isNullOrEmpty() && requiresBankingData
        val dateOfBirthMissing: Boolean = memberLiveData.value?.dateOfBirth.isNullOrEmpty() && requiresBankingData
        val result = getMemberBankingInfoUseCase.fetchGenericToken()
        // Any result other than a success leaves bankingInfo null, so a failed fetch is reported
        // as a missing bank account rather than failing the call.
        val bankingInfo = (result as? ApiResult.Success<BankingInfoResponse>)?.data
        val bankAccountMissing: Boolean = bankingInfo?.activeBankAccountList.isNullOrEmpty() && requiresBankingData

        val norranixDataMissing = NorraNixDataMissing(
            fullNameMissing,
            dateOfBirthMissing,
            bankAccountMissing
        )
        return ApiResult.Success(norranixDataMissing)
    }
}
