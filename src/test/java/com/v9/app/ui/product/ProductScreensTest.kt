/*
 * Robolectric tests open the casino lobby, a featured game list, the favourites and the sports
 * product screen through the SbkScreens rule, after its backend is given games, members or
 * products. signIn logs a member in through the AuthRepository from Koin and stores the SSO token,
 * so screens opened afterwards act for that member; a test that skips it acts as a guest. card
 * finds a game's row in a list, and tapWhereShown taps one of its views. The host then switches to
 * the game web page, whose last loaded URL and headers the Robolectric WebView shadow exposes.
 */
package com.v9.app.ui.product

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.product.item.GameItem
import app.member.GetMemberUseCase
import app.popup.PreferencesStore
import app.repository.AuthRepository
import com.n8.sbk.view.sportbook.SbkScreens
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.member.MemberLoginRequest
import com.v9.app.data.services.model.response.member.MemberLoginResponse
import com.v9.app.domain.type.CasinoGameFilterType
import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.ProductGroupType
import com.v9.app.ui.product.favorite.FavoriteGameListFragment
import com.v9.app.ui.product.gamelist.GameListFragment
import com.v9.app.ui.product.main.CasinoProductFragment
import com.v9.app.ui.product.main.SportsProductFragment
import com.v9.app.ui.webview.EltaTixFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.xwray.groupie.GroupAdapter

/** The product screens as the app opens them: the casino lobby, a game list, the favourites, and a game's web page; a finger taps a card's views where they show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class ProductScreensTest {
    @get:Rule
    val screens = SbkScreens()

    private fun featured() = Bundle().apply { putParcelable("gameListType", GameListType.CasinoLobbyGame(CasinoGameFilterType.FEATUREDGAMES)) }

    /** The list's row of the game [name] (its card, star and play-for-fun control). */
    private fun card(list: RecyclerView, name: String): View {
        // The lookup finds the adapter position whose GameItem carries the name, then the view
        // holder bound there. first throws if no game matches, and the !! fails if that row is not
        // laid out.
        val adapter = list.adapter as GroupAdapter<*>
        val at = (0 until adapter.itemCount).first { (adapter.getItem(it) as? GameItem)?.product?.gameName == name }
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    private fun signIn(name: String, password: String): String = runBlocking {
        // The member gets a balance of 50.0, the value the balance check in the game test expects.
        screens.server.addMember(name, password, 50.0)
        val koin = GlobalContext.get()
        // The login goes straight to the repository without any login screen, and runBlocking
        // waits for the result.
        val login = koin.get<AuthRepository>().login(MemberLoginRequest("bb", password, name))
        // A failed login makes the cast throw, so the test fails at sign-in rather than later.
        val token = (login as ApiResult.Success<MemberLoginResponse>).data!!.ssoToken!!
        // The stored token is the one the game page must send as its ssoToken header.
        koin.get<PreferencesStore>().setSsoToken(token)
        token
    }

    @Test
    fun casinoLobbyShowsTheOperatorsGamesInTheirSections() {
        // Lucky 7 is flagged featured and Gold Rush jackpot, so each lands in a different lobby
        // section.
        screens.server.addGame(12, "Slots", screens.game(7, "Lucky 7", "\"isFeatured\":true"))
        screens.server.addGame(12, "Slots", screens.game(8, "Gold Rush", "\"isJackpot\":true"))
        val casino = screens.host(CasinoProductFragment())

        assertTrue(screens.texts(casino.view).containsAll(listOf("Featured Games", "Jackpot Games")))
        // The names are compared as a set, so their order across sections does not matter.
        assertEquals(setOf("Lucky 7", "Gold Rush"), screens.games(casino.view).toSet())
    }

    @Test
    fun aGameOfAListOpensInTheGameWebPageWithTheMembersSession() {
        screens.server.addGame(12, "Slots", screens.game(7, "Lucky 7", "\"isFeatured\":true"))
        val token = signIn("lou", "secret21")
        // Registering the web view destination lets a card tap navigate to EltaTixFragment inside
        // the same host.
        val host = screens.open(GameListFragment::class.java, featured(), R.id.webViewFragment to EltaTixFragment::class.java)
        val list = (host.screen as GameListFragment).binding!!.rvGames
        assertEquals(listOf("Lucky 7"), screens.games(list))
        // the list takes the page's width, a card its column's
        val card = card(list, "Lucky 7").findViewById<View>(R.id.cvContent)
        assertEquals(host.screen!!.requireView().width, list.width)
        // With the list as wide as the page, a card wider than a third of it rules out three or
        // more columns. For example, a list 1080 pixels wide needs a card wider than 360.
        assertTrue(card.width > list.width / 3)

        screens.tapWhereShown(card)
        val web = shadowOf((host.screen as EltaTixFragment).binding!!.webView)
        // The launch URL carries product 12, game 7 and the member's login name.
        assertEquals("https://games.example/launch?product=12&game=7&player=lou", web.lastLoadedUrl)
        // The session goes in the ssoToken request header, which must equal the token signIn
        // stored.
        assertEquals(token, web.lastAdditionalHttpHeaders["ssoToken"])

        // leaving the game page publishes the member's balance fetched again (the game may have changed it)
        val member = GlobalContext.get().get<AuthRepository>().member
        // observeForever delivers the current value as soon as it attaches, so the first recorded
        // balance is the 50.0 from this fetch.
        runBlocking { GlobalContext.get().get<GetMemberUseCase>().getMember() }
        val balances = ArrayList<Double?>()
        member.observeForever { balances.add(it?.accountBalance) }
        (host.screen as EltaTixFragment).popToBackStack()
        // settle lets the refetch caused by leaving the page finish, and its published value
        // becomes the second entry.
        screens.settle()
        // There are two entries, the value present at attach and the one published after leaving,
        // and both are 50.0 because the backend balance did not change.
        assertEquals(listOf(50.0, 50.0), balances)
    }

    @Test
    fun aGuestPlaysASlotOfAListForFun() {
        // Product 4000 supports play for fun, and without signIn the member is a guest.
        screens.server.addGame(4000, "MG", screens.game(7, "Lucky 7", "\"isFeatured\":true,\"isSupportPlayForFun\":true"))
        val host = screens.open(GameListFragment::class.java, featured(), R.id.webViewFragment to EltaTixFragment::class.java)
        // The tap goes to the play-for-fun control, not to the card itself.
        screens.tapWhereShown(card((host.screen as GameListFragment).binding!!.rvGames, "Lucky 7").findViewById(R.id.flPlayForFun))
        val web = shadowOf((host.screen as EltaTixFragment).binding!!.webView)
        // A guest's launch URL has a fun flag and no player parameter.
        assertEquals("https://games.example/launch?product=4000&game=7&fun=1", web.lastLoadedUrl)
    }

    @Test
    fun favouritesListTheGameAMembersFingerStarredInAList() {
        screens.server.addGame(12, "Slots", screens.game(7, "Lucky 7", "\"isFeatured\":true"))
        screens.server.addGame(12, "Slots", screens.game(8, "Gold Rush", "\"isFeatured\":true"))
        signIn("lou", "secret21")
        val list = screens.open(GameListFragment::class.java, featured()).screen as GameListFragment
        // Tapping the star background marks Gold Rush as a favourite for the signed-in member.
        screens.tapWhereShown(card(list.binding!!.rvGames, "Gold Rush").findViewById(R.id.ivFavoriteBg))
        val args = Bundle().apply { putSerializable("productGroupType", ProductGroupType.Casino) }
        val favourites = screens.open(FavoriteGameListFragment::class.java, args).screen as FavoriteGameListFragment

        // Only the starred game is listed, not Lucky 7.
        assertEquals(listOf("Gold Rush"), screens.games(favourites.view))
    }

    @Test
    fun aSportsProductOpensInItsWebPage() {
        // Product 1000 is registered, and the screen must list it as a card labelled with its name
        // and Sports.
        screens.operator("products", """{"product":1000,"productName":"SABA"}""")
        signIn("lou", "secret21")
        val host = screens.open(SportsProductFragment::class.java, null, R.id.webViewFragment to EltaTixFragment::class.java)
        assertTrue(screens.texts(host.screen!!.view).contains("SABA Sports"))

        screens.tap(host.screen!!.view, "SABA Sports", 3000)
        val web = shadowOf((host.screen as EltaTixFragment).binding!!.webView)
        // The sports launch URL has the product and the player but no game id.
        assertEquals("https://games.example/launch?product=1000&player=lou", web.lastLoadedUrl)
    }
}
