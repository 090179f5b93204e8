package app.passcode

import com.v9.app.ui.autolock.PasscodeAutoLockFragment

/**
 * The passcode screen's results: kind 0 the entered PIN's check (a match leaves the lock screen, a
 * mismatch clears the four fields for another try), kind 1 a new PIN stored (the screen closes).
 * The mismatch's message is not in the tree, so none is shown.
 */
class PasscodeResultHandler(
    private val fragment: PasscodeAutoLockFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result == true) {
            fragment.popToBackStack()
        } else if (kind == 0 && result == false) {
            fragment.binding?.apply {
                listOf(etPin4, etPin3, etPin2, etPin1).forEach { it.text = null }
                etPin1.requestFocus()
            }
        }
    }
}
