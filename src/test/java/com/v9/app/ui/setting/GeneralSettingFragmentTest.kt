package com.v9.app.ui.setting

import app.settings.AutoLogOutPreference
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.account.AppScreens
import org.junit.Assert.assertEquals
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

    @Test
    fun aMemberTurnsAutoLogOutOnAndOpensChangePassword() {
        app.signIn("hank001", "secret8")
        val screen = app.open(GeneralSettingFragment(), R.id.generalSettingFragment)
        val list = screen.binding!!.recyclerView
        app.waitUntil { app.rows(list).isNotEmpty() }
        val before = app.koin.get<AutoLogOutPreference>().isEnabled()
        app.row(list, screen.getString(R.string.setting_auto_log_out)).performClick()
        assertEquals(!before, app.koin.get<AutoLogOutPreference>().isEnabled())
        app.row(list, screen.getString(R.string.setting_change_password)).performClick()
        app.idle()
        assertEquals(R.id.changePasswordFragment, app.at)
    }
}
