/*
 * Handles callbacks from BiometricAutoLockFragment, chosen by t. Codes 0 and 2 treat the argument
 * as a biometric result. Code 1 navigates to the sports product screen. Any other code passes an
 * ApiResult to handleApiResult, with a code 2 lambda as the success handler.
 */
package app.passcode

import app.util.dismissBottomSheet
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.ui.autolock.BiometricAutoLockFragment
import com.selvenia.v9.R
import kotlin.jvm.internal.Lambda
import app.util.showAlertDialog

class FragmentResultLambda(val f : BiometricAutoLockFragment, val t : Int) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (t) {
            0 -> {
                onBiometricResult(p1 as Boolean?)
            }
            1 -> {
                f.mainActivity()?.navigateToSportsProduct()
            }
            2 -> {
                onBiometricResult(p1 as Boolean?)
            }
            else -> {
                p1 as ApiResult<*>
                // The success handler is code 2, so the logout result reports a biometric-style result.
                f.handleApiResult(p1, onSuccess = { FragmentResultLambda(f, 2).invoke(it) })
            }
        }
        return Unit
    }

    /**
     * Code 0 dismisses the lock sheet only on true. Other codes show the unlock-failed alert for
     * any non-null result, and the alert's action is a code 1 lambda.
     */
    fun onBiometricResult(result: Boolean?) {
        when (t) {
            0 -> {
                if (result == true) {
                    f.dismissBottomSheet(f.requireActivity())
                }
            }
            else -> {
                if (result != null) {
                    f.showAlertDialog(f.getString(R.string.biometric_unlock_failed), null, null,
                        FragmentResultLambda(f, 1))
                }
            }
        }
    }
}
