/*
 * Robolectric tests of the profile screen, whose content is a RecyclerView. Rows are reached
 * through app.rows and read through app.texts. Each test signs a member in or seeds the backend,
 * opens ProfileFragment and waits until the rows carry what it needs. It then acts with a finger
 * and waits for an alert, a repository change or a new destination in app.at. Only rows on screen
 * are bound, so tests scroll the list before looking for a row lower down.
 */
package com.v9.app.ui.memberprofile

import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
import android.view.View
import app.repository.AuthRepository
import com.n8.sbk.view.sportbook.SbkScreens
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.account.AppScreens
import app.promotion.GetPromotionCategoryListUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class ProfileFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun theProfileShowsTheMemberWhoLogsOut() {
        app.signIn("fred001", "secret6", 123.0)
        val list = app.open(ProfileFragment(), R.id.profileFragment).binding!!.recyclerView
        // The rows must show the login name and the amount passed to signIn, formatted with two
        // decimals as 123.00.
        app.waitUntil { app.rows(list).flatMap(app::texts).containsAll(listOf("fred001", "123.00")) }

        // The logout row is the last one; scrolling there binds it so findViewById can find it.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val logout = app.rows(list).firstNotNullOf { it.findViewById<View>(R.id.ivLogout) }
        SbkScreens.finger(logout)
        assertEquals("Do you want to log out?", app.alert)
        // On this alert, BUTTON_NEGATIVE carries Yes, so that is the button that confirms the log
        // out.
        assertEquals("Yes", app.alertButton(DialogInterface.BUTTON_NEGATIVE))
        app.answerAlert(DialogInterface.BUTTON_NEGATIVE)
        // After log out the repository loses the member, the name leaves the rows and no visible
        // logout icon remains.
        app.waitUntil { app.koin.get<AuthRepository>().member.value == null }
        app.waitUntil { "fred001" !in app.rows(list).flatMap(app::texts) }
        assertTrue(app.rows(list).none { it.findViewById<View>(R.id.ivLogout)?.visibility == View.VISIBLE })
    }

    @Test
    fun theProfileShowsTheGuestWhoLogsInAsTheMember() {
        val list = app.open(ProfileFragment(), R.id.profileFragment).binding!!.recyclerView
        // The guest profile counts as bound once a row holds tvAccountIDProfile.
        app.waitUntil { app.rows(list).any { it.findViewById<View>(R.id.tvAccountIDProfile) != null } }

        app.signIn("fred001", "secret6", 123.0)
        // The scroll sits inside the polled block, so each try looks at the top rows, where the
        // name appears.
        app.waitUntil { list.scrollToPosition(0); "fred001" in app.rows(list).flatMap(app::texts) }
    }

    @Test
    fun aMemberNewToTheDeviceIsOfferedBiometricLoginThatNeedsAFingerprintOrFace() {
        // a device with no fingerprint or face set up
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        // The member is added straight to the backend and not through signIn, so the app holds no
        // earlier state for this member.
        app.operator("members", """{"loginName":"gwen001","password":"secret8","balance":0,"currencyCode":"VND","email":"gwen@example.com"}""")
        assertTrue(app.takesPassword("gwen001", "secret8"))
        // The assertion right after open expects the offer alert to be showing already, with no
        // wait.
        app.open(ProfileFragment(), R.id.profileFragment)
        assertEquals("Log in faster with your fingerprint or face instead of your password.", app.alert)
        assertEquals("Don't allow", app.alertButton(DialogInterface.BUTTON_NEGATIVE))
        // Allowing leads to a second alert, because the shadow above reports that the device
        // cannot authenticate.
        app.answerAlert(DialogInterface.BUTTON_POSITIVE)
        assertEquals("No fingerprint or face is set up on this device. Add one in the device settings first.", app.alert)
    }

    @Test
    fun theProfileOfAMemberWithNoOrdersShowsThePromotions() {
        app.server.addPromotion("P1", "Welcome", 50.0, "VND")
        app.signIn("gina001", "secret7", 20.0)
        // the promotion categories as the home's lobby loads them
        runBlocking { app.koin.get<GetPromotionCategoryListUseCase>().getPromotionCategories() }
        val profile = app.open(ProfileFragment(), R.id.profileFragment)
        val list = profile.binding!!.recyclerView
        // Waits for the name to show and for viewModel.state to turn false.
        app.waitUntil { app.rows(list).flatMap(app::texts).contains("gina001") && !profile.viewModel.state.value }
        // menuHolder's adapter must hold exactly one item.
        assertEquals(1, profile.menuHolder.adapter.itemCount)
        // no pending withdrawal and no promotion notice: neither block nor its numbers show
        val texts = app.rows(list).flatMap(app::texts)
        // The texts are the failure message, so a failing run prints every row's text.
        assertTrue(texts.toString(), texts.none { "pending withdrawal" in it || "Show all" in it })
    }

    @Test
    fun aPromotionNotificationListsOnTheProfileUntilItsRemovalMarksItRead() {
        // Seeds an announcement with type 2 and page 0, which the test expects to be listed on the
        // profile.
        app.operator("announcements", """{"message":"Double your first deposit","type":2,"page":0}""")
        app.signIn("pia001", "secret6", 10.0)
        val list = app.open(ProfileFragment(), R.id.profileFragment).binding!!.recyclerView
        app.waitUntil { "Double your first deposit" in app.rows(list).flatMap(app::texts) }

        // a finger on its remove button sends its read status; the stand-in lists it no more
        SbkScreens.finger(app.row(list, "Double your first deposit").findViewById(R.id.ivRemove))
        app.waitUntil { "Double your first deposit" !in app.rows(list).flatMap(app::texts) }
    }

    @Test
    fun aFingerOnTheStatementsCashOutCountOpensTheBetsToCashOut() {
        app.signIn("ida001", "secret7", 20.0)
        val list = app.open(ProfileFragment(), R.id.profileFragment).binding!!.recyclerView
        // the row shows its counts once they have loaded
        app.waitUntil { app.rows(list).any { (it.findViewById<View>(R.id.clCashOut)?.height ?: 0) > 0 } }
        SbkScreens.finger(app.rows(list).firstNotNullOf { it.findViewById<View>(R.id.clCashOut) })
        app.waitUntil { app.at == R.id.sdUnSettledProductTransactionFragment }
    }

    @Test
    fun aFingerOnARowsHeaderOpensItsPage() {
        // no promotion yet: the promotions row still shows its header
        app.signIn("hal001", "secret7", 20.0)
        // Each pair is a row's header view and the destination its tap must reach. The profile is
        // opened again on each pass, so every tap starts from the profile.
        for ((title, page) in listOf(R.id.tvPromotion to R.id.promotionFragment, R.id.tvReferFriend to R.id.referAFriendFragment,
                R.id.tvStatement to R.id.statementsSummaryFragment)) {
            val list = app.open(ProfileFragment(), R.id.profileFragment).binding!!.recyclerView
            // the row shows once the profile has loaded, the list scrolled down to it as a finger does
            app.waitUntil { app.rows(list).any { it.findViewById<View>(title) != null }.also { if (!it) list.scrollBy(0, list.height / 2) } }
            SbkScreens.finger(app.rows(list).firstNotNullOf { it.findViewById<View>(title) })
            app.waitUntil { app.at == page }
        }
    }
}
