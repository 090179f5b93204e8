package app.statement

import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.statement.StatementWithFlagRequest
import com.v9.app.data.services.model.response.statement.GetStatementResponse
import contracts.StatementRepository

/*
 * The statement repository's calls that StatementFetcher names, sent through the repository's
 * RequestExecutor (its implementation, app.banking2.StatementViewModel, is one).
 */

/** The promotion statement of a date range (Statement getpromotionstatement). */
@Suppress("UNCHECKED_CAST")
suspend fun StatementRepository.executeForObtainingCASJalroTo(request: StatementWithFlagRequest): ApiResult<GetStatementResponse> =
    RequestExecutor.executeForSuccess(this as RequestExecutor, request) {
        statementService.getPromotionStatement(it as V9Request<StatementWithFlagRequest>)
    } as ApiResult<GetStatementResponse>

/** The adjustment statement of a date range (Statement getadjustmentstatement). */
@Suppress("UNCHECKED_CAST")
suspend fun StatementRepository.executeForObtainingAdjustmentsJalroTo(request: StatementWithFlagRequest): ApiResult<GetStatementResponse> =
    RequestExecutor.executeForSuccess(this as RequestExecutor, request) {
        statementService.getAdjustmentStatement(it as V9Request<StatementWithFlagRequest>)
    } as ApiResult<GetStatementResponse>
