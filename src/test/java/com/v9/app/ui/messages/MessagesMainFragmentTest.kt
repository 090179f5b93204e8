/*
 * Robolectric tests drive the messages screen through the AppScreens rule. A member is signed in
 * and the rule's backend is given its data before the screen opens with a navToInbox flag in its
 * arguments. The test then waits for child fragment bindings and list rows. Finally a simulated
 * finger on a mail row or on a tab checks the navigation or the pager's current page.
 */
package com.v9.app.ui.messages

import app.mail.InboxFragment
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

@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class MessagesMainFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun aMemberOpensAMailFromTheInbox() {
        app.signIn("ivy0001", "secret9")
        app.server.writeToMember("ivy0001", null, "Welcome", "Hello from customer service")
        // The first test sets the flag to true and then reads the notificationsFragment child's
        // mail list. The second test passes false and reaches page 1 through the tab instead.
        val args = android.os.Bundle().apply { putBoolean("navToInbox", true) }
        val screen = app.open(MessagesMainFragment(), R.id.messagesMainFragment, args)
        // The !! reads below would throw while the child fragment's binding is still null, so they
        // run only after this wait.
        app.waitUntil { screen.notificationsFragment?.binding != null }
        val list = screen.notificationsFragment!!.binding!!.rvMail
        // Mail rows appear only after loading, and the row must show the subject text before it
        // can be found and tapped.
        app.waitUntil { app.rows(list).any { "Welcome" in app.texts(it) } }
        SbkScreens.finger(app.row(list, "Welcome"), screen.requireView())
        app.idle()
        // app.at is compared with a navigation destination id, so this passes only if the tap
        // navigated to the mail details.
        assertEquals(R.id.mailDetailsFragment, app.at)
    }

    @Test
    fun aFingerOnTheInboxTabOpensTheInbox() {
        app.signIn("ivy0002", "secret9")
        val screen = app.open(MessagesMainFragment(), R.id.messagesMainFragment, android.os.Bundle().apply { putBoolean("navToInbox", false) })
        // Tab index 1 is the second tab, and the pager must follow the tap to item 1.
        SbkScreens.swipe(screen.binding!!.tabLayout.getTabAt(1)!!.view)
        assertEquals(1, screen.binding!!.pager.currentItem)
    }
}
