package com.v9.app.ui.memberprofile

import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.account.AppScreens
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class ChangePasswordFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun aMemberChangesThePassword() {
        app.signIn("dave001", "secret4")
        val screen = app.open(ChangePasswordFragment(), R.id.changePasswordFragment)
        val binding = screen.binding!!
        app.type(binding.thirdInput, "secret4")
        app.type(binding.firstInput, "newpass5")
        app.type(binding.secondInput, "newpass5")
        screen.onRightButtonClicked()   // the app bar's Save
        app.waitUntil { app.alert == screen.getString(R.string.alert_update_password_success_desc) }
        assertTrue(app.takesPassword("dave001", "newpass5"))
    }
}
