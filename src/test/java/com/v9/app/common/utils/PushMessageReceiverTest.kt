/*
 * Runs PushMessageReceiver as a service with an intent shaped like a push, carrying
 * notification.title, notification.body and data extras. What NotificationManager posted is then
 * read through its Robolectric shadow. Each notification's content intent is unwrapped with
 * shadowOf to reach the saved Intent, which must target MainActivity and carry the push's data.
 * Two pushes in a row must keep their own data, and a push with no title must post nothing.
 */
package com.v9.app.common.utils

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.v9.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push with a title becomes a notification that opens MainActivity with the push's "data"; a data-only push is not shown. */
@RunWith(RobolectricTestRunner::class)
class PushMessageReceiverTest {
    private val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

    private fun deliver(intent: Intent) =
        Robolectric.buildService(PushMessageReceiver::class.java, intent).create().startCommand(0, 1)

    @Test fun aPushWithATitleIsShownAndOpensTheApp() {
        deliver(Intent().putExtra("notification.title", "Goal").putExtra("notification.body", "1-0").putExtra("data", "match:7"))

        // single() also asserts that exactly one notification was posted for this push.
        val shown = notifications.allNotifications.single()
        assertEquals("Goal", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("1-0", shown.extras.getString(Notification.EXTRA_TEXT))
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertEquals("match:7", opens.getStringExtra("data"))
    }

    @Test fun twoPushesEachOpenTheAppWithTheirOwnData() {
        deliver(Intent().putExtra("notification.title", "Goal").putExtra("data", "match:7"))
        Thread.sleep(5)
        deliver(Intent().putExtra("notification.title", "Goal").putExtra("data", "match:8"))

        // Comparing as a set checks that each notification's intent kept its own data, rather than
        // both carrying the later value.
        val opened = notifications.allNotifications.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("data") }
        assertEquals(setOf("match:7", "match:8"), opened.toSet())
    }

    @Test fun aDataOnlyPushIsNotShown() {
        deliver(Intent().putExtra("data", "match:7"))

        assertTrue(notifications.allNotifications.isEmpty())
    }
}
