package app.cashout

import app.banking2.StatementViewModel
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.statement.GetStatementAvailableDateRequest
import com.v9.app.data.services.model.response.statement.GetStatementAvailableDateResponse
import contracts.StatementRepository

/*
 * The statement repository's available-date calls that StatementAvailableDateFlow names: the backend call
 * (Statement getstatementavailabledate) through the repository's RequestExecutor, and its answers kept by query key
 * in the repository's banking summary cache (which clearAllCache empties).
 */

@Suppress("UNCHECKED_CAST")
suspend fun StatementRepository.queryStatementAvailableDate(request: GetStatementAvailableDateRequest) =
    RequestExecutor.executeForSuccess(this as RequestExecutor, request) {
        (this as StatementViewModel).statementService.getStatementAvailableDate(it as V9Request<GetStatementAvailableDateRequest>)
    } as ApiResult<GetStatementAvailableDateResponse>

@Suppress("UNCHECKED_CAST")
fun StatementRepository.getBankingSummaryCache(key: String) =
    ((this as StatementViewModel).bankingSummaryCache as Map<String, Any?>)[key] as GetStatementAvailableDateResponse?

@Suppress("UNCHECKED_CAST")
fun StatementRepository.saveBankingSummaryCache(key: String, value: GetStatementAvailableDateResponse?) {
    ((this as StatementViewModel).bankingSummaryCache as MutableMap<String, Any?>)[key] = value
}
