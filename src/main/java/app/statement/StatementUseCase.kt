/*
 * Fetches a statement for a date range and transaction type, converts it into a summary and stores
 * that summary per account in the repository. fetchStatement builds the request, picks the service
 * call from the type, and on success maps each transaction before saving the summary. Callers get
 * only the outcome and read the data back from the repository. Every cast assumes the repository
 * is a StatementViewModel at runtime.
 */
package app.statement

import app.banking2.ServiceRequestFunction
import app.banking2.StatementViewModel
import app.common.base.RequestExecutor
import app.member.GetSsoTokenUseCase
import app.sbk.util.formatEndOfDay
import app.sbk.util.formatStartOfDay
import app.common.base.UseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.V9Response
import com.v9.app.data.services.model.response.statement.BankingStatementResponse
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.statement.BankingStatementRequest
import com.v9.app.data.services.model.response.BankingTransaction
import com.v9.app.data.services.model.response.BankingTransactionSummaryResponse
import com.v9.app.domain.type.BankingTransactionType
import com.v9.app.domain.type.TransactionStatusType
import java.util.Date
import contracts.StatementRepository

class StatementUseCase(
    val statementRepository: StatementRepository,
    val ssoTokenUseCase: GetSsoTokenUseCase,
) : UseCase() {
    suspend fun fetchStatement(
        startDate: Date, endDate: Date, type: BankingTransactionType, accountNo: String
    ): ApiResult<Unit> {
        // The start date is widened to the start of its day and the end date to the end of its
        // day, so both whole days are covered. The SSO token is fetched when the request is built.
        val request = BankingStatementRequest(
            startDate.formatStartOfDay(), endDate.formatEndOfDay(), 7, 7, 0, 0, ssoTokenUseCase.getSsoToken()
        )
        // Each of the first two transaction types has its own request; any other type fails.
        val result = when (type.ordinal) {
            // Branches depend on enum declaration order, so reordering BankingTransactionType
            // changes which service is called. Ordinal 1 goes through ServiceRequestFunction over
            // the statement service, and ordinal 0 calls getWithdrawalStatement directly.
            1 -> (statementRepository as StatementViewModel).let { viewModel ->
                RequestExecutor.executeForSuccess(viewModel, request, ServiceRequestFunction(23, viewModel.statementService) as suspend (V9Request<Any>) -> V9Response<*>)
            }

            0 -> (statementRepository as StatementViewModel).let { viewModel ->
                RequestExecutor.executeForSuccess(viewModel, request) { viewModel.statementService.getWithdrawalStatement(it as V9Request<BankingStatementRequest>) }
            }

            else -> ApiResult.Failure(ResponseError.GeneralError())
        }
        // The summary is stored inside whenSuccess. toUnitResponse then drops the statement body
        // from what is returned.
        return result.whenSuccess {
            (statementRepository as StatementViewModel).putBankingSummary(accountNo, (it as BankingStatementResponse?)?.run {
                // A null body stores a null summary for accountNo.
                BankingTransactionSummaryResponse(
                    currencyCode, successAmount, transactionList.mapNotNull { transaction ->
                        val status =
                            if (type == BankingTransactionType.Withdrawal) transaction.withdrawalStatus else transaction.depositStatus
                        // Withdrawal reads withdrawalStatus and every other type reads
                        // depositStatus. The first status type in declaration order whose ids
                        // contain the status wins, Success included, and a status with no match
                        // drops the transaction.
                        TransactionStatusType.values().firstOrNull { statusType ->
                            statusType.ids.contains(status)
                        }?.let {
                            // The fourth argument is true only when the raw status equals 1.
                            BankingTransaction(
                                transaction.transactionNumber,
                                transaction.createdDate,
                                it,
                                status == 1,
                                transaction.isAbleToCancel,
                                type,
                                transaction.transactionMethod,
                                transaction.remarks,
                                transaction.amount,
                            )
                        }
                    })
            })
        }.toUnitResponse()
    }
}
