/*
 * Checks that a duration picked through a setting row is stored in AppLockPreferences. A fresh
 * view model starts at Immediate. Clicking the row runs its action, which sets Second30. A second
 * view model built on the same preferences then reads Second30.
 */
package biometric

import android.content.Context
import android.view.View
import com.selvenia.v9.R
import com.v9.app.domain.type.RequireBiometricDurationType
import data.prefs.AppLockPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.RadioState
import settings.SettingRowClickListener
import settings.SettingRowItem

@RunWith(RobolectricTestRunner::class)
class RequireBiometricDurationViewModelTest {
    @Test
    fun pickingADurationRowStoresItForTheNextScreen() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = AppLockPreferences(context.getSharedPreferences("duration-test", Context.MODE_PRIVATE))
        val viewModel = RequireBiometricDurationViewModel(prefs)
        assertEquals(RequireBiometricDurationType.Immediate, viewModel.requireBiometricDuration)

        // The trailing lambda is the row's action; nothing else in the test sets the duration, so
        // the click listener must run it.
        val row = SettingRowItem(R.string.setting_require_face_id, null, RadioState(false)) {
            viewModel.requireBiometricDuration = RequireBiometricDurationType.Second30
        }
        SettingRowClickListener().onItemClick(row, View(context))

        // A new instance is used so the value must come from the stored preferences, not from the
        // first view model's state.
        assertEquals(RequireBiometricDurationType.Second30, RequireBiometricDurationViewModel(prefs).requireBiometricDuration)
    }
}
