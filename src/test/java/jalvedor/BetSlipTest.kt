package jalvedor

import com.n8.sbk.view.sportbook.SbkScreens
import com.n8.sbk.view.sportbook.SoccerSportDetailsFragment
import com.selvenia.v9.R
import com.v9.app.MainActivity
import com.v9.app.V9App
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class BetSlipTest {
    @get:Rule
    val screens = SbkScreens()

    private fun event(id: Int, home: String, away: String) = """{"SportId":1,"SportName":"Soccer",
        "EventId":$id,"HomeTeam":"$home","AwayTeam":"$away","CompetitionId":7,"CompetitionName":"Premier","MarketLines":[
        {"BetTypeId":1,"BetTypeName":"Handicap","MarketlineId":${id}1,"WagerSelections":[
        {"SelectionId":1,"SelectionName":"$home","Handicap":-0.5,"Odds":1.85,"WagerSelectionId":"$id-1"},
        {"SelectionId":2,"SelectionName":"$away","Handicap":0.5,"Odds":2.05,"WagerSelectionId":"$id-2"}]}]}"""

    private fun openMatch(id: Int?): com.v9.app.ui.home.HomeFragment {
        screens.server.putFile("/CDN/brand_site/app/android/2.1.011/cf.json", "{\"version\":\"2.1.011\"}")
        println("TOK0 " + screens.context.getSharedPreferences("globalValue", 0).all)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var i = 0
        while (!activity.splashCompleted && i++ < 100) screens.settle(200)
        assertTrue(activity.splashCompleted)
        println("TOK1 " + screens.context.getSharedPreferences("globalValue", 0).all)
        val home = activity.getHomeFragment()!!
        val sports = home.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as com.v9.app.ui.product.main.SportsProductFragment
        sports.viewModel.loadEvents(id)
        screens.settle(3000)
        println("TOK2 " + screens.context.getSharedPreferences("globalValue", 0).all)
        println("DEST " + home.navController.currentDestination)
        return home
    }

    private fun dump(root: android.view.View, text: String) {
        fun find(v: android.view.View): android.view.View? {
            if (v is android.widget.TextView && v.text.toString() == text) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: android.view.View? = find(root)
        while (v != null) {
            val li = android.view.View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(v)
            val touch = li?.let { it.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }.get(it) }
            val click = li?.let { it.javaClass.getDeclaredField("mOnClickListener").apply { isAccessible = true }.get(it) }
            println("UP " + v.javaClass.simpleName + " " + (if (v.id ushr 24 == 0x7f) v.resources.getResourceEntryName(v.id) else "-") + " click=" + v.isClickable + " " + touch + " " + click)
            v = v.parent as? android.view.View
        }
    }

    @Test
    fun aSingleBetIsPlaced() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent(event(101, "Lions", "Tigers"))
        val details = screen(openMatch(101)) as SoccerSportDetailsFragment
        println("TEXTS " + screens.texts(details.view))

        screens.tap(details.view, R.id.clHomeMarketBetType1, 3000)
        println("DIALOG " + details.singleJalveDor.isAdded)
        val slip = details.singleJalveDor.dialog!!.window!!.decorView
        println("DTEXTS " + screens.texts(slip))
        screens.tap(slip, "2", 300)
        screens.tap(slip, "5", 300)
        println("DTEXTS2 " + screens.texts(slip))
        println("STATE bal=" + details.balance + " sel=" + details.singleJalveDor.binding.clPlaceBet.isSelected + " pending=" + details.singleJalveDor.isBetPending + " refreshing=" + details.singleJalveDor.isRefreshing + " listener=" + details.singleJalveDor.listener)
        java.util.logging.Logger.getLogger(okhttp3.OkHttpClient::class.java.name).level = java.util.logging.Level.INFO
        screens.tap(slip, R.id.clPlaceBet, 3000)
        println("STATE2 bal=" + details.balance + " added=" + details.singleJalveDor.isAdded + " pending=" + details.singleJalveDor.isBetPending + " placing=" + details.placingSingleBet)
        println("BAL " + screens.server.balance("lou"))
        for (f in details.childFragmentManager.fragments) println("FRAG " + f + " " + ((f as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.let { screens.texts(it) }))

    }

    @Test
    fun aParlayOfTwo() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent(event(101, "Lions", "Tigers"))
        screens.server.addImEvent(event(102, "Hawks", "Owls"))
        val home = openMatch(101)
        val first = screen(home) as SoccerSportDetailsFragment
        screens.tap(first.view, R.id.clHomeMarketBetType1, 3000)
        val slip = first.singleJalveDor.dialog!!.window!!.decorView
        screens.tap(slip, R.id.frameAddToJalvedor, 1000)
        println("P1 " + screens.context.getSharedPreferences("globalValue", 0).getString("selectedParley", null)?.length)
        home.requireActivity().onBackPressedDispatcher.onBackPressed()
        screens.settle(3000)
        println("P2 " + home.navController.currentDestination)
        (screen(home) as com.v9.app.ui.product.main.SportsProductFragment).viewModel.loadEvents(102)
        screens.settle(3000)
        val second = screen(home) as SoccerSportDetailsFragment
        println("P5 " + second.eventId + " " + screens.texts(second.view))
        println("P5b " + screens.context.getSharedPreferences("globalValue", 0).getString("selectedParley", null)?.length)
        screens.tap(second.view, R.id.clAwayMarketBetType1, 3000)
        println("P6 " + screens.context.getSharedPreferences("globalValue", 0).getString("selectedParley", null)?.length)
        println("P6b " + second.binding!!.oddsLayout.visibility)
        screens.touch(second.binding!!.oddsLayout); screens.settle(3000)
        val parlay = second.parlayJalveDor.dialog!!.window!!.decorView
        println("P7 " + screens.texts(parlay))
        val row = second.parlayJalveDor.binding.rvBetKeyboards.getChildAt(0)
        println("P8 " + (row != null) + " " + screens.texts(row))
        screens.tap(row, "1", 300)
        screens.tap(row, "0", 300)
        println("P9 " + screens.texts(parlay))
        screens.tap(parlay, R.id.clPlaceBet, 3000)
        println("BAL " + screens.server.balance("lou"))
        for (f in second.childFragmentManager.fragments) println("FRAG " + f + " " + ((f as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.let { screens.texts(it) }))
    }

    private fun screen(home: com.v9.app.ui.home.HomeFragment) = home.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment

    private fun pickEvent(home: com.v9.app.ui.home.HomeFragment, index: Int): SoccerSportDetailsFragment {
        val lobby = screen(home) as com.n8.sbk.view.sportbook.SportBookLobbyFragment
        val leagues = lobby.binding!!.bannerList!!
        println("P3 " + screens.texts(leagues))
        val events = leagues.getChildAt(0).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvLeagueEvents)
        if (events.visibility != android.view.View.VISIBLE || events.childCount == 0) screens.tap(leagues.getChildAt(0), R.id.clLeagueHeader)
        println("P4 " + screens.texts(events))
        events.getChildAt(index).performClick()
        screens.settle(3000)
        return screen(home) as SoccerSportDetailsFragment
    }
}
