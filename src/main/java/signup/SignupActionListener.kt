package signup

import android.app.Dialog
import com.v9.app.ui.signup.SignupFragment

/**
 * Kind 0: the give-up dialog's "yes" (leaves the sign-up screen). Kind 1: the form check run after each
 * validation, toggle or currency change: submit is enabled only with a valid email and password, the
 * terms accepted and a currency chosen.
 */
class SignupActionListener(private val fragment: SignupFragment, private val kind: Int) : () -> Unit, (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        if (kind == 0) fragment.popToBackStack() else invoke()
    }

    override fun invoke() {
        val binding = fragment.binding ?: return
        binding.btnSubmit.isEnabled = binding.etUserName.isValid && binding.etPassword.isValid &&
            fragment.hasChanges && fragment.viewModel.currencyCodeLiveData.value != null
    }
}
