/*
 * Handles the success payload of a login call according to the kind of LoginStatusType it
 * receives. Done resets the biometric lock flag, turns on auto-lock when biometrics are enabled,
 * leaves the login screen and, for a Home journey, opens the profile with a cleared back stack. An
 * invalid-attempt status shows an error alert, and a renew-password status opens the
 * reset-password screen with the force-update token. Any other value is ignored.
 */
package login

import data.prefs.putValue
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.domain.type.LoginJourneyType
import com.v9.app.domain.type.LoginStatusType
import com.v9.app.ui.login.LoginFragment
import com.selvenia.v9.R
import app.auth.verification.ResetPasswordFragmentArgs

class LoginStatusHandler(private val loginFragment: LoginFragment) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val loginFragment = loginFragment
        when (t) {
            is LoginStatusType.Done -> {
                val preferences = loginFragment.viewModel.authenticationUseCase
                preferences.preferences.putValue(preferences.biometricLockKey, false)
                val appLockPreferences = loginFragment.viewModel.authenticationUseCase
                if (appLockPreferences.isBiometricEnabled()) {
                    appLockPreferences.setAutoLockEnabled(true)
                }

                // Popping first removes the login screen, so for journeys other than Home the user
                // returns to the previous screen.
                loginFragment.popToBackStack()
                when (loginFragment.args.loginType) {
                    LoginJourneyType.Home -> {
                        loginFragment.navigateTo(R.id.profileFragment, clearBackStack = true)
                    }

                    else -> {}
                }
            }


            is LoginStatusType.LoginAttemptInvalid -> {
                val code = t.code
                when (code) {
                    ErrorCode.InvalidLoginAttempt -> {
                        val msg = loginFragment.getString(code.messageRes)
                        val title = loginFragment.getString(code.titleRes)
                        loginFragment.showErrorAlert(msg, title)
                        return
                    }

                    ErrorCode.InvalidLoginNameOrPassword -> {
                        // The message resource takes the attempt count as a format argument; for
                        // example, a count of 2 is inserted as the text "2".
                        val msg = loginFragment.getString(code.messageRes, t.count.toString())
                        val title = loginFragment.getString(code.titleRes)
                        loginFragment.showErrorAlert(msg, title)
                    }

                    else -> return
                }
            }

            is LoginStatusType.RenewMemberPassword -> {
                val forceUpdateToken = t.forceUpdateToken
                // Only the force-update token is set; publicKey and token are passed as null.
                val args = ResetPasswordFragmentArgs(hashMapOf<String, Any?>("publicKey" to null, "token" to null, "forceUpdatetoken" to forceUpdateToken)).toBundle()
                loginFragment.navigateTo(R.id.resetPasswordFragment, args)
            }

            else -> {}
        }
    }
}
