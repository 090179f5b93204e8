package app.passcode

import kotlinx.coroutines.CoroutineScope

/**
 * Stores the entered PIN as the member's app passcode and tells the screen through pinSaved.
 */
class SavePinCoroutine(private val viewModel: PasscodeViewModel, private val pin: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.appLockPreferences.setMemberAppPasscode(pin)
        viewModel.pinSaved.postValue(true)
    }
}
