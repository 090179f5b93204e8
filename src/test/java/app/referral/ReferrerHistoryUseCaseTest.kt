/*
 * Calls ReferrerHistoryUseCase against StandInBackend with a seven-day window, first before any
 * token is stored and then after signing in, and reads what the view model publishes in eventData.
 * The AuthRepository from Koin is cast to MemberSessionViewModel, so both types must resolve to
 * one object.
 */
package app.referral

import app.banking2.MemberSessionViewModel
import app.banking2.StandInBackend
import app.member.GetSsoTokenUseCase
import app.popup.PreferencesStore
import app.repository.AuthRepository
import app.sbk.util.formatIsoDate
import com.v9.app.data.services.model.base.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Date

/** The referrer history is fetched for a signed-in member and kept under its date range; a refusal keeps nothing. */
@RunWith(RobolectricTestRunner::class)
class ReferrerHistoryUseCaseTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun historyIsKeptUnderTheDateRangeOnlyWhenFetched() = runBlocking<Unit> {
        backend.server.addMember("ava", "secret21", 0.0)
        val prefs = backend.koin.get<PreferencesStore>()
        val repository = backend.koin.get<AuthRepository>() as MemberSessionViewModel
        val useCase = ReferrerHistoryUseCase(repository, GetSsoTokenUseCase(prefs))
        // 7 * 86_400_000 ms is seven days before now; the Long suffix keeps the product in Long.
        val start = Date(System.currentTimeMillis() - 7 * 86_400_000L)
        val end = Date()

        assertTrue(useCase.fetchReferrerHistory(start, end) is ApiResult.Failure)
        // eventData is updated through the main looper, so the looper is drained before the value
        // is read.
        ShadowLooper.idleMainLooper()
        assertNull(repository.eventData.value)

        prefs.setSsoToken(backend.login("ava", "secret21"))
        assertTrue(useCase.fetchReferrerHistory(start, end) is ApiResult.Success)
        ShadowLooper.idleMainLooper()
        val kept = repository.eventData.value as Map<*, *>
        // The only key is the pair of ISO-formatted start and end dates; its value is the new
        // member's empty history.
        assertEquals(listOf(Pair(start.formatIsoDate(), end.formatIsoDate())), kept.keys.toList())
        assertEquals(emptyList<Any>(), kept.values.single())
    }
}
