/*
 * Signs the same member in twice against the backend that AppScreens points the app at, then opens
 * the active-session list. It logs the other session out from its row and expects the list to drop
 * from two rows to one.
 */
package com.v9.app.ui.activesession

import android.content.DialogInterface
import android.view.View
import com.n8.sbk.view.sportbook.SbkScreens
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.account.AppScreens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class ActiveSessionFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun aMemberLogsAnotherDeviceOut() {
        app.signIn("gina001", "secret7")              // the other device's session
        assertEquals(true, app.takesPassword("gina001", "secret7"))   // this device's
        val screen = app.open(ActiveSessionFragment(), R.id.activeSessionFragment)
        val list = screen.binding!!.recyclerView
        app.waitUntil { app.rows(list).size == 2 }
        // Exactly one row shows the logout control; single throws if none or several do, which
        // picks out the other device's row.
        val other = app.rows(list).map { it.findViewById<View>(R.id.tvLogoutDevice) }.single { it.visibility == View.VISIBLE }
        SbkScreens.finger(other)
        app.answerAlert(DialogInterface.BUTTON_POSITIVE)
        app.waitUntil { app.rows(list).size == 1 }
    }
}
