package app.statement2

import app.banking.usecase.PaymentOptionMapper
import app.banking2.StatementViewModel
import com.n8.sbk.model.sbkmodel.im.Wager
import app.continuation.GetIMCashOutStatementUseCase
import app.language.LocaleDetector
import app.member.GetMemberUseCase
import app.member.GetSsoTokenUseCase
import contracts.StatementRepository

/**
 * Counts the user's sellable wagers from the cash-out statement and publishes the count
 * to [StatementRepository.mutableDepositSummaries].
 */
class SellableWagerCounter(
    private val cashOutStatementUseCase: GetIMCashOutStatementUseCase,
    val statementRepository: StatementRepository,
    private val languageUseCase: LocaleDetector,
    private val memberUseCase: GetMemberUseCase,
    private val ssoTokenUseCase: GetSsoTokenUseCase,
) : PaymentOptionMapper() {

    /**
     * Fetches the current cash-out statement and publishes the number of wagers
     * that can be sold.
     *
     * @return the new count on success, or `null` when the request failed.
     */
    suspend fun loadSellableCount(): Int? {
        // A missing member name is sent as an empty username rather than skipping the request.
        val result = cashOutStatementUseCase.fetchBetList(
            username    = memberUseCase.getMemberState().value?.memberName.orEmpty(),
            passkey     = ssoTokenUseCase.getSsoToken(),
            language    = languageUseCase.detectLanguage().localeTag,
        )
        // Only a status of 1 counts as success; any other status is treated like a failed request,
        // so nothing is published.
        val wagers = if (result.status == 1) result.data as List<Wager>? else null
        // An empty wager list still yields 0 and is published; only a missing list returns null.
        val count = wagers?.count { it.canSell } ?: return null
        // Emitting suspends until collectors accept the value, so the count is returned only after
        // publishing.
        (statementRepository as StatementViewModel).mutableDepositSummaries.postValue(count)
        return count
    }
}
