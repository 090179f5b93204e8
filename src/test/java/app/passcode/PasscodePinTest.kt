/*
 * Saves a PIN through one PasscodeViewModel and compares candidates through SavePinCoroutine and
 * ComparePinCoroutine, each invoked in the test's runBlocking scope. Results are read from the
 * view models' LiveData after the main looper is drained.
 */
package app.passcode

import android.content.Context
import data.prefs.AppLockPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class PasscodePinTest {
    @Test
    fun aSavedPinMatchesOnlyItself() = runBlocking {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("lock", Context.MODE_PRIVATE)
        val viewModel = PasscodeViewModel(AppLockPreferences(prefs))
        SavePinCoroutine(viewModel, "4321").invoke(this)
        ComparePinCoroutine(viewModel, "1234").invoke(this)
        // Draining the main looper lets values posted there land in pinMatchData before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.pinMatchData.value)
        // A new view model reads the PIN the first one stored.
        val again = PasscodeViewModel(AppLockPreferences(prefs))
        ComparePinCoroutine(again, "4321").invoke(this)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, again.pinMatchData.value)
        assertEquals(true, viewModel.pinSaved.value)
    }
}
