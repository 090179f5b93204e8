/*
 * One Robolectric test changes a member's password. It fills the old password into thirdInput,
 * then the new one into firstInput and secondInput, saves through onRightButtonClicked and waits
 * for the success alert. Finally it asks the rule whether the backend now takes the new password.
 */
package com.v9.app.ui.memberprofile

import com.n8.sbk.view.sportbook.SbkScreens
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
        // Each field is focused by a finger before typing, in the order old, new, confirm.
        for ((field, text) in listOf(binding.thirdInput to "secret4", binding.firstInput to "newpass5", binding.secondInput to "newpass5")) {
            SbkScreens.finger(field.binding!!.etInput, binding.root)   // a finger on the field, which takes the focus
            assertTrue(field.binding!!.etInput.hasFocus())
            app.type(field, text)
        }
        // The save handler is called directly; the app bar's view itself is not tapped.
        screen.onRightButtonClicked()   // the app bar's Save
        app.waitUntil { app.alert == screen.getString(R.string.alert_update_password_success_desc) }
        // The check is made against the backend, so the new password must have been stored and not
        // just shown as a success.
        assertTrue(app.takesPassword("dave001", "newpass5"))
    }
}
