/*
 * Requests the account statement for a date range, authenticated with the SSO token. On success it
 * caches the response in the repository's account summary map, keyed by that range. Callers get
 * only a Unit result and read the data from the map.
 */
package app.statement2

import app.banking.usecase.PaymentOptionMapper
import app.banking2.StatementViewModel
import app.banking2.getAccountJalroTo
import app.member.GetSsoTokenUseCase
import contracts.StatementRepository
import app.sbk.util.formatEndOfDay
import app.sbk.util.formatIsoDate
import app.sbk.util.formatStartOfDay
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.statement.StatementRequest
import com.v9.app.data.services.model.response.statement.GetAccountJalroToResponse
import java.util.Date

class AccountStatementUseCase(
    @JvmField val statementRepository: StatementRepository,
    private val ssoTokenUseCase: GetSsoTokenUseCase,
) : PaymentOptionMapper() {
    suspend fun requestStatement(
        startDate: Date,
        endDate: Date,
    ): ApiResult<Unit> {
        // The range runs from the start of startDate's day to the end of endDate's day.
        val request =
            StatementRequest(
                dateFrom = startDate.formatStartOfDay(),
                dateTo = endDate.formatEndOfDay(),
                ssoToken = ssoTokenUseCase.getSsoToken(),
            )
        // The success block runs only on success, so a failed request leaves the cached map
        // untouched.
        return (statementRepository as StatementViewModel).getAccountJalroTo(
            request,
        ).whenSuccess { response: GetAccountJalroToResponse? ->
            val startDateStr = startDate.formatIsoDate()
            val endDateStr = endDate.formatIsoDate()
            // The key is the two formatted dates joined by "-". Requesting the same range again
            // overwrites the earlier entry, and a null response is stored as null.
            val dateFilter = "$startDateStr-$endDateStr"
            statementRepository.mutableAccountSummary.apply {
                // Builds a copy of the current map, or an empty one when unset, and assigns it
                // back as a new value rather than mutating the existing map.
                val map = (value?.toMutableMap() ?: mutableMapOf())
                map[dateFilter] = response
                value = map
            }
        }.toUnitResponse()
    }
}
