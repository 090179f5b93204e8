/*
 * Starts a Koin graph with the app context and the sportsbook definitions before each test, stops
 * it after, and shows EventByLeagueDialog in Robolectric activities. The tests check that the
 * dialog's SbkIMViewModel is the Koin-built one holding the graph's ApiHelperRef and is observed.
 * They check that the sheet, added through a screen's child fragment manager, is rebuilt on
 * activity recreation and still reports to the recreated screen. They also check that the activity
 * window ends up without FLAG_NOT_TOUCHABLE whether the reload fails or the dialog is dismissed
 * while it runs.
 */
package app.velderio.ui

import android.content.Context
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.api.ApiHolder
import app.api.ApiService
import app.api.holder.ApiHelperRef
import app.betting.SbkIMViewModel
import app.util.BetPreferences
import com.n8.sbk.model.sbkmodel.im.Event
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit

/**
 * The league dialog takes its SbkIMViewModel from Koin (viewModel(), which reads the fragment's default
 * CreationExtras) and observes it while its view lives.
 */
@RunWith(RobolectricTestRunner::class)
class EventByLeagueDialogTest {
    // the sportsbook definitions as the app declares them (app.dispatch3.KoinDefinitions 4, 5, 8 and 12; the
    // Retrofit service is not called here)
    private val sportsbook = module {
        // Retrofit's builder requires a base URL, and one ending in a slash; this one points at
        // localhost.
        single { ApiHolder(Retrofit.Builder().baseUrl("http://localhost/").build().create(ApiService::class.java)) }
        // A single, so the test can compare the instance the view model received with the graph's
        // own by identity.
        single { ApiHelperRef(get()) }
        // Declared with viewModel, so each ViewModelStoreOwner gets its own instance, kept in that
        // owner's store.
        viewModel { SbkIMViewModel(get()) }
        single { BetPreferences(get()) }
    }

    /**
     * Each test gets a fresh graph. startKoin fails if a graph is already running, which is why
     * stopKoin follows every test.
     */
    @Before fun startKoinGraph() {
        val app = RuntimeEnvironment.getApplication()
        // The Context single is what get() resolves to for BetPreferences.
        startKoin { modules(module { single<Context> { app } }, sportsbook) }
    }

    @After fun stopKoinGraph() = stopKoin()

    @Test fun dialogObservesTheViewModelKoinBuilt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The two lambdas are no-op callbacks, so here nothing receives what the dialog reports.
        val dialog = EventByLeagueDialog(7, 1, 1, { }, { _, _ -> })
        dialog.show(activity.supportFragmentManager, "league")
        // Runs the show transaction now, so the dialog and its view exist before the looper is
        // idled.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        // NewInstanceFactory only matters if the store is empty. The store already holds the
        // SbkIMViewModel the dialog created, so the provider returns that instance.
        val vm = ViewModelProvider(dialog.viewModelStore, ViewModelProvider.NewInstanceFactory())[SbkIMViewModel::class.java]
        // Identity with the graph's ApiHelperRef single shows that this view model came from Koin.
        assertSame(GlobalContext.get().get<ApiHelperRef>(), vm.sbkIMRepository)
        // Active observers need an owner at least STARTED, so the dialog's observation is live at
        // this point.
        assertTrue(vm.selectedEventLiveData.hasActiveObservers())
    }

    /** A screen that shows the league's sheet as the match details do, keeping the sports the sheet tells it. */
    class LeagueScreen : Fragment(), IndexCallback, EventClickListener {
        /**
         * Indices the sheet reports through onIndexSelected, in the order they arrive.
         */
        val sports = ArrayList<Int>()
        override fun onIndexSelected(index: Int) {
            sports.add(index)
        }
        override fun onEventClick(event: Event, position: Int) = Unit
    }

    @Test fun theSheetShowsAgainAfterARotationAndAnswersItsScreen() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow adds the screen synchronously, so its child fragment manager is ready to take
        // the sheet.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, LeagueScreen(), "screen").commitNow()
        val screen = host.get().supportFragmentManager.findFragmentByTag("screen") as LeagueScreen
        // The screen serves as both IndexCallback and EventClickListener. Adding the sheet under
        // the screen's child fragment manager makes it saved and restored with the screen.
        EventByLeagueDialog(7, 1, 1, screen, screen).show(screen.childFragmentManager, "league")
        screen.childFragmentManager.executePendingTransactions()
        // a rotation: the system builds the activity, the screen and its sheet again from their saved state
        host.recreate()
        // Lets the restored fragments finish their posted work before they are looked up by tag.
        ShadowLooper.idleMainLooper()
        val again = host.get().supportFragmentManager.findFragmentByTag("screen") as LeagueScreen
        // The sheet is looked up in the new screen's child manager, not the old one.
        val sheet = again.childFragmentManager.findFragmentByTag("league") as EventByLeagueDialog
        assertTrue(sheet.dialog!!.isShowing)
        sheet.onLeagueClick(1, 7)
        // The recreated screen's list holds the 1 from onLeagueClick(1, 7), so the rebuilt sheet
        // reports to the new screen instance.
        assertEquals(listOf(1), again.sports)
    }

    /**
     * The window takes touches while FLAG_NOT_TOUCHABLE is clear in its attribute flags.
     */
    private fun FragmentActivity.touchable() = (window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0

    @Test fun afterAFailedReloadTheScreenTakesTouchesAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        EventByLeagueDialog(7, 1, 1, { }, { _, _ -> }).show(activity.supportFragmentManager, "league")
        activity.supportFragmentManager.executePendingTransactions()
        // the reload goes to this graph's Retrofit host, where nothing answers
        for (i in 0 until 100) {
            // Polls up to 100 times, 50 ms apart (about five seconds), idling the main looper each
            // round so the reload's failure can be delivered.
            ShadowLooper.idleMainLooper()
            if (activity.touchable()) break
            Thread.sleep(50)
        }
        assertTrue(activity.touchable())
    }

    @Test fun closedWhileItsReloadRunsTheScreenTakesTouchesAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = EventByLeagueDialog(7, 1, 1, { }, { _, _ -> })
        dialog.show(activity.supportFragmentManager, "league")
        activity.supportFragmentManager.executePendingTransactions()
        // Right after the show, the reload is running and the window still has FLAG_NOT_TOUCHABLE
        // set.
        assertEquals(false, activity.touchable())
        // Dismissed before the reload answers; the flag must be cleared anyway.
        dialog.dismiss()
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.touchable())
    }
}
