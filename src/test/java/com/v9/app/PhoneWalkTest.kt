package com.v9.app

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.n8.sbk.view.sportbook.SbkScreens
import com.selvenia.v9.R
import com.v9.app.ui.home.HomeFragment
import com.v9.app.ui.login.LoginFragment
import app.ui.support.HeroBannerPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The ways in from the app's start on a phone of 360 x 740 dp, drawn as a device draws them: the start's hero banner
 * closes, the bottom navigation's tabs (the messages tab a member's), the wallet's banking page, the guest's login form
 * and its sign-in, a lobby's game and the bar's close each take a finger where they show, and the touch reaches them
 * (each step's screen follows). On each screen passed, every control has a size and lies in the window, or in a list
 * or scroll view that scrolls to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class, qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneWalkTest {
    @get:Rule
    val screens = SbkScreens()

    @Test
    fun aFingerReachesEachWayInFromTheStartOnAPhone() {
        screens.server.addMember("walker1", "Secret123", 500.0)
        screens.server.addGame(4000, "MG", screens.game(7, "Lucky 7", "\"isFeatured\":true"))
        screens.server.addGame(5000, "TC", screens.game(8, "Lotto 8", "\"isHot\":true", "Lottery"))
        screens.operator("herobanners", """{"bannerlist":[{"version":"1","bannerName":"Summer","bannerUrl":"https://cdn.example/summer.png",
            "duration":5,"actionId":0,"actionExtras":{}}]}""")
        val activity = screens.startApp()
        val home = activity.getHomeFragment()!!
        val window = activity.window.decorView
        // the start's hero banner: its close
        val banner = HeroBannerPopup.popupWindow!!.contentView
        finger(banner.findViewById(R.id.ivClose), banner.rootView)
        assertFalse(HeroBannerPopup.popupWindow?.isShowing == true)
        screens.settle(3000)
        // the guest's tabs of the bottom navigation
        for (id in listOf(R.id.moreProductFragment, R.id.profileFragment, R.id.casinoProductFragment)) {
            finger(home.binding!!.navView.findViewById(id), window, 3000)
            assertEquals(id, home.navController.currentDestination!!.id)
        }
        finger(home.binding!!.navView.findViewById(R.id.sportsProductFragment), window, 3000)
        // the bar's wallet shows the banking page beside home
        finger(home.appBarBinding!!.btnWallet, window)
        assertEquals(0, activity.binding.pager.currentItem)
        activity.binding.pager.currentItem = 1
        screens.settle()
        // the guest's login form, and the member signed in by its button
        finger(home.binding!!.btnLoginSignup!!, window)
        val login = (home.currentNavigationFragment as LoginFragment).binding!!
        for (view in listOf(login.etUserIDEmail, login.etPassword, login.tvForgotPassword, login.tvSignUp)) shown(view, window)
        login.etUserIDEmail.setInputText("walker1", false)
        login.etPassword.setInputText("Secret123", false)
        screens.settle(500)
        finger(login.btnLogIn, window, 3000)
        assertEquals(R.id.profileFragment, home.navController.currentDestination!!.id)
        // the member's messages tab
        finger(home.binding!!.navView.findViewById(R.id.messagesMainFragment), window, 3000)
        assertEquals(R.id.messagesMainFragment, home.navController.currentDestination!!.id)
        // a game of the casino lobby, opened and left by the bar's close
        finger(home.binding!!.navView.findViewById(R.id.casinoProductFragment), window, 3000)
        finger(home.shown().findViewById(R.id.cvContent), window, 3000)
        assertEquals(R.id.webViewFragment, home.navController.currentDestination!!.id)
        finger(home.appBarBinding!!.ivClose, window)
        assertEquals(R.id.casinoProductFragment, home.navController.currentDestination!!.id)
    }

    private fun HomeFragment.shown(): View = currentNavigationFragment!!.requireView()

    private fun name(view: View) = if (view.id == View.NO_ID) view.javaClass.simpleName else screens.context.resources.getResourceEntryName(view.id)

    /** [view] shows with a size, whole in the window [root]. */
    private fun shown(view: View, root: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val where = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
        assertTrue("${name(view)} is not shown", view.isShown)
        assertTrue("${name(view)} has no size: $where", view.width > 0 && view.height > 0)
        assertTrue("${name(view)} is not whole in the window: $where", Rect(0, 0, root.width, root.height).contains(where))
    }

    /** Each control [root] shows (a view that takes a click) has a size, and lies whole in the window unless a list or scroll view it sits in scrolls to it. */
    private fun controls(root: View) {
        fun walk(view: View, scrolls: Boolean) {
            if (view.visibility != View.VISIBLE) return
            if (view.isClickable) {
                assertTrue("${name(view)} has no size (${view.width}x${view.height})", view.width > 0 && view.height > 0)
                if (!scrolls) shown(view, root)
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) {
                walk(view.getChildAt(i), scrolls || view is RecyclerView || view is ScrollView || view is NestedScrollView)
            }
        }
        walk(root, false)
    }

    /** A finger where [view] shows in the window [root], after which the screen runs for [millis]. */
    private fun finger(view: View, root: View, millis: Long = 2000) {
        controls(root)
        shown(view, root)
        SbkScreens.finger(view, root)
        screens.settle(millis)
    }
}
