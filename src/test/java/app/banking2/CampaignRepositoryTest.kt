package app.banking2

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.request.campaign.GetCampaignRequest
import com.v9.app.data.services.model.request.campaign.GetCampaignRewardsRequest
import com.v9.app.data.services.model.request.deposit.DepositSubmitRequest
import com.v9.app.data.services.model.response.campaign.GetCampaignResponse
import com.v9.app.data.services.model.response.campaign.GetCampaignRewardsResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.BankingApi

/** The mystery-packet campaign (CampaignViewModel over CampaignApi). */
@RunWith(RobolectricTestRunner::class)
class CampaignRepositoryTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * The cast assumes koin's CampaignRepository binding is a CampaignViewModel; send and
     * campaignService are reached through that type.
     */
    private val repository get() = backend.koin.get<CampaignRepository>() as CampaignViewModel

    @Test
    fun aDepositDuringTheCampaignMakesTheMemberEligible() = runBlocking {
        backend.server.addMember("quinn", "secret16", 0.0)
        // The three numbers are passed on as they are; the summary at the end expects the third,
        // 30, back as countRemaining.
        backend.server.addCampaign(5, 60, 30)
        val token = backend.login("quinn", "secret16")
        val repo = repository
        val before = repo.send(GetCampaignRequest("en", token)) { repo.campaignService.getCurrentDraw(it) } as ApiResult.Success
        assertTrue((before.data as GetCampaignResponse).haveCampaign)
        // Before any deposit the member sees the campaign but is not yet eligible.
        assertEquals(false, (before.data as GetCampaignResponse).isEligible)
        val banking = BankingListViewModel(backend.koin.get<BankingApi>())
        // The deposit's own result is not checked, only its effect on the next draw read.
        banking.send(DepositSubmitRequest(1, null, null, 100.0, "bb", token)) { banking.bankingService.submitDeposit(it) }
        val after = repo.send(GetCampaignRequest("en", token)) { repo.campaignService.getCurrentDraw(it) } as ApiResult.Success
        assertTrue((after.data as GetCampaignResponse).isEligible)
        val summary = repo.send(GetCampaignRewardsRequest("en", token)) { repo.campaignService.getCampaignSummary(it) } as ApiResult.Success
        // countRemaining is a String in the response, so the 30 given to addCampaign comes back as
        // "30".
        assertEquals("30", (summary.data as GetCampaignRewardsResponse).countRemaining)
    }

    @Test
    fun anExpiredSessionIsRefusedWhereAGuestIsServed() = runBlocking {
        backend.server.addMember("ruth", "secret17", 0.0)
        backend.server.addCampaign(6, 60, 10)
        val token = backend.login("ruth", "secret17")
        backend.server.expire(token)
        val repo = repository
        // An empty token is served as a guest and must succeed; the cast fails the test otherwise.
        repo.send(GetCampaignRequest("en", "")) { repo.campaignService.getCurrentDraw(it) } as ApiResult.Success
        // The same call with the expired token fails with SsoTokenExpired, so a bad session is
        // refused, not served as a guest.
        val result = repo.send(GetCampaignRequest("en", token)) { repo.campaignService.getCurrentDraw(it) } as ApiResult.Failure
        assertEquals(ErrorCode.SsoTokenExpired, (result.error as ResponseError.InvalidSession).error)
    }

    @Test
    fun maintenanceComesBeforeTheDraw() = runBlocking {
        backend.server.setMaintenance(true, "Scheduled")
        val repo = repository
        // With no member and an empty token, maintenance alone causes the failure.
        val result = repo.send(GetCampaignRequest("en", "")) { repo.campaignService.getCurrentDraw(it) } as ApiResult.Failure
        assertTrue(result.error is ResponseError.Maintenance)
    }

    @Test
    fun offlineDrawIsNoInternetConnection() = runBlocking {
        backend.online(false)
        val repo = repository
        val result = repo.send(GetCampaignRequest("en", "")) { repo.campaignService.getCurrentDraw(it) } as ApiResult.Failure
        assertTrue(result.error is ResponseError.NoInternetConnection)
    }
}
