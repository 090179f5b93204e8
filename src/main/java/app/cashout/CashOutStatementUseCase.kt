/*
 * Fetches confirmed or unsettled statement lists per product type, turns each detail row into a
 * SportTransaction, and then keeps or drops it by cash-out filter. fetchStatements picks the
 * repository query and marks the IM wager list stale. For unconfirmed IM Velderio rows,
 * buildTransaction calls applyCashOutState, which reloads wagers through loadWagers on the first
 * lookup after a fetch and copies price, status and state from the matching wager. The wagers list
 * and reloadPending are shared instance state, so without a prior fetch, rows keep no cash-out
 * data.
 */
package app.cashout

import app.continuation.GetIMCashOutStatementUseCase
import com.n8.sbk.model.sbkmodel.im.Wager
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.statement.SettleAndUnsettleStatementRequest
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse.SportTransaction
import com.v9.app.data.services.model.response.statement.SettleAndUnsettleStatementResponse
import com.v9.app.domain.type.CashOutStateType
import com.v9.app.domain.type.CashoutFilterType
import com.v9.app.domain.type.CashoutFilterType.IncludeCashOut
import com.v9.app.domain.type.CashoutFilterType.NoIncludeCashOut
import com.v9.app.domain.type.Product
import com.v9.app.domain.type.ProductType
import com.v9.app.domain.type.WagerStatementStatusType

import app.language.LocaleDetector
import app.member.GetMemberUseCase
import app.member.GetSsoTokenUseCase
import contracts.StatementRepository

/**
 * Builds sport, IM and games transactions for the statement screens; only IM Velderio rows that
 * are not in the confirm view get live cash-out data from the IM wager list.
 */
class CashOutStatementUseCase(
    private val getIMCashOutStatementUseCase: GetIMCashOutStatementUseCase,
    private val statementRepository: StatementRepository,
    private val getLanguageUseCase: LocaleDetector,
    private val getMemberUseCase: GetMemberUseCase,
    private val getSSOTokenUseCase: GetSsoTokenUseCase,
) :
    SettlementSummaryService(statementRepository) {

    /**
     * Last IM wager list loaded by loadWagers; it stays null until a load succeeds, and a failed
     * load keeps the previous list.
     */
    private var wagers: List<Wager>? = null

    // Set on every statement fetch so the IM wager list is reloaded before the next cash-out lookup.
    private var reloadPending = false

    override suspend fun fetchStatements(
        request: SettleAndUnsettleStatementRequest,
        productType: ProductType,
        forConfirm: Boolean
    ): ApiResult<SettleAndUnsettleStatementResponse>? {
        // Set before the query, so even the null result for an unsupported product type still
        // forces a wager reload.
        reloadPending = true
        // Any product type other than the three listed gives null without calling the repository.
        return if (forConfirm) {
            when (productType) {
                ProductType.SPORTS -> statementRepository.querySportStatementConfirm(request)
                ProductType.E_SPORTS -> statementRepository.queryIMStatementConfirm(request)
                ProductType.VIRTUAL_SPORTS -> statementRepository.queryGamesStatementConfirm(request)
                else -> null
            }
        } else {
            when (productType) {
                ProductType.SPORTS -> statementRepository.querySportStatementUnSettle(request)
                ProductType.E_SPORTS -> statementRepository.queryIMStatementUnSettle(request)
                ProductType.VIRTUAL_SPORTS -> statementRepository.queryGamesStatementUnSettle(request)
                else -> null
            }
        }
    }

    /**
     * Missing expected win becomes 0.0 and missing text fields become empty strings; the method
     * returns null only when the cash-out filter rejects the row.
     */
    override suspend fun buildTransaction(
        product: Product,
        statement: SettleAndUnsettleStatementResponse.DetailStatement,
        isConfirm: Boolean,
        cashoutFilter: CashoutFilterType
    ): SportTransaction? {
        var transaction = SportTransaction(
            product,
            statement.transactionDate,
            statement.stake,
            statement.winloss,
            statement.expectedWin ?: 0.0,
            WagerStatementStatusType.parse(statement.status),
            statement.betId ?: "",
            statement.wagerType == 2,
            statement.comboType,
            totalCashOut = statement.totalCashOut,
            cashOutReturn = statement.cashOutReturn,
            isCashOut = statement.isCashOut,
            ticketList = statement.transactionDetail?.map { d ->
                SportTransaction.Ticket(
                    d.sportName ?: "",
                    d.leagueName ?: "",
                    d.betSelection ?: "",
                    d.handicap ?: "",
                    d.oddList ?: "",
                    d.eventName ?: "",
                    d.wagerMatchScore ?: "",
                    d.betType ?: "",
                    d.eventTime ?: ""
                )
            } ?: emptyList()
        )
        // Cash-out state only applies to unsettled IM Velderio bets; other products and
        // confirmed statements pass through unchanged.
        if (product == Product.IMVelderio && !isConfirm) {
            transaction = applyCashOutState(transaction)
        }
        return when (cashoutFilter) {
            is IncludeCashOut -> {
                // 1: singles only, 2: parlays only, 3: everything
                val hit =
                    when (cashoutFilter.wagerFilter) {
                        1 -> if (transaction.isParley) {
                            false
                        } else {
                            true
                        }
                        2 -> if (transaction.isParley) {
                            true
                        } else {
                            false
                        }
                        // Any other filter value keeps only rows with cash-out, which the check
                        // below admits in every case anyway.
                        3 -> true
                        else -> if (transaction.hasCashout()) {
                            true
                        } else {
                            false
                        }
                    }
                // Rows with cash-out pass whatever the wager filter is; for example, filter 1
                // keeps a parlay that has cash-out but returns null for a parlay without it.
                if (hit || transaction.hasCashout()) {
                    transaction
                } else {
                    null
                }
            }

            is NoIncludeCashOut -> {
                // A null wagerFilter keeps every row, while any non-null value keeps only rows
                // without cash-out.
                if (cashoutFilter.wagerFilter == null) {
                    transaction
                } else {
                    if (!transaction.hasCashout()) {
                        transaction
                    } else {
                        null
                    }
                }
            }

            else -> transaction
        }
    }

    /**
     * The member name is empty when there is no member state; only status 1 replaces wagers, and a
     * null payload is then stored as an empty list.
     */
    suspend fun loadWagers() {
        val member = getMemberUseCase.getMemberState().value
        val code = member?.memberName ?: ""
        val ssoToken = getSSOTokenUseCase.getSsoToken()
        val locale = getLanguageUseCase.detectLanguage()
        val res = getIMCashOutStatementUseCase.fetchBetList(code, ssoToken, locale.localeTag)
        if (res.status == 1) {
            wagers = res.data as List<Wager>? ?: emptyList()
        }
        println("queryKey3:${wagers?.size}")
    }

    /**
     * Changes the passed object in place and returns it; a bet absent from wagers comes back
     * unmodified.
     */
    suspend fun applyCashOutState(sportTransaction: SportTransaction): SportTransaction {
        // The reload runs at most once per statement fetch, so every row built after that fetch
        // shares one wager list.
        if (reloadPending) {
            loadWagers()
            // Cleared even when the load returned a non-1 status, so the older list stays in use
            // until the next fetch.
            reloadPending = false
        }
        val wager = wagers?.firstOrNull { it.wagerId == sportTransaction.betId } ?: return sportTransaction
        // A buy-back price that is missing or not numeric leaves cashOutAmount null.
        sportTransaction.cashOutAmount = wager.buyBackPricing?.toDoubleOrNull()
        sportTransaction.cashOutPricingId = wager.pricingId
        // A betTradeStatus code that matches no CashOutStatus gives null, which makes the row not
        // cash-out-able.
        sportTransaction.cashOutStatus =
            SportTransaction.CashOutStatus.values().find { it.code == wager.betTradeStatus }
        sportTransaction.isCashOutAble =
            wager.canSell && sportTransaction.cashOutStatus == SportTransaction.CashOutStatus.NOT_SOLD
        if (sportTransaction.isCashOutAble) {
            val betId = sportTransaction.betId
            sportTransaction.cashOutPricingId
            // Reuse the state of the same bet from the already loaded summaries, if any.
            val known = statementRepository.productSummaries.value?.values
                ?.flatMap { it?.productTransactionList ?: listOf() }
                ?.filterIsInstance<SportTransaction>()
                ?.firstOrNull { it.betId == betId }
            // If no loaded summary holds the bet, or its state is null, the row starts as Pending.
            sportTransaction.cashOutStateType = known?.cashOutStateType ?: CashOutStateType.Pending
        } else if (sportTransaction.cashOutStatus == SportTransaction.CashOutStatus.IN_PROGRESS) {
            // Bets that cannot be sold and are not in progress keep whatever cashOutStateType they
            // already had.
            sportTransaction.cashOutStateType = CashOutStateType.Processing
        }
        // Confirmation codes other than 1 and 2 leave the status parsed from the statement.
        when (wager.betConfirmationStatus) {
            1 -> {
                sportTransaction.status = WagerStatementStatusType.Unsettled
            }
            2 -> {
                sportTransaction.status = WagerStatementStatusType.Confirmed
            }
        }
        return sportTransaction
    }
}
