/*
 * Runs the campaign view model's runCampaignFlow against the draws and timer config the backend
 * serves. The flow is launched as a child of runBlocking and cancelled before each test ends so
 * that runBlocking can return. startingIn sets up a campaign whose draw starts a few seconds
 * ahead, a member who deposited and the config; the tests then read what campaignLiveData
 * publishes. They cover a first publish without config, a config fetched later, a countdown that
 * stops with its flow, and a countdown that refreshes the draw each time it reaches zero.
 */
package app.campaign

import android.os.Looper
import app.banking2.BankingListViewModel
import app.banking2.CampaignRepository
import app.banking2.CampaignViewModel as CampaignRepositoryImpl
import app.banking2.SplashViewModel
import app.banking2.StandInBackend
import app.banking2.send
import app.language.LocaleDetector
import app.popup.DateTimeUtils
import app.popup.PreferencesStore
import app.splash.SplashRepositoryViewModel
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.deposit.DepositSubmitRequest
import com.v9.app.data.services.model.response.campaign.GetCampaignResponse
import com.v9.app.domain.type.CampaignStageType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import service.BankingApi
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** Without the campaign's timer config the flow publishes the current draw and fetches the config again later. */
@RunWith(RobolectricTestRunner::class)
class CampaignViewModelTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * One CampaignRepository from Koin feeds both use cases and, cast to
     * app.banking2.CampaignViewModel, CampaignViewModel2; the cast throws if Koin binds another
     * type.
     */
    private fun viewModel(): CampaignViewModel {
        val koin = backend.koin
        val repository = koin.get<CampaignRepository>()
        val prefs = koin.get<PreferencesStore>()
        return CampaignViewModel(
            GetCampaignRewardsUseCase(koin.get<LocaleDetector>(), prefs, repository, DateTimeUtils()),
            GetCampaignUseCase(koin.get<LocaleDetector>(), prefs, repository, DateTimeUtils()),
            CampaignViewModel2(repository as CampaignRepositoryImpl),
            SplashRepositoryViewModel(koin.get<SplashViewModel>()),
        )
    }

    @Test
    fun theRunningDrawIsPublished() = runBlocking<Unit> {
        backend.server.addCampaign(8, 60, 10)
        val viewModel = viewModel()
        val flow = launch { viewModel.runCampaignFlow() }
        // Polls every 50 ms with no deadline; the first publish is the only way out of the loop.
        while (viewModel.campaignLiveData.value == null) delay(50)
        flow.cancel()
        val published = viewModel.campaignLiveData.value as ApiResult.Success<*>
        assertTrue((published.data as GetCampaignResponse).haveCampaign)
    }

    @Test
    fun aConfigMissingAtTheFirstRunIsFetchedAgain() = runBlocking<Unit> {
        backend.server.addCampaign(8, 60, 10)
        val viewModel = viewModel()
        val flow = launch { viewModel.runCampaignFlow() }
        while (viewModel.campaignLiveData.value == null) delay(50)
        // The config appears only after the first publish, so a non-null campaignConfig below can
        // only come from a later fetch.
        backend.server.putFile("/CDN/brand_site/app/mystery_packet/config.json", """{"apiCountUrl":"","apiUrl":"","currentVersion":"1",
            "timer_1":60000,"timer_2":60000,"timer_3":60000,"assets-en-gb":{},"assets-th-th":{},"assets-vi-vn":{}}""")
        // Waits up to 300 × 50 ms, about 15 s, for that fetch.
        for (i in 1..300) if (viewModel.campaignConfig == null) delay(50)
        flow.cancel()
        assertNotNull(viewModel.campaignConfig)
    }

    /**
     * A member who deposited during a campaign whose draw starts in [seconds], with the timer config published: the
     * flow finds the draw STARTING_IN and counts it down.
     */
    private fun startingIn(seconds: Int) = runBlocking<Unit> {
        // The pattern carries no zone, so the times are written in the JVM's default time zone.
        val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val now = System.currentTimeMillis()
        val start = time.format(Date(now - 10_000))
        val end = time.format(Date(now + 3_600_000))
        val c = URL(backend.server.url() + "standin/campaigns").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // The draw starts at now plus seconds, so startingIn(30) puts it 30 s ahead while the
        // campaign and preStart began 10 s ago and end in an hour; 1000L keeps the product a Long.
        c.outputStream.use { it.write("""{"campaignId":9,"start":"$start","end":"$end","draws":[{"drawId":1,"preStart":"$start",
            "start":"${time.format(Date(now + seconds * 1000L))}","end":"$end","totalReward":10}]}""".toByteArray()) }
        // The POST goes straight to the server, outside the app's client, and the 200 check stops
        // the setup if it was refused.
        assertEquals(200, c.responseCode)
        backend.server.addMember("nina", "secret30", 0.0)
        val token = backend.login("nina", "secret30")
        val banking = BankingListViewModel(backend.koin.get<BankingApi>())
        banking.send(DepositSubmitRequest(1, null, null, 100.0, "bb", token)) { banking.bankingService.submitDeposit(it) }
        backend.koin.get<PreferencesStore>().setSsoToken(token)
        backend.server.putFile("/CDN/brand_site/app/mystery_packet/config.json", """{"apiCountUrl":"","apiUrl":"","currentVersion":"1",
            "timer_1":60000,"timer_2":60000,"timer_3":60000,"assets-en-gb":{},"assets-th-th":{},"assets-vi-vn":{}}""")
    }

    private fun shown(viewModel: CampaignViewModel) = (viewModel.campaignLiveData.value as ApiResult.Success<*>).data as GetCampaignResponse

    @Test
    fun theCountdownStopsWithTheFlowThatStartedIt() = runBlocking<Unit> {
        startingIn(30)
        val viewModel = viewModel()
        val flow = launch { viewModel.runCampaignFlow() }
        while (viewModel.campaignLiveData.value == null) delay(50)
        val draw = shown(viewModel)
        assertEquals(CampaignStageType.STARTING_IN, draw.campaignStage)
        // startTimeRemaining is read again later from this same response object, so any counting
        // after the cancel would show up as a change.
        val remaining = draw.startTimeRemaining
        flow.cancel()
        // Moves the looper clock 5 s with the flow cancelled; an unchanged value means the
        // countdown ended with its flow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(remaining, draw.startTimeRemaining)
    }

    @Test
    fun aCountdownAtZeroRefreshesOnceAndKeepsTheCountdownThatRefreshStarts() = runBlocking<Unit> {
        startingIn(8)
        val viewModel = viewModel()
        val flow = launch { viewModel.runCampaignFlow() }
        while (viewModel.campaignLiveData.value == null) delay(50)
        assertEquals(CampaignStageType.STARTING_IN, shown(viewModel).campaignStage)
        // The call count before the looper is advanced, so the difference below counts only
        // refreshes.
        val fetched = backend.server.calls("Campaign/currentdraw")
        // the countdown runs on the looper's clock, faster than the stand-in's: each time it reaches 0 the draw is
        // still STARTING_IN and the refresh starts the next countdown, which reaches 0 in its turn
        repeat(40) {
            // Each round moves the looper 1 s and gives the flow 50 ms of real time to fetch; 40
            // looper-seconds against a start about 8 s away leave room for about five zeros, and
            // at least 4 must refresh.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            delay(50)
        }
        val refreshes = backend.server.calls("Campaign/currentdraw") - fetched
        flow.cancel()
        // Runs whatever the cancelled flow left posted on the main looper before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        // The refresh count is the failure message.
        assertTrue("$refreshes", refreshes >= 4)
    }
}
