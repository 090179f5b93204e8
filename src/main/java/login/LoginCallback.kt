/*
 * One callback class serves several login-screen events, and the index given at construction
 * chooses the behaviour: 0 handles a login API result, 1 reacts to a boolean flag, and other
 * indices treat the argument as a clicked view. View clicks go through handleViewClick, where
 * index 2 checks remember-me before taking the biometric path and any other index opens sign-up.
 * Each branch casts its argument, so the argument's type must match the index.
 */
package login

import app.passcode.FragmentAction
import android.view.View
import androidx.lifecycle.viewModelScope
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.type.BiometricType
import com.v9.app.ui.login.LoginFragment
import com.selvenia.v9.R
import kotlinx.coroutines.launch
import app.util.showAlertDialog

class LoginCallback(private val loginFragment: LoginFragment, private val index: Int) : (Any?) -> Unit {
    fun handleViewClick(view: View) {
        val loginFragment = loginFragment
        when (index) {
            2 -> {
                // When remember-me is on, biometric login is refused with an alert and no
                // navigation is emitted.
                if (loginFragment.viewModel.isRememberMeEnabled()) {
                    loginFragment.showAlertDialog(loginFragment.resources.getString(R.string.biometric_login_disabled_click),
                        loginFragment.resources.getString(R.string.biometric_login_disabled_click_title))
                } else {
                    val viewModel = loginFragment.viewModel
                    val biometricType = BiometricType.ENABLE_BIOMETRIC
                    // The emit suspends, so it runs in the view model's scope and posts whether
                    // biometric login is enabled to navigationFlow.
                    viewModel.viewModelScope.launch {
                        when (biometricType) {
                            BiometricType.ENABLE_BIOMETRIC -> {
                                viewModel.navigationFlow.emit(viewModel.authenticationUseCase.isBiometricEnabled())
                            }

                            else -> {}
                        }
                    }
                }
            }

            else -> {
                loginFragment.navigateTo(R.id.signUpFragment)
            }
        }
    }


    override fun invoke(t: Any?) {
        val loginFragment = loginFragment
        when (index) {
            0 -> {
                t as ApiResult<*>
                loginFragment.handleApiResult(
                    t,
                    onSuccess = LoginStatusHandler(loginFragment),
                    isShowDialog = true,
                )
            }

            1 -> {
                if (t as Boolean) {
                    // Only a true value acts: FragmentAction with action 3 is posted to the UI
                    // thread, and nothing happens if the fragment has no activity.
                    loginFragment.activity?.runOnUiThread(FragmentAction(loginFragment, 3))
                }
            }

            2 -> {
                handleViewClick(t as View)
            }

            else -> {
                handleViewClick(t as View)
            }
        }
    }


}
