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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Without the campaign's timer config the flow publishes the current draw once and stops. */
@RunWith(RobolectricTestRunner::class)
class CampaignViewModelTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun theRunningDrawIsPublished() = runBlocking<Unit> {
        backend.server.addCampaign(8, 60, 10)
        val koin = backend.koin
        val repository = koin.get<CampaignRepository>()
        val prefs = koin.get<PreferencesStore>()
        val viewModel = CampaignViewModel(
            GetCampaignRewardsUseCase(koin.get<LocaleDetector>(), prefs, repository, DateTimeUtils()),
            GetCampaignUseCase(koin.get<LocaleDetector>(), prefs, repository, DateTimeUtils()),
            CampaignViewModel2(repository as CampaignRepositoryImpl),
            SplashRepositoryViewModel(koin.get<SplashViewModel>()),
        )
        viewModel.runCampaignFlow()
        val published = viewModel.campaignLiveData.value as ApiResult.Success<*>
        assertTrue((published.data as GetCampaignResponse).haveCampaign)
    }
}
