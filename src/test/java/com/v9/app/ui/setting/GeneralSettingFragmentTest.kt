/*
 * Robolectric tests open the general settings for a signed-in member and click rows by their
 * labels. settings signs the member in plainly, or, when back-office details are given, creates
 * the member with them and logs in through LoginUseCase. The tap extension clicks a row and lets
 * the UI settle. Phone rows lead to OtpMethodInputFragment, which app.follow picks up so the tests
 * can check its buttons and step.
 */
package com.v9.app.ui.setting

import android.view.View
import app.member.LoginUseCase
import app.settings.AutoLogOutPreference
import com.n8.sbk.view.sportbook.SbkScreens
import com.v9.app.domain.entity.STEP
import kotlinx.coroutines.runBlocking
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.account.AppScreens
import com.v9.app.ui.otp.OtpMethodInputFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class GeneralSettingFragmentTest {
    @get:Rule
    val app = AppScreens()

    /** The settings of a signed-in member (with the back office's details [json], if any), their rows shown. */
    private fun settings(name: String, password: String, json: String? = null): GeneralSettingFragment {
        if (json == null) app.signIn(name, password)
        else {
            // The json is spliced into the member object, so it must be comma-separated fields
            // without braces, for example a single phoneNumber field.
            app.operator("members", """{"loginName":"$name","password":"$password",$json}""")
            // The login goes through LoginUseCase directly and blocks until it finishes.
            runBlocking { app.koin.get<LoginUseCase>().invoke(name, password) }
        }
        val screen = app.open(GeneralSettingFragment(), R.id.generalSettingFragment)
        // Waiting for rows makes sure tap can find a row by its label.
        app.waitUntil { app.rows(screen.binding!!.recyclerView).isNotEmpty() }
        return screen
    }

    private fun GeneralSettingFragment.tap(row: Int) {
        // The row is found by the text resolved from the string resource, so the lookup follows
        // whatever that resource holds.
        app.row(binding!!.recyclerView, getString(row)).performClick()
        app.idle()
    }

    @Test
    fun aMemberTurnsAutoLogOutOnAndOpensChangePassword() {
        val screen = settings("hank001", "secret8")
        // The toggle is checked against its earlier value, so the test holds whatever the starting
        // setting is.
        val before = app.koin.get<AutoLogOutPreference>().isEnabled()
        screen.tap(R.string.setting_auto_log_out)
        assertEquals(!before, app.koin.get<AutoLogOutPreference>().isEnabled())
        screen.tap(R.string.setting_change_password)
        assertEquals(R.id.changePasswordFragment, app.at)
    }

    @Test
    fun aMemberWithoutAPhoneGetsNoCodeRequestForIt() {
        settings("ida0001", "secret9").tap(R.string.phone_number)
        val phone = app.follow(OtpMethodInputFragment()).binding!!
        // Without a phone number the code request button is hidden and verify stays disabled.
        assertEquals(View.GONE, phone.btnRequestOtp.visibility)
        assertFalse(phone.btnVerify.isEnabled)
    }

    @Test
    fun aMemberEditsAnUnverifiedPhoneByItsEditButton() {
        // Only a phone number is given in the details, so the member has a number to edit.
        settings("jane001", "secret10", "\"phoneNumber\":\"+84912345678\"").tap(R.string.phone_number)
        val phone = app.follow(OtpMethodInputFragment())
        assertEquals(View.VISIBLE, phone.binding!!.btnRequestOtp.visibility)
        SbkScreens.finger(phone.binding!!.btnVerify, phone.requireView())   // "Edit", not the "Get OTP" under it
        // The edit moves the screen to its second step, which shows the password field.
        assertEquals(STEP.STEP_TWO, phone.currentStep)
        assertEquals(View.VISIBLE, phone.binding!!.etPassword.visibility)
    }
}
