/*
 * Emits available statement dates to a collector, first any cached response and then the server
 * result. An empty account list, or a positive year whose counts sum to zero, emits one null and
 * skips the request. A successful response is cached under the argument key before it is emitted.
 */
package app.cashout

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.statement.GetStatementAvailableDateRequest
import com.v9.app.data.services.model.response.statement.GetStatementAvailableDateResponse
import kotlinx.coroutines.flow.FlowCollector

class StatementAvailableDateFlow(
    private val accountIds: List<Int>?,
    private val statementYear: Int?,
    private val counts: List<Int>?,
    private val repository: StatementFlowViewModel,
    private val requestKeyword: String
) {
    suspend operator fun invoke(flow: FlowCollector<GetStatementAvailableDateResponse?>) {
        if (accountIds != null && accountIds.isEmpty()) {
            flow.emit(null)
            return
        }
        val year = statementYear ?: 0
        val sum: Int? = counts?.sum()
        if (year > 0 && sum != null && sum == 0) {
            flow.emit(null)
            return
        }
        val statementRepository = repository.statementRepository
        // Ids are joined without a separator: ids [1, 23] with null year and counts give
        // "123-null-null", the same key as ids [12, 3].
        val key = (accountIds?.joinToString("") ?: "All") + "-$statementYear-$counts"
        val cached = statementRepository.getBankingSummaryCache(key)
        if (cached != null) {
            flow.emit(cached)
        }

        val result = statementRepository.queryStatementAvailableDate(
            GetStatementAvailableDateRequest(
                requestKeyword,
                accountIds,
                statementYear,
                sum,
                repository.sessionUtils.ssoToken
            )
        )
        if (result is ApiResult.Success) {
            statementRepository.saveBankingSummaryCache(
                key,
                result.data
            )
            flow.emit(result.data)
        }
    }
}
