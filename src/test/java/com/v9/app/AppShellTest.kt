/*
 * Drives MainActivity end to end through the SbkScreens rule, which holds the server, the context,
 * the controller of the started activity and settle for letting work finish. Tests prepare server
 * state, start the app, then act through links, pushes, operator changes or taps, and wait with
 * settle or polling loops. Pushes are run through PushMessageReceiver, and the posted
 * notification's intent is fed back with newIntent. Sheet tests change the operator's state and
 * then call returnToApp, so the app sees the change on its way back to the foreground.
 */
package com.v9.app

import android.app.NotificationManager
import android.content.Intent
import app.promotion.detail.PromotionDetailFragmentArgs
import app.settings.NotificationPreferenceAlt
import com.google.firebase.messaging.FirebaseMessaging
import com.n8.sbk.view.sportbook.SbkScreens
import com.selvenia.v9.R
import com.v9.app.common.ui.forbidden.LocationForbiddenFragment
import com.v9.app.common.ui.maintenance.MaintenanceFragment
import com.v9.app.common.utils.PushMessageReceiver
import com.v9.app.domain.type.Product
import com.v9.app.ui.home.HomeFragment
import com.v9.app.ui.promotion.PromotionDetailFragment
import com.v9.app.ui.tutorial.TutorialFragment
import app.tutorial.IsShowTutorialUseCase
import com.v9.app.domain.type.TutorialPageType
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app around its screens, from MainActivity against the backend stand-in: links and pushes that open a promotion
 * (a guest's link too),
 * the push token, the maintenance and forbidden-location sheets and the tutorial.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class AppShellTest {
    /**
     * The rule gives each test its own server, context and started-activity controller.
     */
    @get:Rule
    val screens = SbkScreens()

    /**
     * Creates the push service and starts it once with the same "data" JSON that a launch link
     * carries.
     */
    private fun push(title: String, data: String) =
        Robolectric.buildService(PushMessageReceiver::class.java, Intent().putExtra("notification.title", title).putExtra("data", data))
            .create().startCommand(0, 1)

    private fun HomeFragment.openedPromotion(): String? {
        // Up to 50 waits of 200 ms, about ten seconds. Once the promotion screen is current, the
        // remaining rounds do nothing.
        for (i in 0 until 50) if (navController.currentDestination?.id != R.id.promotionDetailFragment) screens.settle(200)
        if (navController.currentDestination?.id != R.id.promotionDetailFragment) return null
        // Reads the promotion id from the navigation arguments of the current back-stack entry.
        return PromotionDetailFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).promotion.promotionId
    }

    /** The member leaves the app and comes back to it. */
    private fun returnToApp() {
        // Runs the full background-and-return lifecycle on the started activity, then lets the
        // resulting work finish.
        screens.started.pause().stop().restart().start().resume()
        screens.settle()
    }

    @Test
    fun aPromotionLinkAtTheStartAndAPromotionPushOpenThePromotion() {
        // Signs in before the app starts, so it opens as a member.
        screens.signInToSportsbook("pia", "secret31", 100.0)
        screens.server.addPromotion("P7", "Seven", 70.0, "VND")
        val link = """{"event":"promotion","value":"P7"}"""
        // The launch intent carries the promotion under the same "data" key that a push uses.
        val home = screens.startApp(Intent(screens.context, MainActivity::class.java).putExtra("data", link)).getHomeFragment()!!
        assertEquals("P7", home.openedPromotion())

        // Goes back home first, so the second check has to see the push navigate again rather than
        // the earlier screen.
        home.navController.popBackStack()
        screens.settle()
        push("A new offer", link)
        // The notification just posted is the last one. Its content intent is delivered to the
        // running activity as a tap would deliver it.
        val shown = shadowOf(screens.context.getSystemService(NotificationManager::class.java)).allNotifications.last()
        screens.started.newIntent(shadowOf(shown.contentIntent).savedIntent)
        assertEquals("P7", home.openedPromotion())
    }

    /**
     * No member is signed in here, so the link opens as a guest.
     */
    @Test
    fun aGuestsPromotionLinkOpensThePromotionsDetails() {
        screens.server.addPromotion("P7", "Seven", 70.0, "VND")
        val link = """{"event":"promotion","value":"P7"}"""
        val home = screens.startApp(Intent(screens.context, MainActivity::class.java).putExtra("data", link)).getHomeFragment()!!
        assertEquals("P7", home.openedPromotion())
        screens.settle()
        // The detail screen sits two levels down: inside the home's navigation host, as its
        // primary navigation fragment.
        val details = home.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as PromotionDetailFragment
        // its name, and the claim that takes the guest to the login
        val shown = screens.texts(details.view)
        // The message prints everything that was on screen if the check fails.
        assertTrue(shown.toString(), shown.containsAll(listOf("Seven", details.getString(R.string.promotion_text_join_promotion))))
    }

    @Test
    fun aPromotionPushAfterALoginOnTheLoginScreenOpensThePromotionTheLobbyLoads() {
        // Only added on the server; the login happens on screen after start.
        screens.server.addMember("alice01", "Secret123", 500.0)
        screens.server.addPromotion("P7", "Seven", 70.0, "VND")
        val home = screens.startApp().getHomeFragment()!!
        screens.logIn(home, "alice01", "Secret123")
        // the login drops the guest's promotions; the sports lobby loads the member's
        home.binding!!.navView.selectedItemId = R.id.sportsProductFragment
        // Gives the member's lobby requests time to finish before the push arrives.
        screens.settle(3000)

        push("A new offer", """{"event":"promotion","value":"P7"}""")
        val shown = shadowOf(screens.context.getSystemService(NotificationManager::class.java)).allNotifications.last()
        // Delivered to the same activity instance that handled the login.
        screens.started.newIntent(shadowOf(shown.contentIntent).savedIntent)
        assertEquals("P7", home.openedPromotion())
    }

    @Test
    fun theMembersPushTokenReachesTheBackendAndFollowsANewToken() {
        // the member has notifications on (the settings' switch; off until then)
        GlobalContext.get().get<NotificationPreferenceAlt>().setEnabled(true)
        screens.server.addMember("rex", "secret33", 0.0)
        // Logs in through the use case directly, with no screen. This login is what sends the
        // device token.
        runBlocking { GlobalContext.get().get<app.member.LoginUseCase>().invoke("rex", "secret33") }
        // The server must hold exactly the token FirebaseMessaging reports.
        assertEquals(FirebaseMessaging.getInstance().token.result, screens.server.deviceToken("rex"))

        // the push service hands the app a new token
        FirebaseMessaging.getInstance().deleteToken()
        // After the delete, asking again yields a new token.
        val fresh = FirebaseMessaging.getInstance().token.result
        // Calls onNewToken on a fresh service instance, as the push service would.
        Robolectric.buildService(PushMessageReceiver::class.java).create().get().onNewToken(fresh)
        // The upload completes asynchronously, so this polls for up to about ten seconds.
        for (i in 0 until 50) if (screens.server.deviceToken("rex") != fresh) screens.settle(200)
        assertEquals(fresh, screens.server.deviceToken("rex"))
    }

    @Test
    fun theImSportsbookInMaintenanceShowsTheMaintenanceSheet() {
        screens.signInToSportsbook("ivy", "secret32", 100.0)
        val activity = screens.startApp()
        // Opens the IM sportsbook product before any maintenance is reported.
        activity.getHomeFragment()!!.launchImVelderio(null)
        screens.settle(3000)
        // Puts that same product, found by its id, into maintenance on the operator side.
        screens.operator("products", """{"product":${Product.IMVelderioNative.productId},"productName":"IM","isMaintenance":true}""")
        returnToApp()
        // single() fails both when no sheet shows and when more than one does.
        val sheet = screens.sheets(activity).filterIsInstance<MaintenanceFragment>().single()
        assertTrue(screens.texts(sheet.view).containsAll(listOf(sheet.getString(R.string.title_maintenance), sheet.getString(R.string.maintenance_description))))
    }

    @Test
    fun maintenanceReportedOnEachReturnKeepsOneSheetWithItsWindow() {
        screens.signInToSportsbook("max", "secret36", 100.0)
        val activity = screens.startApp()
        // Days 2 to 4, one return each. single() checks sheets do not pile up, and the text must
        // show the newest window, for example "03 Jan - 03 Jan".
        for (day in 2..4) {
            // "0${day}" builds dates such as 2030-01-02, which works because the days stay single
            // digits.
            screens.operator("maintenance", """{"maintenance":true,"type":"Scheduled","startTime":"2030-01-0${day}T04:00:00","endTime":"2030-01-0${day}T06:00:00"}""")
            returnToApp()
            val sheet = screens.sheets(activity).filterIsInstance<MaintenanceFragment>().single()
            val shown = screens.texts(sheet.view)
            assertTrue(shown.toString(), shown.contains("0$day Jan - 0$day Jan"))
        }
    }

    @Test
    fun aForbiddenLocationShowsItsSheet() {
        screens.signInToSportsbook("fay", "secret34", 100.0)
        val activity = screens.startApp()
        screens.operator("forbidden", """{"forbidden":true}""")
        returnToApp()
        val sheet = screens.sheets(activity).filterIsInstance<LocationForbiddenFragment>().single()
        val shown = screens.texts(sheet.view)
        assertTrue(shown.toString(), shown.containsAll(listOf(sheet.getString(R.string.code_forbidden_access_title), sheet.getString(R.string.code_forbidden_access_desc))))
        // The forbidden sheet must not show the maintenance title, so the two sheets cannot be
        // confused.
        assertTrue(shown.toString(), sheet.getString(R.string.title_maintenance) !in shown)
    }

    @Test
    fun aMemberSkipsTheTutorialShownAfterTheLogin() {
        screens.server.addMember("sam01", "Secret123", 0.0)
        val activity = screens.startApp()
        screens.logIn(activity.getHomeFragment()!!, "sam01", "Secret123")
        // The tutorial appears as a sheet once the login on screen completes.
        val tutorial = screens.sheets(activity).filterIsInstance<TutorialFragment>().single()
        // Skip, on the test's small screen too
        screens.tapWhereShown(tutorial.binding!!.textView, tutorial.requireView().rootView)
        assertTrue(screens.sheets(activity).none { it is TutorialFragment })
        // After Skip, the Sport tutorial is no longer due, so the skip must have been stored.
        assertFalse(GlobalContext.get().get<IsShowTutorialUseCase>().shouldShowTutorial(TutorialPageType.Sport))
    }

    @Test
    fun theSportTutorialPagesAndCloses() {
        // Signed in before start, so the tutorial shows at launch with no login on screen.
        screens.signInToSportsbook("tom", "secret35", 100.0)
        val activity = screens.startApp()
        val tutorial = screens.sheets(activity).filterIsInstance<TutorialFragment>().single()
        assertTrue(screens.texts(tutorial.view).contains(tutorial.getString(R.string.tutorial_skip)))
        // a page a tap (taps within 500 ms count once); the second page is the last
        screens.touch(tutorial.requireView())
        // Waits 10 ms past the 500 ms window in real time, so the next touch is not swallowed as a
        // repeat.
        Thread.sleep(510)
        assertEquals(1, tutorial.pageIndex)
        // After the first page turn the sheet is still showing.
        assertTrue(screens.sheets(activity).contains(tutorial))
        screens.touch(tutorial.requireView())
        screens.settle()
        // A touch on the last page closes the tutorial.
        assertTrue(screens.sheets(activity).none { it is TutorialFragment })
    }
}
