/*
 * One Robolectric test opens the game list on featured casino games through the SbkScreens rule,
 * applies a game-type filter on the filter screen, and checks that the list narrows. game builds
 * each game's JSON, and games reads the game names back out of the list's Groupie adapter in
 * adapter order. The host's screen changes as navigation goes to the filter and back, so the
 * current fragment is read from host.screen at each step.
 */
package com.v9.app.ui.product

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.product.item.GameItem
import com.n8.sbk.view.sportbook.SbkScreens
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.domain.type.CasinoGameFilterType
import com.v9.app.domain.type.GameListType
import com.v9.app.ui.product.gamelist.GameListFilterFragment
import com.v9.app.ui.product.gamelist.GameListFragment
import com.xwray.groupie.GroupAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The game list's filter screen as the list opens it (a filter chip navigates to gameListFilterFragment). */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class GameListFilterScreenTest {
    @get:Rule
    val screens = SbkScreens()

    /**
     * The id also serves as the ranking and the icon path. gameType is the key, and gameTypeName
     * is the label the filter screen must show.
     */
    private fun game(id: Int, name: String, type: String, typeName: String) = """{"gameId":$id,"gameName":"$name",
        "productCategory":"Slot","ranking":$id,"isFeatured":true,"gameIconURL":"https://cdn.example/$id.png",
        "gameType":"$type","gameTypeName":"$typeName"}"""

    private fun games(list: RecyclerView): List<String> {
        val adapter = list.adapter as GroupAdapter<*>
        // Adapter items that are not GameItem are skipped by mapNotNull, so only game names are
        // returned.
        return (0 until adapter.itemCount).mapNotNull { (adapter.getItem(it) as? GameItem)?.product?.gameName }
    }

    @Test
    fun aGameTypeAppliedInTheFilterScreenNarrowsTheList() {
        // Both games go under product 12 with different game types, so the filter has two types to
        // offer.
        screens.server.addGame(12, "Slots", game(7, "Lucky 7", "video", "Video Slots"))
        screens.server.addGame(12, "Slots", game(8, "Gold Rush", "table", "Table Games"))
        val args = Bundle().apply { putParcelable("gameListType", GameListType.CasinoLobbyGame(CasinoGameFilterType.FEATUREDGAMES)) }
        // The pair registers the filter destination id with its fragment class, so the chip's
        // navigation can be hosted.
        val host = screens.open(GameListFragment::class.java, args, R.id.gameListFilterFragment to GameListFilterFragment::class.java)
        val list = host.screen as GameListFragment
        assertEquals(listOf("Lucky 7", "Gold Rush"), games(list.binding!!.rvGames))

        // Tapping the chip labelled Game type moves the host to the filter fragment.
        screens.tap(list.binding!!.gameFilter, "Game type")
        val filter = host.screen as GameListFilterFragment
        assertTrue(screens.texts(filter.view).containsAll(listOf("Video Slots", "Table Games")))
        screens.tap(filter.view, "Table Games")
        // Apply must return to the list, which the next assertion checks before the games are
        // read.
        screens.tap(filter.view, R.id.btnApply)

        assertTrue(host.screen is GameListFragment)
        // Only Gold Rush remains because its type is table while Lucky 7's is video.
        assertEquals(listOf("Gold Rush"), games((host.screen as GameListFragment).binding!!.rvGames))
    }
}

