package app.banking2

import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.statement.BetDetailRequest
import com.v9.app.data.services.model.request.statement.StatementRequest
import com.v9.app.data.services.model.response.statement.GetAccountJalroToResponse
import com.v9.app.data.services.model.response.statement.GetBetJalroToResponse
import com.v9.app.data.services.model.response.statement.BetDetailResponse
import contracts.StatementRepository

/*
 * The statement repository's calls that the use cases name, sent through the repository's
 * RequestExecutor (its implementation, StatementViewModel, is one).
 */

/** The bets of one lottery draw line (Statement lotterybetdetail). */
@Suppress("UNCHECKED_CAST")
suspend fun StatementRepository.getBetDetail(request: BetDetailRequest): ApiResult<BetDetailResponse> =
    RequestExecutor.executeForSuccess(this as RequestExecutor, request) {
        statementService.getLotteryBetDetail(it as V9Request<BetDetailRequest>)
    } as ApiResult<BetDetailResponse>

/** The account summary (deposits, withdrawals, bonuses ...) of a date range (Statement getaccountstatementsummary). */
@Suppress("UNCHECKED_CAST")
suspend fun StatementRepository.getAccountJalroTo(request: StatementRequest): ApiResult<GetAccountJalroToResponse> =
    RequestExecutor.executeForSuccess(this as RequestExecutor, request) {
        statementService.getAccountJalroTo(it as V9Request<StatementRequest>)
    } as ApiResult<GetAccountJalroToResponse>

/** The bet summary (wager counts, stake, win/loss) of a date range (Statement getbetstatementsummary). */
@Suppress("UNCHECKED_CAST")
suspend fun StatementRepository.getBetJalroTo(request: StatementRequest): ApiResult<GetBetJalroToResponse> =
    RequestExecutor.executeForSuccess(this as RequestExecutor, request) {
        statementService.getBetJalroTo(it as V9Request<StatementRequest>)
    } as ApiResult<GetBetJalroToResponse>
