package com.v9.app.ui.product

import android.os.Bundle
import android.view.View
import app.lobby.UpdateFavouriteUseCase
import app.member.GetMemberUseCase
import app.member.GetSsoTokenUseCase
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
import repository.ProductRepository

/** The product screens as the app opens them: the casino lobby, a game list, the favourites, and a game's web page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class ProductScreensTest {
    @get:Rule
    val screens = SbkScreens()

    private fun signIn(name: String, password: String): String = runBlocking {
        screens.server.addMember(name, password, 50.0)
        val koin = GlobalContext.get()
        val login = koin.get<AuthRepository>().login(MemberLoginRequest("bb", password, name))
        val token = (login as ApiResult.Success<MemberLoginResponse>).data!!.ssoToken!!
        koin.get<PreferencesStore>().setSsoToken(token)
        token
    }

    @Test
    fun casinoLobbyShowsTheOperatorsGamesInTheirSections() {
        screens.server.addGame(12, "Slots", screens.game(7, "Lucky 7", "\"isFeatured\":true"))
        screens.server.addGame(12, "Slots", screens.game(8, "Gold Rush", "\"isJackpot\":true"))
        val casino = screens.host(CasinoProductFragment())

        assertTrue(screens.texts(casino.view).containsAll(listOf("Featured Games", "Jackpot Games")))
        assertEquals(setOf("Lucky 7", "Gold Rush"), screens.games(casino.view).toSet())
    }

    @Test
    fun aGameOfAListOpensInTheGameWebPageWithTheMembersSession() {
        screens.server.addGame(12, "Slots", screens.game(7, "Lucky 7", "\"isFeatured\":true"))
        val token = signIn("lou", "secret21")
        val args = Bundle().apply { putParcelable("gameListType", GameListType.CasinoLobbyGame(CasinoGameFilterType.FEATUREDGAMES)) }
        val host = screens.open(GameListFragment::class.java, args, R.id.webViewFragment to EltaTixFragment::class.java)
        val list = (host.screen as GameListFragment).binding!!.rvGames
        assertEquals(listOf("Lucky 7"), screens.games(list))

        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.cvContent) != null }
        screens.tapWhereShown(row.findViewById(R.id.cvContent))
        val web = shadowOf((host.screen as EltaTixFragment).binding!!.webView)
        assertEquals("https://games.example/launch?product=12&game=7&player=lou", web.lastLoadedUrl)
        assertEquals(token, web.lastAdditionalHttpHeaders["ssoToken"])

        // leaving the game page publishes the member's balance fetched again (the game may have changed it)
        val member = GlobalContext.get().get<AuthRepository>().member
        runBlocking { GlobalContext.get().get<GetMemberUseCase>().getMember() }
        val balances = ArrayList<Double?>()
        member.observeForever { balances.add(it?.accountBalance) }
        (host.screen as EltaTixFragment).popToBackStack()
        screens.settle()
        assertEquals(listOf(50.0, 50.0), balances)
    }

    @Test
    fun aGuestPlaysASlotOfAListForFun() {
        screens.server.addGame(4000, "MG", screens.game(7, "Lucky 7", "\"isFeatured\":true,\"isSupportPlayForFun\":true"))
        val args = Bundle().apply { putParcelable("gameListType", GameListType.CasinoLobbyGame(CasinoGameFilterType.FEATUREDGAMES)) }
        val host = screens.open(GameListFragment::class.java, args, R.id.webViewFragment to EltaTixFragment::class.java)
        val list = (host.screen as GameListFragment).binding!!.rvGames
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.cvContent) != null }
        screens.tap(row, R.id.flPlayForFun)
        val web = shadowOf((host.screen as EltaTixFragment).binding!!.webView)
        assertEquals("https://games.example/launch?product=4000&game=7&fun=1", web.lastLoadedUrl)
    }

    @Test
    fun favouritesListTheMembersFavouriteGames() {
        screens.server.addGame(12, "Slots", screens.game(7, "Lucky 7", "\"isFeatured\":true"))
        screens.server.addGame(12, "Slots", screens.game(8, "Gold Rush", "\"isJackpot\":true"))
        signIn("lou", "secret21")
        val koin = GlobalContext.get()
        runBlocking { UpdateFavouriteUseCase(koin.get<ProductRepository>(), koin.get<GetSsoTokenUseCase>()).updateFavourite(8, 12, true, false) }
        val args = Bundle().apply { putSerializable("productGroupType", ProductGroupType.Casino) }
        val favourites = screens.open(FavoriteGameListFragment::class.java, args).screen as FavoriteGameListFragment

        assertEquals(listOf("Gold Rush"), screens.games(favourites.view))
    }

    @Test
    fun aSportsProductOpensInItsWebPage() {
        screens.operator("products", """{"product":1000,"productName":"SABA"}""")
        signIn("lou", "secret21")
        val host = screens.open(SportsProductFragment::class.java, null, R.id.webViewFragment to EltaTixFragment::class.java)
        assertTrue(screens.texts(host.screen!!.view).contains("SABA Sports"))

        screens.tap(host.screen!!.view, "SABA Sports", 3000)
        val web = shadowOf((host.screen as EltaTixFragment).binding!!.webView)
        assertEquals("https://games.example/launch?product=1000&player=lou", web.lastLoadedUrl)
    }
}
