/*
 * One Robolectric test runs the forgotten-password journey end to end through the AppScreens rule:
 * the login screen's link, the OTP method screen, code entry and the new password. After each tap
 * navigates, app.follow picks up the next screen. The code is read back from the rule's backend
 * rather than typed from a constant. The last check asks the backend whether the new password is
 * accepted.
 */
package com.v9.app.ui.otp

import com.n8.sbk.view.sportbook.SbkScreens
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.domain.type.LoginJourneyType
import com.v9.app.ui.account.AppScreens
import com.v9.app.ui.login.LoginFragment
import login.LoginFragmentArgs
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A forgotten password: from the login screen, a code sent to the member's e-mail, then the new password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class ResetPasswordFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun aMemberSetsANewPasswordWithACodeSentToTheEmail() {
        // The member is created on the backend without signing in, because the journey starts from
        // the login screen.
        app.operator("members", """{"loginName":"uma0001","password":"secret21","email":"uma@mail.example"}""")
        val login = app.open(LoginFragment(), R.id.loginFragment, LoginFragmentArgs(hashMapOf("loginType" to LoginJourneyType.Home)).toBundle())
        SbkScreens.finger(login.binding!!.tvForgotPassword, login.requireView())

        val method = app.follow(OtpMethodInputFragment())
        SbkScreens.finger(method.binding!!.tvPreferVerification, method.requireView())   // the e-mail instead of the phone
        app.type(method.binding!!.etEmail, "uma@mail.example")
        SbkScreens.finger(method.binding!!.etEmail.binding!!.tvEndValue, method.requireView())   // "Get OTP"

        val verify = app.follow(VerifyOTPFragment())
        // The code is sent only after the tap, so the test waits until the backend has recorded
        // one for this address before reading it.
        app.waitUntil { app.server.otpSentTo("uma@mail.example") != null }
        val code = app.server.otpSentTo("uma@mail.example")
        // Field i gets character i of the code, and app.idle after each digit lets the screen
        // react before the next field is filled. substring throws if the code is shorter than the
        // list of fields.
        verify.otpEditTexts!!.forEachIndexed { i, digit -> digit.setText(code.substring(i, i + 1)); app.idle() }
        SbkScreens.finger(verify.binding!!.btnVerify, verify.requireView())
        app.waitUntil { app.at == R.id.resetPasswordFragment }

        val reset = app.follow(ResetPasswordFragment())
        app.type(reset.binding!!.passwordView, "newpass22")
        app.type(reset.binding!!.confirmPasswordView, "newpass22")
        // The Done handler is called directly rather than through a tap on the app bar.
        reset.onRightButtonClicked()                                   // the app bar's Done
        // The wait ends either on an alert or on leaving the screen, so a failure shown as an
        // alert does not hang the test. The password check then decides the outcome.
        app.waitUntil { app.alert != null || app.at != R.id.resetPasswordFragment }
        assertTrue(app.takesPassword("uma0001", "newpass22"))
    }
}
