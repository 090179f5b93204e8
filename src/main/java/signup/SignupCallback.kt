/*
 * One callback class serves several signup-screen events, and the index given at construction
 * chooses the behaviour; each branch casts its argument to the type that index expects. Index 0
 * restyles the currency radios and revalidates. Index 2 unwraps a signup API result and passes
 * successes to a new instance with index 1, which either opens the profile or navigates up. Index
 * 3 opens login on a Home journey, and any other index submits the signup with the given token.
 */
package signup

import app.common.livedata.setLoading

import androidx.lifecycle.viewModelScope
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.type.CurrencyCodeType
import com.v9.app.domain.type.LoginJourneyType
import com.v9.app.domain.type.SignupStatusType
import com.v9.app.ui.signup.SignupFragment
import com.selvenia.v9.R
import kotlinx.coroutines.launch
import login.LoginFragmentArgs
import androidx.navigation.fragment.NavHostFragment

class SignupCallback(private val signupFragment: SignupFragment, private val index: Int) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val signupFragment = signupFragment
        when (index) {
            0 -> {
                val currencyCodeType = t as CurrencyCodeType?
                val viewBinding = signupFragment.binding
                // Without a binding the styling is skipped, but validation still runs; a null
                // currency leaves both radios unselected.
                if (viewBinding != null) {
                    signupFragment.updateValidationStyle(
                        viewBinding.ivVNDRadio,
                        viewBinding.tvVND,
                        currencyCodeType == CurrencyCodeType.VND
                    )
                    signupFragment.updateValidationStyle(
                        viewBinding.ivTHBRadio,
                        viewBinding.tvTHB,
                        currencyCodeType == CurrencyCodeType.THB
                    )
                }
                signupFragment.validationListener.invoke()
            }

            1 -> {
                if (t is SignupStatusType.DoneWithAutoLogin) {
                    signupFragment.navigateTo(
                        R.id.profileFragment,
                        clearBackStack = true
                    )
                } else {
                    // Any success other than auto-login simply leaves the signup screen.
                    NavHostFragment.findNavController(signupFragment).navigateUp()
                }
            }

            2 -> {
                t as ApiResult<*>
                signupFragment.handleApiResult(
                    t, isShowDialog = true,
                    onSuccess = SignupCallback(
                        signupFragment,
                        1
                    )
                )
            }

            3 -> {
                signupFragment.navigateTo(
                    R.id.loginFragment,
                    LoginFragmentArgs(hashMapOf<String, Any>("loginType" to LoginJourneyType.Home)).toBundle(),
                )
            }

            else -> {
                val token = t as String
                val viewModel = signupFragment.viewModel
                viewModel.viewModelScope.launch {
                    // If the currency, email or password is missing, the coroutine returns before
                    // setLoading, so no loading state is set and no request is made.
                    val currencyCodeType = viewModel.currencyCodeLiveData.value ?: return@launch

                    val emailAddress: String = viewModel.email ?: return@launch
                    // Email and password are trimmed, so " x " is sent as "x".
                    val email = emailAddress.trim()

                    val passwordValue = viewModel.password ?: return@launch
                    val password = passwordValue.trim()

                    val resultLiveData = viewModel.resultLiveData
                    resultLiveData.setLoading()
                    val currencyCode = currencyCodeType.code
                    var referralCode = viewModel.referralCode
                    // A referral code already on the view model takes precedence; otherwise the
                    // stored referral's rafCode is used, and the code may still be null.
                    if (referralCode == null) {
                        referralCode = viewModel.referralStore.getReferral()?.rafCode
                    }
                    val signupResult = viewModel.signupUseCase(
                        currencyCode,
                        email,
                        password,
                        token,
                        referralCode
                    )
                    // postValue replaces the loading state with the use-case result.
                    resultLiveData.postValue(signupResult)
                }
            }
        }
    }
}
