/*
 * Serves details for matches 7 and 8, then loads them and also match 9, for which nothing is
 * served, through MatchDetailsViewModel. Each successful load is kept in
 * EuroRepository.matchDetails under its match id. The failed load adds no key and drops neither
 * earlier entry. The map therefore ends with keys 7 and 8, and match 8's home team is "Italy".
 */
package app.euro.home

import app.banking2.StandInBackend
import app.repository.EuroRepository
import com.v9.app.data.services.model.base.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A Euro match's details from the events host, kept per match id; a failed load keeps what was there. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailsViewModelTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * Builds a minimal details JSON in which only the id and the home team name vary.
     */
    private fun match(id: Int, home: String) =
        """{"mID":$id,"hIcon":"","aIcon":"","hTeamName":"$home","aTeamName":"B","mStatus":"NS","mTime":"20:00"}"""

    @Test
    fun detailsAreKeptPerMatch() = runBlocking {
        backend.server.putFile("/LiveData/MatchDetails?param.matchID=7", match(7, "Spain"))
        backend.server.putFile("/LiveData/MatchDetails?param.matchID=8", match(8, "Italy"))
        val repository = backend.koin.get<EuroRepository>()
        val useCase = MatchDetailsViewModel(repository, backend.koin.get(), backend.koin.get())

        assertTrue(useCase.loadMatchDetails(7, "stats") is ApiResult.Success)
        assertTrue(useCase.loadMatchDetails(8, "stats") is ApiResult.Success)
        assertTrue(useCase.loadMatchDetails(9, "stats") is ApiResult.Failure)
        val details = repository.matchDetails.value!!
        assertEquals(setOf(7, 8), details.keys)
        assertEquals("Italy", details[8]!!.hTeamName)
    }
}
