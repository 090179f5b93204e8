/*
 * Checks promotion claims through the Koin ApiHeaders instance, whose claimPromotion and
 * getPromotion return an ApiResult directly, against the backend of the StandInBackend rule. A
 * successful claim is followed to two places: the promotion list marks it as no longer applicable,
 * and the promotion statement, read through a separate StatementViewModel, shows its amount.
 * Repeated and unknown claims, maintenance and a device without network come back as the failure
 * types asserted.
 */
package app.banking2

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.request.promotion.ClaimPromotionRequest
import com.v9.app.data.services.model.request.promotion.GetPromotionRequest
import com.v9.app.data.services.model.request.statement.StatementWithFlagRequest
import com.v9.app.data.services.model.response.statement.GetStatementResponse
import contracts.ApiHeaders
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.StatementApi

@RunWith(RobolectricTestRunner::class)
class PromotionRepositoryTest {
    @get:Rule
    val backend = StandInBackend()

    private val repository get() = backend.koin.get<ApiHeaders>()

    @Test
    fun aClaimIsRecorded() = runBlocking<Unit> {
        backend.server.addMember("mia", "secret12", 0.0)
        backend.server.addPromotion("P7", "Welcome bonus", 88.0, "VND")
        val token = backend.login("mia", "secret12")
        val repo = repository
        repo.claimPromotion(ClaimPromotionRequest("P7", null, token)) as ApiResult.Success
        val list = repo.getPromotion(GetPromotionRequest(token)) as ApiResult.Success
        assertFalse(list.data!!.promotion.single().promotionList.single().isApplicable!!)
        // The 2000 to 2100 range covers any claim time, so the 88.0 claimed for P7 is the whole
        // successAmount, compared with zero tolerance.
        val statements = StatementViewModel(backend.koin.get<StatementApi>())
        val statement = statements.send(StatementWithFlagRequest("2000-01-01", "2100-01-01", 0, token)) { statements.statementService.getPromotionStatement(it) } as ApiResult.Success
        assertEquals(88.0, (statement.data as GetStatementResponse).successAmount, 0.0)
    }

    @Test
    fun claimingTwiceOrAnUnknownPromotionIsRefused() = runBlocking {
        backend.server.addMember("noah", "secret13", 0.0)
        backend.server.addPromotion("P8", "Reload", 10.0, "VND")
        val token = backend.login("noah", "secret13")
        val repo = repository
        // The first claim's result is not checked; only the second, with the same P8 and token,
        // must come back as DataConflict.
        repo.claimPromotion(ClaimPromotionRequest("P8", null, token))
        val twice = repo.claimPromotion(ClaimPromotionRequest("P8", null, token)) as ApiResult.Failure
        assertEquals(ErrorCode.DataConflict, (twice.error as ResponseError.GeneralError).errorCode)
        // P9 was never added, so it is refused as not found or expired rather than as a conflict.
        val unknown = repo.claimPromotion(ClaimPromotionRequest("P9", null, token)) as ApiResult.Failure
        assertEquals(ErrorCode.PromotionNotFoundOrExpired, (unknown.error as ResponseError.GeneralError).errorCode)
    }

    @Test
    fun maintenanceComesBeforeTheList() = runBlocking {
        backend.server.setMaintenance(true, "Scheduled")
        val repo = repository
        val result = repo.getPromotion(GetPromotionRequest("")) as ApiResult.Failure
        assertTrue(result.error is ResponseError.Maintenance)
    }

    @Test
    fun offlineListIsNoInternetConnection() = runBlocking {
        backend.online(false)
        val repo = repository
        // An empty token is enough because the expected failure is NoInternetConnection, not a
        // session error.
        val result = repo.getPromotion(GetPromotionRequest("")) as ApiResult.Failure
        assertTrue(result.error is ResponseError.NoInternetConnection)
    }
}
