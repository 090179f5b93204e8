/*
 * Every public function here is a one-line wrapper that picks one settled or unsettled
 * StatementApi endpoint and hands it to the private settleStatement. All the wrappers share the
 * same request and response types, so a new endpoint needs only one more wrapper naming its
 * StatementApi method. settleStatement casts the repository to RequestExecutor, so each repository
 * these are called on must also be a RequestExecutor, or the cast throws ClassCastException before
 * any request is sent. RequestExecutor.executeForSuccess runs the call. Its ApiResult<Any?> is
 * then cast to ApiResult<SettleAndUnsettleStatementResponse>. Generic types are erased at runtime,
 * so that cast checks nothing. A different success value would only fail when its data is read as
 * the response type.
 */
package app.cashout

import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.V9Response
import com.v9.app.data.services.model.request.statement.SettleAndUnsettleStatementRequest
import com.v9.app.data.services.model.response.statement.SettleAndUnsettleStatementResponse
import contracts.StatementRepository
import service.StatementApi

/*
 * The settled/unsettled statement calls the summary services name, sent through the repository's
 * RequestExecutor like app.banking2's StatementRepositoryCalls.
 */

@Suppress("UNCHECKED_CAST")
private suspend fun StatementRepository.settleStatement(
    request: SettleAndUnsettleStatementRequest,
    call: suspend StatementApi.(V9Request<SettleAndUnsettleStatementRequest>) -> V9Response<SettleAndUnsettleStatementResponse>,
): ApiResult<SettleAndUnsettleStatementResponse> =
    RequestExecutor.executeForSuccess(this as RequestExecutor, request) {
        // The executor passes its argument as a V9Request, and the cast gives it the request type
        // that the endpoints take. `call` runs with statementService as its receiver, so a
        // wrapper's lambda can name just the method, for example getSlotSettledBet(it). The
        // endpoint's V9Response is what the executor judges for success.
        statementService.call(it as V9Request<SettleAndUnsettleStatementRequest>)
    } as ApiResult<SettleAndUnsettleStatementResponse>

/** Statement livecasinosettledbet. */
suspend fun StatementRepository.getLiveCasinoSettleStatement(request: SettleAndUnsettleStatementRequest) =
    settleStatement(request) { getLiveCasinoSettledBet(it) }

/** Statement livecasinounsettledbet. */
suspend fun StatementRepository.getLiveCasinoUnsettleStatement(request: SettleAndUnsettleStatementRequest) =
    settleStatement(request) { getLiveCasinoUnsettledBet(it) }

/** Statement lotterysettledbet. */
suspend fun StatementRepository.getLotterySettleStatement(request: SettleAndUnsettleStatementRequest) =
    settleStatement(request) { getLotterySettledBet(it) }

/** Statement lotteryunsettledbet. */
suspend fun StatementRepository.getLotteryUnsettleStatement(request: SettleAndUnsettleStatementRequest) =
    settleStatement(request) { getLotteryUnsettledBet(it) }

/** Statement sportbooksettledbet. */
suspend fun StatementRepository.querySportStatementConfirm(request: SettleAndUnsettleStatementRequest) =
    settleStatement(request) { getSportbookSettledBet(it) }

/** Statement sportbookunsettledbet. */
suspend fun StatementRepository.querySportStatementUnSettle(request: SettleAndUnsettleStatementRequest) =
    settleStatement(request) { getSportbookUnsettledBet(it) }

/** Statement esportsettledbet (IM's e-sports). */
suspend fun StatementRepository.queryIMStatementConfirm(request: SettleAndUnsettleStatementRequest) =
    settleStatement(request) { getEsportSettledBet(it) }

/** Statement esportunsettledbet. */
suspend fun StatementRepository.queryIMStatementUnSettle(request: SettleAndUnsettleStatementRequest) =
    settleStatement(request) { getEsportUnsettledBet(it) }

/** Statement virtualsportsettledbet. */
suspend fun StatementRepository.queryGamesStatementConfirm(request: SettleAndUnsettleStatementRequest) =
    settleStatement(request) { getVirtualSportSettledBet(it) }

/** Statement virtualsportunsettledbet. */
suspend fun StatementRepository.queryGamesStatementUnSettle(request: SettleAndUnsettleStatementRequest) =
    settleStatement(request) { getVirtualSportUnsettledBet(it) }

/** Statement slotsettledbet. */
suspend fun StatementRepository.getSlotSettleStatement(request: SettleAndUnsettleStatementRequest) =
    settleStatement(request) { getSlotSettledBet(it) }

/** Statement slotunsettledbet. */
suspend fun StatementRepository.getSlotUnsettleStatement(request: SettleAndUnsettleStatementRequest) =
    settleStatement(request) { getSlotUnsettledBet(it) }

/** Statement turbogamesettledbet. */
suspend fun StatementRepository.getTurboGameSettleStatement(request: SettleAndUnsettleStatementRequest) =
    settleStatement(request) { getTurbogameSettledBet(it) }

/** Statement turbogameunsettledbet. */
suspend fun StatementRepository.getTurboGameUnsettleStatement(request: SettleAndUnsettleStatementRequest) =
    settleStatement(request) { getTurbogameUnsettledBet(it) }
