/*
 * Requests the bet statement for a date range, authenticated with the SSO token. On success it
 * caches the response in the repository's bet summary map, keyed by that range. The caller only
 * learns success or failure, as a Unit result.
 */
package app.statement2

import app.banking.usecase.PaymentOptionMapper
import app.banking2.StatementViewModel
import app.banking2.getBetJalroTo
import app.member.GetSsoTokenUseCase
import contracts.StatementRepository
import app.sbk.util.formatEndOfDay
import app.sbk.util.formatIsoDate
import app.sbk.util.formatStartOfDay
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.statement.StatementRequest
import com.v9.app.data.services.model.response.statement.GetBetJalroToResponse
import java.util.Date

class BetStatementUseCase(
    @JvmField val statementRepository: StatementRepository,
    private val ssoTokenUseCase: GetSsoTokenUseCase,
) : PaymentOptionMapper() {
    suspend fun requestBetStatement(
        startDate: Date,
        endDate: Date,
    ): ApiResult<Unit> {
        // The dates are widened to the start of the first day and the end of the last day.
        val request =
            StatementRequest(
                dateFrom = startDate.formatStartOfDay(),
                dateTo = endDate.formatEndOfDay(),
                ssoToken = ssoTokenUseCase.getSsoToken(),
            )
        // A failed request skips the caching block and its error passes through as the Unit
        // result.
        return (statementRepository as StatementViewModel).getBetJalroTo(
            request,
        ).whenSuccess { response: GetBetJalroToResponse? ->
            val startDateStr = startDate.formatIsoDate()
            val endDateStr = endDate.formatIsoDate()
            // Both dates are formatted and joined with "-". A repeated range replaces its old
            // entry, and a null response is kept as a null value.
            val dateFilter = "$startDateStr-$endDateStr"
            statementRepository.mutableBetSummary.apply {
                // Copies the current map, or starts an empty one when unset, adds the entry, and
                // assigns the copy as the new value.
                val map = (value?.toMutableMap() ?: mutableMapOf())
                map[dateFilter] = response
                value = map
            }
        }.toUnitResponse()
    }
}
