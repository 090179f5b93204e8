package com.v9.app.ui.messages

import com.selvenia.v9.R
import app.compose.ComposeMailFragmentArgs
import com.v9.app.V9App
import com.v9.app.ui.account.AppScreens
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
        binding.etCategory.binding!!.etInput.requestFocus()   // a tap on the field focuses it and opens the picker
        app.idle()
        app.row(binding.categoryPickerView.binding.rvList, screen.getString(R.string.deposit)).performClick()
        app.type(binding.etSubject, "Deposit")
        app.type(binding.etMessage, "Where is my deposit?")
        app.waitUntil { binding.ivSend.isEnabled }
        binding.ivSend.performClick()
        app.waitUntil { app.at == R.id.homeFragment }
        assertEquals(listOf("2:Deposit:Where is my deposit?"), app.server.mailsOf("kate001"))
    }
}
