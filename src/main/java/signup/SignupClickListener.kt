/*
 * One click listener handles several signup-screen controls, and its construction index chooses
 * the behaviour. Indices 0 and 1 open the static web view on the terms or privacy content, 2
 * toggles the terms checkbox state, 3 selects VND and any other index selects THB.
 */
package signup

import android.view.View
import com.v9.app.domain.type.CurrencyCodeType
import com.v9.app.domain.type.StaticContentType
import com.v9.app.ui.signup.SignupFragment
import com.selvenia.v9.R
import staticweb.StaticWebViewArgs

class SignupClickListener(private val signupFragment: SignupFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val signupFragment = signupFragment
        when (index) {
            0 -> {
                signupFragment.navigateTo(
                    R.id.staticWebViewFragment,
                    StaticWebViewArgs(hashMapOf("staticContentType" to StaticContentType.TERMS_AND_COND)).toBundle()
                )
            }

            1 -> {
                signupFragment.navigateTo(
                    R.id.staticWebViewFragment,
                    StaticWebViewArgs(hashMapOf("staticContentType" to StaticContentType.PRIVACY_POLICY)).toBundle()
                )
            }

            2 -> {
                // hasChanges holds the terms checkbox state; after flipping it, the radio image is
                // restyled and the form revalidated, with only the styling skipped when the
                // binding is null.
                signupFragment.hasChanges = !signupFragment.hasChanges
                val viewBinding = signupFragment.binding
                if (viewBinding != null) {
                    signupFragment.updateValidationStyle(viewBinding.ivRadioTnc, null, signupFragment.hasChanges)
                }
                signupFragment.validationListener.invoke()
            }

            3 -> {
                signupFragment.viewModel.currencyCodeLiveData.value = CurrencyCodeType.VND
            }

            else -> {
                signupFragment.viewModel.currencyCodeLiveData.value = CurrencyCodeType.THB
            }
        }
    }
}
