package app.campaign

import app.banking2.CampaignRepository
import app.banking2.CampaignViewModel as CampaignRepositoryImpl
import app.banking2.SplashViewModel
import app.banking2.StandInBackend
import app.language.LocaleDetector
import app.popup.DateTimeUtils
import app.popup.PreferencesStore
import app.splash.SplashRepositoryViewModel
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.campaign.GetCampaignResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Without the campaign's timer config the flow publishes the current draw and fetches the config again later. */
@RunWith(RobolectricTestRunner::class)
class CampaignViewModelTest {
    @get:Rule
    val backend = StandInBackend()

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
        backend.server.putFile("/CDN/brand_site/app/mystery_packet/config.json", """{"apiCountUrl":"","apiUrl":"","currentVersion":"1",
            "timer_1":60000,"timer_2":60000,"timer_3":60000,"assets-en-gb":{},"assets-th-th":{},"assets-vi-vn":{}}""")
        for (i in 1..300) if (viewModel.campaignConfig == null) delay(50)
        flow.cancel()
        assertNotNull(viewModel.campaignConfig)
    }
}
