package app.passcode

import androidx.lifecycle.MutableLiveData
import app.common.base.JobCancellingViewModel
import data.prefs.AppLockPreferences

/**
 * Passcode screen state (PasscodeAutoLockFragment): pinMatchData carries whether the entered PIN
 * matched, pinSaved whether a new PIN was stored (ComparePinCoroutine and SavePinCoroutine set them).
 */
class PasscodeViewModel(
    @JvmField val appLockPreferences: AppLockPreferences,
) : JobCancellingViewModel() {

    @JvmField val pinMatchData = MutableLiveData<Boolean>()
    @JvmField val pinSaved = MutableLiveData<Boolean>()
}
