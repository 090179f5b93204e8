/*
 * Signs in, takes the network away and opens ActiveSessionFragment, then waits for the no-network
 * sheet to appear. Once the network is back and the app has returned to the foreground, it waits
 * for the sheet to go. sheet() looks for the one FragmentHostBottomSheet whose content is
 * NoNetworkFragment. singleOrNull gives null both when none is shown and when more than one is.
 */
package com.v9.app.common.ui

import app.common.base.FragmentHostBottomSheet
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.common.ui.nonetwork.NoNetworkFragment
import com.v9.app.ui.account.AppScreens
import com.v9.app.ui.activesession.ActiveSessionFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A screen's request without a network shows the no-network sheet; back online, it closes when the app returns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class NoNetworkFragmentTest {
    @get:Rule
    val app = AppScreens()

    private fun sheet() = app.activity.supportFragmentManager.fragments
        .filterIsInstance<FragmentHostBottomSheet>().singleOrNull { it.contentFragment is NoNetworkFragment }

    @Test
    fun theNoNetworkSheetComesAndGoesWithTheNetwork() {
        app.signIn("sam0001", "secret19")
        app.online(false)
        app.open(ActiveSessionFragment(), R.id.activeSessionFragment)
        app.waitUntil { sheet() != null }
        app.online(true)
        app.returnToApp()
        app.waitUntil { sheet() == null }
    }
}
