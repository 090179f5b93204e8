/*
 * One Robolectric test checks that a notification read on the messages screen is still read after
 * the screen is left and opened again. An operator call puts an announcement on the backend first.
 * openNotifications opens the screen and returns that notification's row, and the tvUnreadCount
 * badge tells read from unread.
 */
package com.v9.app.ui.messages

import android.view.View
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.account.AppScreens
import com.n8.sbk.view.sportbook.SbkScreens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The messages screen's first page: the member's notifications; one read there is read on the backend once left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class NotificationsTest {
    @get:Rule
    val app = AppScreens()

    /**
     * Each call opens a new messages screen and waits for the row, so the final wait re-runs this
     * whole lookup on every retry.
     */
    private fun openNotifications(): View {
        val screen = app.open(MessagesMainFragment(), R.id.messagesMainFragment, android.os.Bundle())
        app.waitUntil { screen.messagesFragment?.binding != null }
        val list = screen.messagesFragment!!.binding!!.rvNotifications
        // the notification's row (a type-1 notification also shows as the page's announcement card)
        app.waitUntil { app.rows(list).any { "Upkeep tonight" in app.texts(it) && it.findViewById<View>(R.id.tvUnreadCount) != null } }
        return app.rows(list).first { "Upkeep tonight" in app.texts(it) && it.findViewById<View>(R.id.tvUnreadCount) != null }
    }

    @Test
    fun aNotificationReadStaysRead() {
        app.signIn("lena001", "secret12")
        app.operator("announcements", """{"message":"Upkeep tonight","type":1,"page":0}""")
        val row = openNotifications()
        // The badge is visible before any tap, so the final wait proves a change rather than a
        // default.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvUnreadCount).visibility)
        SbkScreens.finger(row, app.activity.window.decorView)
        // The only fragment hosted by the activity is left here. The read state reaches the
        // backend only at this point, so skipping this step would leave the badge visible when the
        // screen is opened again.
        app.leave(app.activity.supportFragmentManager.fragments.single())
        // Every retry reopens the screen and finds the row again, so the condition sees freshly
        // loaded data rather than the old row.
        app.waitUntil { openNotifications().findViewById<View>(R.id.tvUnreadCount).visibility != View.VISIBLE }
    }
}
