/*
 * Drives the sportsbook settings screen from start to finish under Robolectric. A member is added
 * to the server held by the SbkScreens rule and logged in through the LoginUseCase taken from
 * Koin. The home navigation graph is then started at the general settings screen, and the
 * sportsbook row there is tapped. After euro odds are picked and push is switched off, the test
 * checks the stored state (BetPreferences and ChatRepository, fetched from Koin) and the drawn
 * state (the rows' bindings).
 */
package com.n8.sbk.view.sportbook.setting

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.SwitchRowBinding
import app.live.ChatRepository
import app.member.LoginUseCase
import app.util.BetPreferences
import app.util.OddsFormat
import com.n8.sbk.view.sportbook.SbkHostActivity
import com.n8.sbk.view.sportbook.SbkScreens
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.setting.GeneralSettingFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The IM sportsbook's settings, opened from the general settings through the home graph (res/xml/home_navigation.xml). */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class IMSBKSettingFragmentTest {
    /**
     * The rule supplies the server, the settle call that the test makes after each screen change,
     * and the tap and texts helpers used below. As a JUnit rule it is applied around each test.
     */
    @get:Rule
    val screens = SbkScreens()

    @Test
    fun aMemberPicksEuroOddsAndTurnsPushOff() {
        screens.server.addMember("ivy", "secret1", 0.0)
        // runBlocking waits for the suspend login to complete before any activity or screen is
        // created.
        runBlocking { GlobalContext.get().get<LoginUseCase>().invoke("ivy", "secret1") }
        val activity = Robolectric.buildActivity(SbkHostActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController exists before the graph
        // is inflated and set on the next lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.home_navigation)
        // Overriding the start destination opens the general settings screen directly instead of
        // the graph's own start.
        graph.setStartDestination(R.id.generalSettingFragment)
        host.navController.graph = graph
        screens.settle()

        // the sportsbook row is the list's last
        val general = (activity.screen as GeneralSettingFragment).binding!!.recyclerView
        // Scrolling to itemCount - 1 makes the last row one of the list's laid-out children, so
        // the tap that follows can find it by its text.
        general.scrollToPosition(general.adapter!!.itemCount - 1)
        screens.settle(200)
        screens.tap(general, activity.getString(R.string.n8sbk_setting))
        // The cast throws ClassCastException if the tap did not navigate to the sportsbook
        // settings screen.
        val settings = activity.screen as IMSBKSettingFragment
        screens.tap(settings.view, activity.getString(R.string.n8sbk_setting_odds_euro))
        screens.tap(settings.view, activity.getString(R.string.n8sbk_setting_push))

        // Odds are stored as the OddsFormat code under the currentOdds key. The -1 default makes a
        // missing entry fail the comparison instead of matching.
        val koin = GlobalContext.get()
        assertEquals(OddsFormat.EURO.code, koin.get<BetPreferences>().prefs.getInt("currentOdds", -1))
        // A single tap on the push row is expected to leave both the enabled flag and the sound
        // flag of ChatRepository off.
        assertFalse(koin.get<ChatRepository>().isEnabled())
        assertFalse(koin.get<ChatRepository>().isSoundOn())
        val list = settings.binding!!.settingList
        // row searches only the list's current children for one whose texts contain the title and
        // returns that child's binding. first throws if no child matches, and !! fails if the
        // child has no binding.
        fun row(title: Int): SwitchRowBinding = DataBindingUtil.getBinding((0 until list.childCount).map { list.getChildAt(it) }
            .first { activity.getString(title) in screens.texts(it) })!!
        // The chosen odds row is marked by its icon's selected state, and the other odds row must
        // be cleared.
        assertTrue(row(R.string.n8sbk_setting_odds_euro).iconView.isSelected)
        assertFalse(row(R.string.n8sbk_setting_odds_hk).iconView.isSelected)
        assertFalse(row(R.string.n8sbk_setting_push).switchView.isChecked)
        assertFalse(row(R.string.n8sbk_setting_sound).switchView.isChecked)
    }
}
