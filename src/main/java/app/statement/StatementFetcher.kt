/*
 * Fetches a statement for one banking transaction type and hands the response to GetJalroToMapper
 * for summarizing. The public requestStatementByType builds a StatementWithFlagRequest from the
 * date range, a type-dependent status flag and an SSO token. The private overload then picks the
 * repository call by type, and the response passes through whenSuccess and toUnitResponse, so
 * callers get only an ApiResult<Unit>. Promotion and Adjustment are the only types sent to the
 * repository.
 */
package app.statement

import app.member.GetSsoTokenUseCase
import app.sbk.util.formatEndOfDay
import app.sbk.util.formatStartOfDay
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.statement.StatementWithFlagRequest
import com.v9.app.domain.type.BankingTransactionType
import com.v9.app.domain.type.BankingTransactionType.Adjustment
import com.v9.app.domain.type.BankingTransactionType.Promotion
import com.v9.app.data.services.model.response.statement.GetStatementResponse
import contracts.StatementRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.util.Date
import app.common.base.UseCase

class StatementFetcher(
    val statementRepository: StatementRepository,
    private val ssoTokenUseCase: GetSsoTokenUseCase
) : UseCase() {

    /**
     * The range is widened to the start of fromDate's day and the end of toDate's day. The
     * request, SSO token lookup included, is built before the type is checked, so an unsupported
     * type still fetches a token. For example, Adjustment gets status flag 3 and Promotion gets 7.
     */
    suspend fun requestStatementByType(
        fromDate:        Date,
        toDate:          Date,
        transactionType: BankingTransactionType,
        accountKey:      String
    ): ApiResult<Unit> = requestStatementByType(
                statementDto = StatementWithFlagRequest(
                    dateFrom = fromDate.formatStartOfDay(),
                    dateTo   = toDate.formatEndOfDay(),
                    statusFlag =
                        if (transactionType == Adjustment) 3
                        else 7,
                    ssoTokenUseCase.getSsoToken()
                ),
                transactionType = transactionType
            ).whenSuccess { it.summarize(accountKey, transactionType) }.toUnitResponse()

    /** The summary of a response is stored by GetJalroToMapper, which never suspends. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun GetStatementResponse?.summarize(accountKey: String, transactionType: BankingTransactionType) =
        suspendCoroutineUninterceptedOrReturn<Unit> { GetJalroToMapper(this@StatementFetcher, accountKey, transactionType, it as Continuation<Any?>).invoke(this, it) }

    /**
     * Any type other than Promotion or Adjustment yields a GeneralError failure without calling
     * the repository.
     */
    private suspend fun requestStatementByType(
        statementDto:    StatementWithFlagRequest,
        transactionType: BankingTransactionType
    ): ApiResult<GetStatementResponse> = when (transactionType) {
        Promotion ->
            statementRepository.executeForObtainingCASJalroTo(statementDto)
        Adjustment ->
            statementRepository.executeForObtainingAdjustmentsJalroTo(statementDto)
        else ->
            ApiResult.Failure(ResponseError.GeneralError())
    }
}
