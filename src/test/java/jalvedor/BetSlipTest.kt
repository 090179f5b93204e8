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

    private fun openMatch(id: Int): SoccerSportDetailsFragment {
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
        return home.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as SoccerSportDetailsFragment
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
        val details = openMatch(101)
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
}
