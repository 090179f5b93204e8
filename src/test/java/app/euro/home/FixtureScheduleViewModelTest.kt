/*
 * Serves one fixtures response on the backend rule's server and checks that
 * FixtureScheduleViewModel.loadFixtureSchedule succeeds and fills EuroRepository. "QF" in
 * currentStage becomes the QuarterFinal tab. fixtureDetails maps each stage tab to its matches:
 * the quarter-final tab holds the single match with id 7. The final tab is present and empty, even
 * though the response carries no final entry.
 */
package app.euro.home

import app.banking2.StandInBackend
import app.repository.EuroRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.type.ScheduleStageTabType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Euro fixture schedule: all stages in one call of the events host, stored per stage tab with the current stage. */
@RunWith(RobolectricTestRunner::class)
class FixtureScheduleViewModelTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun theScheduleIsStoredPerStageTab() = runBlocking {
        val match = """{"fName":"F1","mID":7,"mStatus":"NS","mWinner":"","hIcon":"","aIcon":"","hName":"A","aName":"B","hGoal":"","aGoal":"","mTime":"20:00"}"""
        // The query names GS, R16, QF, SF and F in one parameter, so a single request covers every
        // stage. The served path must match it exactly.
        backend.server.putFile("/LiveData/fixtures?param.typeId=GS,R16,QF,SF,F",
            """{"cID":24,"currentStage":"QF","data":[{"fType":"QF","isCurrentStage":true,"fixtureDetails":[$match]}]}""")
        val repository = backend.koin.get<EuroRepository>()
        val useCase = FixtureScheduleViewModel(repository, backend.koin.get(), backend.koin.get(), backend.koin.get())

        assertTrue(useCase.loadFixtureSchedule() is ApiResult.Success)
        assertEquals(ScheduleStageTabType.QuarterFinal, repository.currentStage.value)
        val fixtures = repository.fixtureDetails.value!!
        assertEquals(7L, fixtures[ScheduleStageTabType.QuarterFinal]!!.single().mId)
        assertTrue(fixtures[ScheduleStageTabType.Final]!!.isEmpty())
    }
}
