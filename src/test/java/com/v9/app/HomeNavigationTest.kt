package com.v9.app

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import app.repository.AuthRepository
import com.quanetix.chat.api.model.KFPushMessage
import com.v9.app.domain.entity.Member
import app.banking.PaymentMethodSelectionFragment
import app.withdrawal.WithdrawalMethodFragment
import com.n8.sbk.view.sportbook.SbkScreens
import com.selvenia.v9.R
import com.v9.app.ui.banking.BankingMainFragment
import com.v9.app.ui.deposit.DepositFragment
import com.v9.app.ui.home.HomeFragment
import com.v9.app.ui.jalroto.JalroToFragment
import com.v9.app.ui.memberprofile.ProfileFragment
import app.statement.ui.JalroToTransactionItem
import com.xwray.groupie.Item
import com.v9.app.ui.login.LoginFragment
import com.v9.app.ui.product.gamelist.GameListFilterFragment
import com.v9.app.ui.product.gamelist.GameListFragment
import com.v9.app.ui.promotion.PromotionDetailFragment
import com.v9.app.ui.product.main.SportsProductFragment
import com.v9.app.data.services.model.response.sports.SportLiveMatchResponse
import app.popup.SportLobbyPipManager
import com.v9.app.ui.signup.SignupFragment
import app.ui.support.HeroBannerPopup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The screens MainActivity's home hosts open through the app's navigation graph (res/xml/home_navigation.xml): a
 * method picked on the banking page opens its deposit form, its withdrawal tab lists the withdrawal methods, a guest's product on the sports page opens the login
 * screen and its sign-up link the sign-up screen, the bottom navigation's casino and more lobbies list the operator's
 * games (a finger on the bottom navigation's items), each lobby shows its own announcement, the hero banner shows at the
 * start until its close button, a lobby's promotion is claimed; a member who logs in (or signs up) there stays logged
 * in, through language changes too; a chat push shows the customer-service badge; a finger on the home bar's wallet
 * opens the banking page, on its close button leaves a game; the live match player starts hidden and shows for a live match opened; each pull on
 * the member's profile and statement summary reloads them and ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class HomeNavigationTest {
    @get:Rule
    val screens = SbkScreens()

    private fun start(): MainActivity = screens.startApp()

    private fun HomeFragment.shown() = childFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment

    /** The banking page beside home, opened, with the methods it lists (the member's secured call). */
    private fun bankingMethods(activity: MainActivity): PaymentMethodSelectionFragment<*> {
        activity.binding.pager.currentItem = 0
        val banking = activity.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
        val methods = (banking.shown() as BankingMainFragment).childFragmentManager.fragments.first() as PaymentMethodSelectionFragment<*>
        for (i in 0 until 50) if (methods.methodSection.itemCount < 2) screens.settle(200)
        return methods
    }

    @Test
    fun aMethodPickedOnTheBankingPageOpensItsDepositForm() {
        signIn("dora")
        val activity = start()
        val methods = bankingMethods(activity)
        val banking = activity.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
        assertEquals("Banking", banking.appBarBinding!!.tvTitle.text.toString())
        // a finger on the first method, where its row (a plain placeholder for its image) shows
        val row = methods.binding!!.recyclerView.findViewHolderForAdapterPosition(methods.adapter.getAdapterPosition(methods.methodSection.getItem(0)))!!
        screens.tapWhereShown(row.itemView, activity.window.decorView)

        assertEquals(R.id.depositFragment, banking.navController.currentDestination!!.id)
        assertTrue(banking.shown() is DepositFragment)
    }

    @Test
    fun theBankingPagesWithdrawalTabListsItsMethodsByATap() {
        signIn("dora")
        val banking = bankingMethods(start()).parentFragment as BankingMainFragment
        assertEquals("Withdraw", banking.binding!!.tabLayout.getTabAt(1)!!.text)
        // a finger on the second tab, where it shows
        SbkScreens.swipe(banking.binding!!.tabLayout.getTabAt(1)!!.view)
        screens.settle()
        val methods = banking.childFragmentManager.fragments.filterIsInstance<WithdrawalMethodFragment>().single()
        for (i in 0 until 50) if (methods.methodSection.itemCount < 1) screens.settle(200)
        assertEquals(1, methods.methodSection.itemCount)
        assertTrue(methods.binding!!.recyclerView.childCount > 0)
    }

    @Test
    fun aMemberWhoLogsInFromHomeStaysLoggedIn() {
        screens.server.addMember("alice01", "Secret123", 500.0)
        val activity = start()
        val home = activity.getHomeFragment()!!
        val member = GlobalContext.get().get<AuthRepository>().member
        val published = ArrayList<Member?>()
        member.observeForever { published.add(it) }
        // a guest's home asks for no member (nothing signs the guest out again and again)
        screens.settle(3000)
        assertEquals(listOf<Member?>(null), published)
        // the guest's login button stands beside the page's title, not over it
        assertTrue(home.binding!!.btnLoginSignup!!.right <= home.appBarBinding!!.tvTitle.left)

        screens.logIn(home, "alice01", "Secret123")
        assertEquals(R.id.profileFragment, home.navController.currentDestination!!.id)
        // the member stays, and the screens' member reloads have ended
        published.clear()
        screens.settle()
        assertEquals(listOf<Member?>(), published)
        assertEquals("alice01", member.value?.memberName)
        assertTrue(bankingMethods(activity).methodSection.itemCount >= 2)
        // and a deposit goes through (DepositTest fills the form)
        deposit()
        assertEquals(600.0, screens.server.balance("alice01"), 0.0)
    }

    @Test
    fun aChatPushShowsTheCustomerServiceBadge() {
        val home = start().getHomeFragment()!!
        val badge = home.appBarBinding!!.ivCsBagde
        assertFalse(badge.isVisible)
        screens.context.sendBroadcast(Intent("kf_unreadCountBrocast").putExtra("messageObj", KFPushMessage()))
        screens.settle(200)
        assertTrue(badge.isVisible)
    }

    @Test
    fun aFingerOnTheHomeBarsWalletOpensTheBankingPage() {
        val activity = start()
        val home = activity.getHomeFragment()!!
        screens.settle(3000)
        screens.tapWhereShown(home.appBarBinding!!.btnWallet, home.requireView().rootView)
        assertEquals(0, activity.binding.pager.currentItem)
    }

    @Test
    fun theLiveMatchPlayerStartsHiddenAndShowsForALiveMatchOpenedOnTheSportsPage() {
        signIn("dora")
        val activity = start()
        // the home's and the banking page's players
        val homes = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>()
        assertEquals(listOf(false, false), homes.map { it.binding!!.sportLobbyPipBinding.root.isVisible })
        // as a live match's card asks it
        val match = SportLiveMatchResponse(7, null, "Premier", "45'", 0, "", "Lions", 2, "", "Tigers", 1, false, null, 0, 2, null, 4)
        val home = activity.getHomeFragment()!!
        try {
            (home.shown() as SportsProductFragment).viewModel.sendLiveMatchUpdate(match, false)
            screens.settle(1000)
            assertTrue(home.binding!!.sportLobbyPipBinding.root.isVisible)
        } finally {
            SportLobbyPipManager.stopPip()
        }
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
        // a member who deposited during the campaign takes part: the home shows its banner
        signIn("dora")
        deposit()
        val home = start().getHomeFragment()!!
        screens.settle(3000)
        val go = home.binding!!.campaignBinding.clGo
        assertEquals(View.VISIBLE, go.visibility)

        screens.tapWhereShown(go, home.requireView().rootView)
        assertEquals(R.id.webViewFragment, home.navController.currentDestination!!.id)
        assertEquals("https://cdn.example/mystery/index.html", home.navController.currentBackStackEntry!!.arguments!!.getString("url"))
    }

    @Test
    fun aGuestsSportsProductOpensTheLoginAndItsSignUpKeepsTheNewMember() {
        screens.operator("products", """{"product":1000,"productName":"SABA"}""")
        val home = start().getHomeFragment()!!
        screens.settle(3000)
        screens.tapWhereShown(home.shown()!!.requireView(), "SABA Sports", 3000)
        assertEquals(R.id.loginFragment, home.navController.currentDestination!!.id)
        val login = home.shown() as LoginFragment

        screens.tapWhereShown(login.binding!!.tvSignUp, login.requireView())
        assertEquals(R.id.signUpFragment, home.navController.currentDestination!!.id)
        val signup = (home.shown() as SignupFragment).binding!!

        // the new member signs up, is logged in and stays so
        // typed a key at a time, as the form checks each change
        for (i in 1..7) signup.etUserName.setInputText("carol01".substring(0, i), true)
        for (i in 1..7) signup.etPassword.setInputText("secret3".substring(0, i), true)
        signup.ivRadioTnc.performClick()
        screens.settle(500)
        screens.touch(signup.btnSubmit)
        screens.settle(3000)
        assertEquals(R.id.profileFragment, home.navController.currentDestination!!.id)
        assertEquals("carol01", GlobalContext.get().get<AuthRepository>().member.value?.memberName)
    }

    @Test
    fun aMemberWhoChangesTheLanguageTwiceStaysSignedIn() {
        screens.server.addMember("lin01", "Secret123", 500.0)
        var home = start().getHomeFragment()!!
        screens.settle(3000)   // the guest's token check after the splash
        screens.logIn(home, "lin01", "Secret123")
        for (language in listOf(R.string.language_vietnam, R.string.language_english)) {
            home.pick(R.id.profileFragment)
            val profile = home.shown() as ProfileFragment
            val list = profile.binding!!.recyclerView
            list.scrollToPosition(profile.adapter.itemCount - 1)
            screens.settle(500)
            // the profile footer's language opens its list; a finger on another language recreates the app in it
            screens.tapWhereShown(list.findViewById(R.id.tvLanguage))
            list.scrollBy(0, list.height)
            val row = ArrayList<View>().also { list.findViewsWithText(it, profile.getString(language), View.FIND_VIEWS_WITH_TEXT) }.single()
            screens.tapWhereShown(row, millis = 3000)
            home = screens.started.get().getHomeFragment()!!
        }
        assertTrue(screens.started.get().mainViewModel.isLoggedIn())
        assertEquals("lin01", GlobalContext.get().get<AuthRepository>().member.value?.memberName)
        assertEquals("500.00", home.appBarBinding!!.tvBalanceAmount.text.toString())
    }

    /** The signed-in member's profile, from the bottom navigation. */
    private fun profile(): Pair<HomeFragment, ProfileFragment> {
        val home = start().getHomeFragment()!!
        screens.settle(3000)
        home.pick(R.id.profileFragment)
        return home to home.shown() as ProfileFragment
    }

    @Test
    fun eachPullReloadsTheProfileAndEnds() {
        signIn("hal")
        val profile = profile().second
        val layout = profile.binding!!.refreshLayout
        // a bet paid from the balance elsewhere shows once the member pulls the profile down
        for ((stake, balance) in listOf(23 to "477.00", 77 to "400.00")) {
            screens.operator("bets", """{"loginName":"hal","productCategoryId":1,"productId":1000,"stake":$stake}""")
            SbkScreens.swipe(layout, 300)
            screens.settle(2000)
            assertTrue(screens.texts(profile.view).contains(balance))
            assertTrue(SbkScreens.atRest(layout))
        }
    }

    @Test
    fun eachPullReloadsTheStatementSummaryAndEnds() {
        signIn("sam")
        deposit()
        val (home, profile) = profile()
        val list = profile.binding!!.recyclerView
        list.scrollToPosition(profile.adapter.getAdapterPosition(profile.statementHolder))
        screens.settle(500)
        screens.tapWhereShown(list.findViewById(R.id.tvStatement))
        val summary = home.shown() as JalroToFragment
        val layout = summary.binding!!.refreshLayout
        val shown = { item: Item<*> -> screens.texts(summary.binding!!.recyclerView.findViewHolderForAdapterPosition(summary.adapter.getAdapterPosition(item))!!.itemView) }
        val headers = { listOf(summary.transactionRowOne, summary.transactionRowTwo).map { shown(it.getItem(0)) } }
        val before = headers()
        // deposits made meanwhile count once the member pulls the summary down; the headers keep their texts
        for (count in 2..3) {
            deposit()
            SbkScreens.swipe(layout, 300)
            screens.settle(2000)
            assertEquals(count, (summary.transactionRowOne.getItem(1) as JalroToTransactionItem).count)
            assertTrue(shown(summary.transactionRowOne.getItem(1)).containsAll(listOf("($count)", "${count}00.00")))
            assertEquals(before, headers())
            assertTrue(SbkScreens.atRest(layout))
        }
    }

    /** A finger on the bottom navigation's item [id] (it shows its word) opens its page, whose view is returned once its lists have loaded. */
    private fun HomeFragment.pick(id: Int): View? {
        val item = binding!!.navView.findViewById<View>(id)
        assertTrue(screens.texts(item).isNotEmpty())
        screens.tapWhereShown(item, requireView().rootView, 3000)
        assertEquals(id, navController.currentDestination!!.id)
        return shown()!!.view
    }

    /** The signed-in member's deposit of 100 (DepositTest fills the form). */
    private fun deposit() {
        val method = com.v9.app.data.services.model.response.PaymentMethod(1, "Payment option 1", "", 10.0, 1000000.0, null, currency = "VND")
        runBlocking { GlobalContext.get().get<deposit.DepositSubmitter>().submitDeposit(method, 100.0, null, null) }
    }

    private fun signIn(name: String) = runBlocking {
        screens.server.addMember(name, "secret1", 500.0)
        GlobalContext.get().get<app.member.LoginUseCase>().invoke(name, "secret1")
    }

    private fun lobbiesListTheOperatorsGames(): HomeFragment {
        screens.server.addGame(4000, "MG", screens.game(7, "Lucky 7", "\"isFeatured\":true"))
        screens.server.addGame(5000, "TC", screens.game(8, "Lotto 8", "\"isHot\":true", "Lottery"))
        val home = start().getHomeFragment()!!
        screens.settle(3000)
        assertTrue(screens.games(home.pick(R.id.casinoProductFragment)).contains("Lucky 7"))
        assertEquals(listOf("Lotto 8"), screens.games(home.pick(R.id.moreProductFragment)))
        return home
    }

    @Test
    fun aGuestsCasinoAndMoreLobbiesListTheOperatorsGames() {
        lobbiesListTheOperatorsGames()
    }

    @Test
    fun aMembersCasinoAndMoreLobbiesListTheOperatorsGames() {
        signIn("dora")
        val home = lobbiesListTheOperatorsGames()
        // the member's other pages, then back to the More lobby
        for (id in listOf(R.id.sportsProductFragment, R.id.messagesMainFragment, R.id.profileFragment, R.id.moreProductFragment)) home.pick(id)
        // a finger on the lobby game's star, over its card, makes it a favourite: the home bar's favourites list it
        screens.tapWhereShown(home.shown()!!.requireView().findViewById(R.id.ivFavoriteBg), home.requireView().rootView)
        screens.tapWhereShown(home.appBarBinding!!.btnFavorite, home.requireView().rootView, 3000)
        assertEquals(listOf("Lotto 8"), screens.games(home.shown()!!.view))
    }

    @Test
    fun aMemberLeavesAGameByTheBarsCloseButtonAndSeesTheBalanceReloaded() {
        screens.server.addGame(4000, "MG", screens.game(7, "Lucky 7", "\"isFeatured\":true"))
        signIn("dora")
        val home = start().getHomeFragment()!!
        screens.settle(3000)
        screens.tap(home.pick(R.id.casinoProductFragment), R.id.cvContent, 3000)
        assertEquals(R.id.webViewFragment, home.navController.currentDestination!!.id)
        // a bet the game paid from the balance
        screens.operator("bets", """{"loginName":"dora","productCategoryId":1,"productId":4000,"stake":23}""")
        screens.settle()
        val balance = home.appBarBinding!!.tvBalanceAmount
        assertEquals("500.00", balance.text.toString())

        screens.tapWhereShown(home.appBarBinding!!.ivClose, home.requireView().rootView)
        assertEquals(R.id.casinoProductFragment, home.navController.currentDestination!!.id)
        assertEquals("477.00", balance.text.toString())
    }

    @Test
    fun theCasinoLobbysMoreLinkOpensTheGameListWhoseFilterAppliesAndResets() {
        screens.server.addGame(12, "Slots", screens.game(7, "Lucky 7", "\"isFeatured\":true"))
        screens.server.addGame(12, "Slots", screens.game(8, "Gold Rush", "\"isFeatured\":true").replace("video", "table").replace("Video Slots", "Table Games"))
        val home = start().getHomeFragment()!!
        screens.settle(3000)
        val lobby = home.pick(R.id.casinoProductFragment)!!
        // the featured games' section row (its list has the game filter)
        val featured = ArrayList<View>().also { lobby.findViewsWithText(it, "Featured Games", View.FIND_VIEWS_WITH_TEXT) }.first()
        screens.tapWhereShown(SbkScreens.rowOf(featured).findViewById(R.id.tvMore), millis = 3000)
        val games = { screens.games((home.shown() as GameListFragment).binding!!.rvGames) }
        assertEquals(listOf("Lucky 7", "Gold Rush"), games())

        // a chip of the list opens the filter screen; a finger on its buttons under the options
        fun filter(): GameListFilterFragment {
            screens.tap((home.shown() as GameListFragment).binding!!.gameFilter, "Game type")
            return home.shown() as GameListFilterFragment
        }
        var filter = filter()
        screens.tap(filter.view, "Table Games")
        screens.tapWhereShown(filter.binding!!.firstButton, filter.requireView())
        assertEquals(listOf("Gold Rush"), games())
        filter = filter()
        screens.tapWhereShown(filter.binding!!.secondButton, filter.requireView())
        screens.tapWhereShown(filter.binding!!.firstButton, filter.requireView())
        assertEquals(listOf("Lucky 7", "Gold Rush"), games())
    }

    @Test
    fun eachLobbyShowsItsOwnAnnouncement() {
        for ((page, message) in listOf(2 to "Sports news", 4 to "Casino news", 8 to "More news")) {
            screens.operator("announcements", """{"message":"$message","type":1,"page":$page}""")
        }
        // to a guest, as to a member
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
        // only its close button dismisses it
        val popup = HeroBannerPopup.popupWindow!!.contentView
        screens.tapWhereShown(popup.findViewById(R.id.ivClose), popup.rootView)
        assertNull(HeroBannerPopup.popupWindow)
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

        screens.tapWhereShown(details.binding!!.btnClaim, home.requireView().rootView, 3000)
        assertEquals(details.getString(R.string.promotion_text_claimed), details.binding!!.btnClaim.text.toString())
    }
}
