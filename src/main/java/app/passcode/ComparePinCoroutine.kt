package app.passcode

import kotlinx.coroutines.CoroutineScope

/**
 * Checks the entered PIN against the member's stored app passcode and tells the screen through
 * pinMatchData.
 */
class ComparePinCoroutine(private val viewModel: PasscodeViewModel, private val pin: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pinMatchData.postValue(pin == viewModel.appLockPreferences.getMemberAppPasscode())
    }
}
