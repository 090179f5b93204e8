/*
 * Robolectric tests of a mail thread. Each test seeds a thread with writeToMember, whose result is
 * the thread id, builds an InboxOutboxDraft around that id and opens MailDetailsFragment with it.
 * The tests then reply, pull to reload or open an attached image, and each waits until the rows in
 * rvMessages, or the preview, show the expected result.
 */
package com.v9.app.ui.messages

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mail.ImagePreviewDialog
import app.mail.MailDetailsFragmentArgs
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.domain.entity.message.InboxOutboxDraft
import com.v9.app.ui.account.AppScreens
import com.n8.sbk.view.sportbook.SbkScreens
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class MailDetailsFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun aMemberReadsAMailAndReplies() {
        app.signIn("jack001", "secret10")
        val thread = app.server.writeToMember("jack001", null, "Welcome", "Hello from customer service")
        // The draft carries the thread id and the same subject and body the backend holds; the
        // other fields are left false, null or empty.
        val mail = InboxOutboxDraft(false, false, null, thread, null, 1, "Welcome", "Hello from customer service", "", null)
        val binding = app.open(MailDetailsFragment(), R.id.mailDetailsFragment, MailDetailsFragmentArgs(mail, true).toBundle()).binding!!
        val list = binding.rvMessages
        app.waitUntil { app.rows(list).any { "Hello from customer service" in app.texts(it) } }
        // The text is set straight on the input, and the idle that follows lets the screen react
        // before the send tap.
        binding.etMsgInput.setText("Thanks, got it")
        app.idle()
        // a finger on the send button, where it shows
        SbkScreens.finger(binding.ivSend, binding.root.rootView)
        app.waitUntil { app.rows(list).any { "Thanks, got it" in app.texts(it) } }
    }

    @Test
    fun aPullAtTheEndOfTheMessagesReloadsThem() {
        app.signIn("kim001", "secret12")
        val thread = app.server.writeToMember("kim001", null, "Hours", "We are open every day")
        val mail = InboxOutboxDraft(false, false, null, thread, null, 1, "Hours", "We are open every day", "", null)
        val screen = app.open(MailDetailsFragment(), R.id.mailDetailsFragment, MailDetailsFragmentArgs(mail, true).toBundle())
        val list = screen.binding!!.rvMessages
        app.waitUntil { app.rows(list).any { "We are open every day" in app.texts(it) } }
        assertTrue(app.texts(screen.requireView()).none { "SmartRefreshLayout" in it })

        // customer service writes again; pulled up at the newest message, the thread reloads and the pull ends
        for (message in listOf("Holidays too", "Nights too")) {
            // Passing the thread id adds the message to the existing thread, where the first
            // call's null started a new one.
            app.server.writeToMember("kim001", thread, "Hours", message)
            // A swipe of -300 on the list is the pull made at the newest end.
            SbkScreens.swipe(list, -300)
            app.waitUntil { app.rows(list).any { message in app.texts(it) } }
            // One second of main looper time lets delayed work run before the refresh layout is
            // checked to be at rest.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // The binding is read again on each pass and not kept from before the loop.
            assertTrue(SbkScreens.atRest(screen.binding!!.srlMessages))
        }
    }

    @Test
    fun anImageOfTheMailOpensInFullAndATapClosesIt() {
        app.signIn("jill001", "secret11")
        val thread = app.server.writeToMember("jill001", null, "Your receipt", "We got it")
        // Seeds a message in the same thread with one attachment, photo.png.
        app.operator("mail", """{"loginName":"jill001","messageThreadId":"$thread","messageContent":"See the photo",
            "messageAttachmentFile":[{"fileName":"photo.png"}]}""")
        val mail = InboxOutboxDraft(false, false, null, thread, null, 1, "Your receipt", "We got it", "", null)
        val screen = app.open(MailDetailsFragment(), R.id.mailDetailsFragment, MailDetailsFragmentArgs(mail, true).toBundle())
        app.waitUntil { app.rows(screen.binding!!.rvMessages).any { "See the photo" in app.texts(it) } }
        // The attachment list sits inside the row whose text is See the photo.
        val images = app.row(screen.binding!!.rvMessages, "See the photo").findViewById<RecyclerView>(R.id.rvCSAttachment)
        SbkScreens.finger(app.rows(images)[0].findViewById<View>(R.id.ivAttached), screen.requireView())

        // single() requires exactly one preview dialog on the activity.
        val preview = app.activity.supportFragmentManager.fragments.filterIsInstance<ImagePreviewDialog>().single()
        // The preview's url ends with the attachment's file name.
        assertTrue(preview.url.endsWith("/photo.png"))
        // The preview lives in its own dialog window, so that window's decor view is the finger's
        // frame; after the tap the dialog must no longer be added.
        SbkScreens.finger(preview.binding!!.iconView, preview.requireDialog().window!!.decorView)
        assertFalse(preview.isAdded)
    }
}
