package com.v9.app

import android.view.View
import app.banking.PaymentMethodSelectionFragment
import com.n8.sbk.view.sportbook.SbkScreens
import com.selvenia.v9.R
import com.v9.app.ui.banking.BankingMainFragment
import com.v9.app.ui.deposit.DepositFragment
import com.v9.app.ui.home.HomeFragment
import com.v9.app.ui.login.LoginFragment
import com.v9.app.ui.signup.SignupFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The screens MainActivity's home hosts open through the app's navigation graph (res/xml/home_navigation.xml): a
 * method picked on the banking page opens its deposit form, a guest's product on the sports page opens the login
 * screen and its sign-up link the sign-up screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class HomeNavigationTest {
    @get:Rule
    val screens = SbkScreens()

    /** MainActivity starts and its splash reaches the home screen. */
    private fun start(): MainActivity {
        screens.server.putFile("/CDN/brand_site/app/android/2.1.011/cf.json", "{\"version\":\"2.1.011\"}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (i in 0 until 100) if (!activity.splashCompleted) screens.settle(200)
        assertTrue(activity.splashCompleted)
        return activity
    }

    private fun HomeFragment.shown() = childFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun aMethodPickedOnTheBankingPageOpensItsDepositForm() {
        screens.server.addMember("dora", "secret1", 500.0)
        runBlocking { GlobalContext.get().get<app.member.LoginUseCase>().invoke("dora", "secret1") }
        val activity = start()
        activity.binding.pager.currentItem = 0
        val banking = activity.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
        val methods = (banking.shown() as BankingMainFragment).childFragmentManager.fragments.first() as PaymentMethodSelectionFragment<*>
        for (i in 0 until 50) if (methods.methodSection.itemCount < 2) screens.settle(200)
        val list = methods.binding!!.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(methods.adapter.getAdapterPosition(methods.methodSection.getItem(0)))!!.itemView.performClick()
        screens.settle()

        assertEquals(R.id.depositFragment, banking.navController.currentDestination!!.id)
        assertTrue(banking.shown() is DepositFragment)
    }

    @Test
    fun theMysteryPacketsGoOpensTheCampaignsPage() {
        val assets = listOf("claimed-label", "floating-bg", "go-button", "grab_yours", "min", "mini-icon", "more_details",
            "next_schedule", "number-bg", "ongoing", "packs_up_for_grab", "remaining", "sec", "starting_in", "claimed", "ended",
            "not_eligible", "go").joinToString(",") { "\"$it\":\"$it\"" } +
            ",\"go_background_color\":\"#FFAA00\",\"webviewUrl\":\"https://cdn.example/mystery/index.html\""
        screens.server.putFile("/CDN/brand_site/app/mystery_packet/config.json", """{"apiCountUrl":"","apiUrl":"","currentVersion":"1",
            "timer_1":60000,"timer_2":60000,"timer_3":60000,"assets-en-gb":{$assets},"assets-th-th":{$assets},"assets-vi-vn":{$assets}}""")
        screens.server.addCampaign(1, 60, 100)
        val home = start().getHomeFragment()!!
        screens.settle(3000)
        val go = home.binding!!.campaignBinding.clGo
        assertEquals(View.VISIBLE, go.visibility)

        screens.touch(go)
        screens.settle()
        assertEquals(R.id.webViewFragment, home.navController.currentDestination!!.id)
        assertEquals("https://cdn.example/mystery/index.html", home.navController.currentBackStackEntry!!.arguments!!.getString("url"))
    }

    @Test
    fun aGuestsSportsProductOpensTheLoginAndItsSignUp() {
        screens.operator("products", """{"product":1000,"productName":"SABA"}""")
        val home = start().getHomeFragment()!!
        screens.settle(3000)
        screens.tap(home.shown()!!.view, "SABA Sports", 3000)
        assertEquals(R.id.loginFragment, home.navController.currentDestination!!.id)
        val login = home.shown() as LoginFragment

        screens.touch(login.binding!!.tvSignUp)
        screens.settle()
        assertEquals(R.id.signUpFragment, home.navController.currentDestination!!.id)
        assertTrue(home.shown() is SignupFragment)
    }
}
