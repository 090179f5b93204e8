/*
 * Loads the sports lobby tabs through SpecialLeagueTabViewModel while no special-league feed is
 * served, and the call must still return Success. ImsViewModel then holds exactly two tabs:
 * people's choice followed by live match. A failed feed call thus costs only the feed's own tabs.
 */
package app.euro.viewmodel

import app.banking2.ImsViewModel
import app.banking2.StandInBackend
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.SportLobbyTab
import com.v9.app.domain.type.SportLobbyTabType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.ProductEventApi

/** The sports lobby's tabs: the feed's special-league tabs, then people's choice and live match. */
@RunWith(RobolectricTestRunner::class)
class SpecialLeagueTabViewModelTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun aFailedTabCallStillPublishesTheBuiltInTabs() = runBlocking {
        // The same ImsViewModel goes to MatchViewModel and to the tab view model. The tabs are
        // read back from its imsEventData.
        val ims = ImsViewModel(backend.koin.get<ProductEventApi>())
        val useCase = SpecialLeagueTabViewModel(ims, MatchViewModel(ims, backend.koin.get(), backend.koin.get()),
            backend.koin.get(), backend.koin.get())

        assertTrue(useCase.loadSpecialLeagueTabs(1) is ApiResult.Success)
        @Suppress("UNCHECKED_CAST")
        val tabs = ims.imsEventData.value as List<SportLobbyTab>
        assertEquals(listOf(SportLobbyTabType.PEOPLE_CHOICE.tabTypeId, SportLobbyTabType.LIVE_MATCH.tabTypeId), tabs.map { it.tabId })
    }
}
