package app.jackpot

import android.content.SharedPreferences
import app.banking2.CdnConfigViewModel
import app.banking2.JackpotViewModel
import app.banking2.StandInBackend
import app.language.LocaleDetector
import app.repository.CdnRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.JackpotBanner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lobby's jackpot banner: the CDN config picks the jackpots, the jackpot host gives their amounts. */
@RunWith(RobolectricTestRunner::class)
class JackpotBannerUseCaseTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * commit writes synchronously, so the config is in place when the use case reads it; only J1
     * and J9 are named as jackpots, and the banner image is given per locale.
     */
    private fun useCase(enabled: Boolean): JackpotBannerUseCase {
        val koin = backend.koin
        koin.get<SharedPreferences>().edit().putString("KeyCDNConfig",
            """{"showJackpot":{"jackpotEnabled":$enabled,"JackpotId-Minor":"J1","JackpotId-Mini":"J9","en-gb":"en.png","vi-vn":"vi.png","th-th":"th.png"}}""").commit()
        return JackpotBannerUseCase(koin.get<JackpotViewModel>(), koin.get<CdnRepository>() as CdnConfigViewModel, koin.get<LocaleDetector>())
    }

    @Test
    fun theBannerTakesTheConfiguredJackpots() = runBlocking {
        // J1 is the configured minor jackpot, and its amount comes back with grouping and two
        // decimals, so 1250000.5 becomes 1,250,000.50. J9 is configured as mini but the host does
        // not send it, so the mini amount stays null, and J2 is not configured and so is not used.
        backend.server.setJackpots("""[{"JackpotId":"J1","JackpotAmount":1250000.5},{"JackpotId":"J2","JackpotAmount":7.0}]""")
        val useCase = useCase(true)
        assertEquals(ApiResult.Success(true), useCase.loadBanner())
        val banner = backend.koin.get<JackpotViewModel>().jackpotData.value as JackpotBanner
        assertEquals("en.png", banner.jackpotBannerUrl)
        assertEquals("1,250,000.50", banner.minorJackpotAmount)
        assertNull(banner.miniJackpotAmount)
    }

    @Test
    fun aDisabledJackpotShowsNoBanner() = runBlocking {
        // With jackpotEnabled false, loadBanner answers Success(false) and never sets a banner.
        assertEquals(ApiResult.Success(false), useCase(false).loadBanner())
        assertNull(backend.koin.get<JackpotViewModel>().jackpotData.value)
    }
}
