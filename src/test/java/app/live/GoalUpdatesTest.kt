package app.live

import android.view.View
import app.koin.AppGlobals
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.n8.sbk.view.soundtoast.GoalUpdateItemView
import com.n8.sbk.view.sportbook.SbkScreens
import com.selvenia.v9.R
import com.v9.app.MainActivity
import com.v9.app.V9App
import com.v9.app.ui.product.main.SportsProductFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sportsbook's goal updates: while a member is in the sportsbook, a live match's new score shows on a goal card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class GoalUpdatesTest {
    @get:Rule
    val screens = SbkScreens()

    /** A member in the sportsbook sees a live match's goal on a goal card. */
    private fun goalCard(): GoalUpdateItemView {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        // The event id 101 in this JSON is the one that loadEvents and setImScore refer to.
        screens.server.addImEvent("""{"SportId":1,"SportName":"Soccer","EventId":101,"IsLive":true,"HomeTeam":"Lions",
            "AwayTeam":"Tigers","CompetitionId":7,"CompetitionName":"Premier"}""")
        val home = screens.startApp().getHomeFragment()!!
        // a match of the sports page opens the sportsbook; its goal feed is polled every 10 s
        (home.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as SportsProductFragment)
            .viewModel.loadEvents(101)
        // Settling first lets the event load finish before the score changes on the server.
        screens.settle(3000)
        screens.server.setImScore(101, 1, 0)

        val card = AppGlobals.appSettings!!.binding.goalView1
        // Waits for at most 60 rounds of a 250 ms sleep plus 100 ms of settling, about 21 s in
        // all; if the card never shows, the assert after the loop fails.
        for (i in 0 until 60) if (card.visibility != View.VISIBLE) { Thread.sleep(250); screens.settle(100) }
        assertEquals(View.VISIBLE, card.visibility)
        return card
    }

    @Test
    fun aLiveMatchsGoalShowsOnAGoalCard() {
        val card = goalCard()
        val shown = screens.texts(card)
        assertTrue(shown.toString(), shown.containsAll(listOf("Premier", "Lions", "1", "Tigers", "0")))
    }

    @Test
    fun aGoalAfterTheAppComesBackShowsOnAGoalCard() {
        goalCard()
        // Pausing and resuming the activity checks that updates still arrive after the app comes
        // back; the next score, 2-0, must reach the card again.
        screens.started.pause().resume()
        screens.settle(3000)
        screens.server.setImScore(101, 2, 0)

        val card = AppGlobals.appSettings!!.binding.goalView1
        for (i in 0 until 60) if (card.visibility != View.VISIBLE) { Thread.sleep(250); screens.settle(100) }
        assertTrue(screens.texts(card).contains("2"))
    }

    @Test
    fun theGoalCardsSettingsToggleSoundAndPush() {
        val card = goalCard()
        // a finger where the card shows its settings button in the window
        screens.tapWhereShown(card.findViewById(R.id.ivSetting), card.rootView, 1000)
        // The settings sheet is found by its fragment tag on the activity that hosts the card.
        val sheet = (card.context as MainActivity).supportFragmentManager.findFragmentByTag("SoundToastSettingBottomSheetDialog") as SoundToastSettingBottomSheet
        val rows = sheet.dialog!!.window!!.decorView
        assertEquals(listOf("Push", "Sound"), screens.texts(rows))
        val settings = AppGlobals.tertiaryLazy.value as ChatRepository

        // Turning Sound off leaves push on. Turning Push off then also reports sound as off, and
        // both switches in the sheet's list end unchecked.
        screens.tap(rows, "Sound", 500)
        assertEquals(listOf(true, false), listOf(settings.isEnabled, settings.isSoundOn))
        screens.tap(rows, "Push", 500)
        assertEquals(listOf(false, false), listOf(settings.isEnabled, settings.isSoundOn))
        val list = rows.findViewById<RecyclerView>(R.id.rvSetting)
        assertEquals(listOf(false, false), (0 until list.childCount).map { list.getChildAt(it).findViewById<SwitchCompat>(R.id.scSwitch).isChecked })
    }
}
