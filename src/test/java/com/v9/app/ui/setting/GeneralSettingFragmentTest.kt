package com.v9.app.ui.setting

import android.view.View
import app.settings.AutoLogOutPreference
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

    /** The settings of a signed-in member, their rows shown. */
    private fun settings(name: String, password: String): GeneralSettingFragment {
        app.signIn(name, password)
        val screen = app.open(GeneralSettingFragment(), R.id.generalSettingFragment)
        app.waitUntil { app.rows(screen.binding!!.recyclerView).isNotEmpty() }
        return screen
    }

    private fun GeneralSettingFragment.tap(row: Int) {
        app.row(binding!!.recyclerView, getString(row)).performClick()
        app.idle()
    }

    @Test
    fun aMemberTurnsAutoLogOutOnAndOpensChangePassword() {
        val screen = settings("hank001", "secret8")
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
        assertEquals(View.GONE, phone.btnRequestOtp.visibility)
        assertFalse(phone.btnVerify.isEnabled)
    }
}
