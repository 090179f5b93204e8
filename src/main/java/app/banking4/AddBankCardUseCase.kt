package app.banking4

import app.banking2.BankingListViewModel
import app.banking2.addBankCard
import app.common.base.UseCase
import app.member.GetMemberUseCase
import app.popup.PreferencesStore
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.request.banking.AddBankCardRequest

/**
 * Adds a bank card for the member in session: the account number at the bank, and whether it becomes
 * the default card for deposits and for withdrawals. A success reloads the member, whose profile says
 * whether a card is still missing; it gives the reply's result flag (the create-card screen reads a Boolean).
 */
class AddBankCardUseCase(
    private val bankingRepository: BankingListViewModel,
    private val sessionUtils: PreferencesStore,
    private val getMemberUseCase: GetMemberUseCase,
) : UseCase() {
    suspend fun addBankCard(
        bankId: Int,
        bankAccount: String,
        default: Boolean,
        addFlag: Boolean,
    ): ApiResult<Boolean> {
        val request = AddBankCardRequest(
            bankId = bankId,
            bankAccountNumber = bankAccount,
            isDefaultDeposit = default,
            isDefaultWithdrawal = addFlag,
            ssoToken = sessionUtils.ssoToken,
        )
        val result = bankingRepository.addBankCard(request)
        if (result is ApiResult.Success) getMemberUseCase.getMember()
        return result.mapSuccess { it?.result }
    }
}
