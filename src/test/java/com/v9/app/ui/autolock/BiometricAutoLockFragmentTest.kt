/*
 * Each test signs a member in, opens the contact page beneath, and shows the lock as a bottom
 * sheet. It then feeds results straight into onValue rather than through a real prompt. Success is
 * read from the sheet leaving the fragment manager, and failure from the member being cleared in
 * AuthRepository.
 */
package com.v9.app.ui.autolock

import app.common.base.FragmentHostBottomSheet
import app.repository.AuthRepository
import app.util.showAsBottomSheet
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.account.AppScreens
import com.v9.app.ui.contactus.ContactUsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The auto-lock sheet over the app: a passed scan unlocks it, a third failed scan signs the member out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class BiometricAutoLockFragmentTest {
    @get:Rule
    val app = AppScreens()

    private fun lock(): BiometricAutoLockFragment {
        app.signIn("vera001", "secret23")
        app.open(ContactUsFragment(), R.id.contactUsFragment)
        return BiometricAutoLockFragment().also { it.showAsBottomSheet(app.activity); app.idle() }
    }

    /**
     * singleOrNull gives null once the sheet host is gone, which is what the unlock test waits
     * for; it also gives null if two hosts are present.
     */
    private fun sheet() = app.activity.supportFragmentManager.fragments.filterIsInstance<FragmentHostBottomSheet>().singleOrNull()

    @Test
    fun aPassedScanUnlocksTheApp() {
        val lock = lock()
        lock.onValue(true, null)   // the biometric prompt's answer
        app.waitUntil { sheet() == null }
        assertNotNull(app.koin.get<AuthRepository>().member.value)
    }

    @Test
    fun theThirdFailedScanSignsTheMemberOut() {
        val lock = lock()
        repeat(3) { lock.onValue(false, 7) }
        app.waitUntil { app.koin.get<AuthRepository>().member.value == null && app.alert != null }
        assertEquals(lock.getString(R.string.biometric_unlock_failed), app.alert)
    }
}
