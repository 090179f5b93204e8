/*
 * Checks the splash maintenance step against the backend rule's server. Each test takes the
 * SplashViewModel from the rule's Koin container, wraps it in a MaintenanceChecker through
 * checker, and calls fetchMaintenance. The server's maintenance flag decides two results: whether
 * the returned notice reports maintenance, and whether the view model ends up marked ready.
 */
package app.splash

import app.banking2.SplashViewModel
import app.banking2.StandInBackend
import app.member.AuthBaseViewModel
import app.repository.AuthRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timezone.GetChannelIdUseCase

/** The splash screen's maintenance step: a maintenance channel gives its notice, a normal reply none. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceCheckerTest {
    /**
     * The get target puts the rule annotation on the property's getter, where JUnit looks for it;
     * JUnit builds a new test instance, and so a new backend, for each test.
     */
    @get:Rule
    val backend = StandInBackend()

    /**
     * The checker wraps the same repo the test holds, so its effect on ready can be asserted on
     * that instance.
     */
    private fun checker(repo: SplashViewModel) =
        MaintenanceChecker(repo, GetChannelIdUseCase(), AuthBaseViewModel(backend.koin.get<AuthRepository>()))

    @Test
    fun maintenanceGivesTheNoticeAndMarksReady() = runBlocking {
        val repo = backend.koin.get<SplashViewModel>()
        backend.server.setMaintenance(true, "scheduled")
        val notice = checker(repo).fetchMaintenance()!!
        assertEquals("scheduled", notice.type)
        assertTrue(notice.maintenance)
        assertTrue(repo.ready)
    }

    @Test
    fun noMaintenanceGivesAnEmptyNotice() = runBlocking {
        val repo = backend.koin.get<SplashViewModel>()
        val notice = checker(repo).fetchMaintenance()!!
        assertFalse(notice.maintenance)
        assertFalse(repo.ready)
    }
}
