/*
 * Runs PasscodeAutoLockFragment in a bare FragmentActivity with no navigation. A Koin graph holds
 * one PasscodeViewModel built over real SharedPreferences, so the stored PIN is whatever the test
 * writes. The type argument picks the screen's mode, and each test attaches the fragment itself.
 */
package com.v9.app.ui.autolock

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.databinding2.EditTextsBinding
import app.passcode.PasscodeViewModel
import data.prefs.AppLockPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The unlock screen (type 0): a wrong PIN clears the four fields for another try, the stored PIN is accepted; back leaves the PIN setup (type 1). */
@RunWith(RobolectricTestRunner::class)
class PasscodeAutoLockFragmentTest {
    /**
     * The Koin definition hands this same instance to the view model, so a PIN written through it
     * here is the stored one the screen sees.
     */
    private val prefs = AppLockPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("lock", Context.MODE_PRIVATE))

    @Before fun startKoinGraph() {
        // Koin is started per test and stopped after each, since starting it a second time in one
        // process throws.
        startKoin { modules(module { viewModel { PasscodeViewModel(prefs) } }) }
    }

    @After fun stopKoinGraph() = stopKoin()

    @Test fun aWrongPinClearsTheFieldsAndTheStoredPinIsAccepted() {
        prefs.setMemberAppPasscode("4321")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = PasscodeAutoLockFragment().apply { arguments = Bundle().apply { putInt("type", 0) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val pins = screen.binding as EditTextsBinding
        val fields = listOf(pins.etPin1, pins.etPin2, pins.etPin3, pins.etPin4)

        "1234".forEachIndexed { i, digit -> fields[i].setText(digit.toString()) }
        assertEquals("1234", screen.enteredPin)
        screen.onRightButtonClicked()
        ShadowLooper.idleMainLooper()
        assertEquals("", screen.enteredPin)
        assertTrue(pins.etPin1.hasFocus())

        "4321".forEachIndexed { i, digit -> fields[i].setText(digit.toString()) }
        screen.onRightButtonClicked()
        ShadowLooper.idleMainLooper()
        // The right PIN keeps its digits, whereas the wrong one cleared them; the test reads
        // acceptance from this alone.
        assertEquals("4321", screen.enteredPin)
    }

    @Test fun backLeavesThePinSetup() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = PasscodeAutoLockFragment().apply { arguments = Bundle().apply { putInt("type", 1) } }
        // The transaction goes on the back stack so that back can pop it, and because commit is
        // asynchronous the pending transactions are run explicitly.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()

        // Back goes through the dispatcher, where the fragment manager handles the pop; once the
        // pending work runs, the fragment is no longer added.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.supportFragmentManager.executePendingTransactions()
        assertFalse(screen.isAdded)
    }
}
