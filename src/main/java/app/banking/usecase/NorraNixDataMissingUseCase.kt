package app.banking.usecase

import androidx.lifecycle.MutableLiveData
import app.member.GetMemberUseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.Member
import com.v9.app.domain.entity.NorraNixDataMissing
import com.v9.app.domain.type.PaymentMethodType

class NorraNixDataMissingUseCase(
    getMemberUseCase: GetMemberUseCase,
    private val getMemberBankingInfoUseCase: GetMemberBankingInfoUseCase
) : app.common.base.ParamUseCase<PaymentMethodType?, ApiResult<NorraNixDataMissing>>() {
    private val memberLiveData: MutableLiveData<Member?> = getMemberUseCase.memberState

    /**
     * Always returns success; each flag can only be true when the type needs banking data.
     */
    override suspend fun execute(typeMethodType: PaymentMethodType?): ApiResult<NorraNixDataMissing> {

        // A missing type is treated like the banking-related types
        val requiresBankingData: Boolean = typeMethodType == null || typeMethodType == PaymentMethodType.DEPOSIT_N_WITHDRAWA || typeMethodType === PaymentMethodType.WITHDRAWAL || typeMethodType === PaymentMethodType.DIRECT_DEBIT
        // The member is read from live data at call time, so a member not yet loaded counts as
        // missing both name and date of birth.
        val fullNameMissing: Boolean = memberLiveData.d()?.fullName.isNullOrEmpty() && requiresBankingData
        val dateOfBirthMissing: Boolean = memberLiveData.d()?.dateOfBirth.isNullOrEmpty() && requiresBankingData
        val result = getMemberBankingInfoUseCase.fetchGenericToken()
        // A failed banking-info fetch leaves bankingInfo null, which marks the bank account as
        // missing rather than failing.
        val bankingInfo = (result as? ApiResult.Success)?.data
        val bankAccountMissing: Boolean = bankingInfo?.activeBankAccountList.isNullOrEmpty() && requiresBankingData

        val norranixDataMissing = NorraNixDataMissing(
            fullNameMissing,
            dateOfBirthMissing,
            bankAccountMissing
        )
        return ApiResult.Success(norranixDataMissing)
    }
}
