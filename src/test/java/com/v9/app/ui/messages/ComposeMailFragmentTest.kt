/*
 * One Robolectric test writes a mail to customer service. It opens ComposeMailFragment with an
 * empty argument and picks the deposit category from the picker that a finger on the category
 * field opens. It types a subject and a two line message, waits for the send button to be enabled
 * and taps it. It then checks that the app has moved to home and reads the mail the backend stored
 * for the member.
 */
package com.v9.app.ui.messages

import com.selvenia.v9.R
import app.compose.ComposeMailFragmentArgs
import com.v9.app.V9App
import com.v9.app.ui.account.AppScreens
import com.n8.sbk.view.sportbook.SbkScreens
import com.v9.app.ui.messages.compose.ComposeMailFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class ComposeMailFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun aMemberWritesToCustomerService() {
        app.signIn("kate001", "secret11")
        val screen = app.open(ComposeMailFragment(), R.id.composeMailFragment, ComposeMailFragmentArgs("").toBundle())
        val binding = screen.binding!!
        SbkScreens.finger(binding.etCategory.binding!!.etInput, binding.root)   // a finger on the field focuses it and opens the picker
        // The picker row is found by its deposit string, as shown to the member.
        SbkScreens.finger(app.row(binding.categoryPickerView.binding.rvList, screen.getString(R.string.deposit)), binding.root)
        // The subject is typed only after the pick, so it does not depend on the picker's focus.
        app.type(binding.etSubject, "Deposit")
        app.type(binding.etMessage, "Where is my deposit?\nIt was sent.")
        assertEquals(2, binding.etMessage.binding!!.etInput.lineCount)   // the message keeps its lines as typed
        app.waitUntil { binding.ivSend.isEnabled }
        SbkScreens.finger(binding.ivSend, binding.root)
        app.waitUntil { app.at == R.id.homeFragment }
        // The backend holds exactly one mail for the member: a string that begins with 2, then the
        // subject and the message, with the newline kept.
        assertEquals(listOf("2:Deposit:Where is my deposit?\nIt was sent."), app.server.mailsOf("kate001"))
    }
}
