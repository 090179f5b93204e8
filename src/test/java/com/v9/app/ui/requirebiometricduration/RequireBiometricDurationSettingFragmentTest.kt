/*
 * One Robolectric test opens the setting for how long the app may stay away before a biometric
 * scan. It clicks the 30-second row by its label and reads the choice back from the
 * AppLockPreferences in Koin.
 */
package com.v9.app.ui.requirebiometricduration

import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.domain.type.RequireBiometricDurationType
import com.v9.app.ui.account.AppScreens
import data.prefs.AppLockPreferences
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class RequireBiometricDurationSettingFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun aMemberPicksHowLongTheAppMayStayAwayBeforeAScan() {
        app.signIn("paul001", "secret16")
        val screen = app.open(RequireBiometricDurationSettingFragment(), R.id.requireBiometricDurationSettingFragment)
        val list = screen.binding!!.recyclerView
        // Rows are bound after loading, so without this wait the row lookup below would find none.
        app.waitUntil { app.rows(list).isNotEmpty() }
        app.row(list, screen.getString(R.string.required_biometric_duration_30s)).performClick()
        // No idle or wait runs before this read, so the click must write the preference at once.
        assertEquals(RequireBiometricDurationType.Second30, app.koin.get<AppLockPreferences>().requireBiometricDurationType)
    }
}
