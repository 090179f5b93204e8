package com.v9.app

import android.view.View
import app.banking.PaymentMethodSelectionFragment
import com.n8.sbk.view.sportbook.SbkScreens
import com.selvenia.v9.R
import com.v9.app.ui.banking.BankingMainFragment
import com.v9.app.ui.deposit.DepositFragment
import com.v9.app.ui.home.HomeFragment
import com.v9.app.ui.login.LoginFragment
import com.v9.app.ui.promotion.PromotionDetailFragment
import com.v9.app.ui.signup.SignupFragment
import app.ui.support.HeroBannerPopup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The screens MainActivity's home hosts open through the app's navigation graph (res/xml/home_navigation.xml): a
 * method picked on the banking page opens its deposit form, a guest's product on the sports page opens the login
 * screen and its sign-up link the sign-up screen, the bottom navigation's casino and more lobbies list the operator's
 * games, each lobby shows its own announcement, the hero banner shows at the start, a lobby's promotion is claimed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class HomeNavigationTest {
    @get:Rule
    val screens = SbkScreens()

    private fun start(): MainActivity = screens.startApp()

    private fun HomeFragment.shown() = childFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun aMethodPickedOnTheBankingPageOpensItsDepositForm() {
        signIn("dora")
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

    /** The bottom navigation's item [id] opens its page, whose view is returned once its lists have loaded. */
    private fun HomeFragment.pick(id: Int): View? {
        binding!!.navView.selectedItemId = id
        screens.settle(3000)
        assertEquals(id, navController.currentDestination!!.id)
        return shown()!!.view
    }

    private fun signIn(name: String) = runBlocking {
        screens.server.addMember(name, "secret1", 500.0)
        GlobalContext.get().get<app.member.LoginUseCase>().invoke(name, "secret1")
    }

    private fun lobbiesListTheOperatorsGames() {
        screens.server.addGame(4000, "MG", screens.game(7, "Lucky 7", "\"isFeatured\":true"))
        screens.server.addGame(5000, "TC", screens.game(8, "Lotto 8", "\"isHot\":true", "Lottery"))
        val home = start().getHomeFragment()!!
        screens.settle(3000)
        assertTrue(screens.games(home.pick(R.id.casinoProductFragment)).contains("Lucky 7"))
        assertEquals(listOf("Lotto 8"), screens.games(home.pick(R.id.moreProductFragment)))
    }

    @Test
    fun aGuestsCasinoAndMoreLobbiesListTheOperatorsGames() = lobbiesListTheOperatorsGames()

    @Test
    fun aMembersCasinoAndMoreLobbiesListTheOperatorsGames() {
        signIn("dora")
        lobbiesListTheOperatorsGames()
    }

    @Test
    fun eachLobbyShowsItsOwnAnnouncement() {
        for ((page, message) in listOf(2 to "Sports news", 4 to "Casino news", 8 to "More news")) {
            screens.operator("announcements", """{"message":"$message","type":1,"page":$page}""")
        }
        signIn("dora")
        val home = start().getHomeFragment()!!
        screens.settle(3000)
        val news = { view: View? -> screens.texts(view).filter { it.endsWith(" news") } }
        assertEquals(listOf("Sports news"), news(home.shown()!!.view))
        assertEquals(listOf("Casino news"), news(home.pick(R.id.casinoProductFragment)))
        assertEquals(listOf("More news"), news(home.pick(R.id.moreProductFragment)))
    }

    @Test
    fun theOperatorsHeroBannerShowsWhenTheAppStarts() {
        screens.operator("herobanners", """{"bannerlist":[{"version":"1","bannerName":"Summer","bannerUrl":"https://cdn.example/summer.png",
            "duration":5,"actionId":0,"actionExtras":{}}]}""")
        start()
        assertTrue(HeroBannerPopup.popupWindow?.isShowing == true)
        HeroBannerPopup.dismiss()
    }

    @Test
    fun aMemberClaimsAPromotionOfTheSportsLobby() {
        screens.server.addPromotion("P1", "Welcome bonus", 50.0, "VND")
        signIn("dora")
        val home = start().getHomeFragment()!!
        screens.settle(3000)
        screens.tap(home.shown()!!.view, "Welcome bonus", 3000)
        val details = home.shown() as PromotionDetailFragment
        assertTrue(screens.texts(details.view).containsAll(listOf("Welcome bonus", "50 VND")))

        screens.touch(details.binding!!.btnClaim)
        screens.settle(3000)
        assertEquals(details.getString(R.string.promotion_text_claimed), details.binding!!.btnClaim.text.toString())
    }
}
