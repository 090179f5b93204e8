/*
 * A single no-argument function object whose integer kind picks one of several UI behaviours to
 * run against the untyped target it was built with. Calling invoke either returns a new
 * LoadingDialog for kind 7, returns styled text from buildText for kinds 24 and 27, or runs
 * runAction for any other kind and returns Unit. runAction covers bank-picker callbacks, deposit
 * navigation, several form-validity checks that enable a button, and a reload-flag reset. Each
 * branch casts target to the type it expects, so the kind and the target's type must be chosen
 * together.
 */
package app.dispatch3

import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import app.banking.FragmentResultListener
import app.card.BankListFragmentArgs
import com.v9.app.ui.createcard.BankListFragment
import com.v9.app.ui.deposit.DepositFragment
import com.v9.app.ui.login.LoginFragment
import com.v9.app.ui.memberprofile.ChangePasswordFragment
import com.v9.app.ui.memberprofile.EditPersonalInformationFragment
import com.v9.app.ui.otp.ResetPasswordFragment
import com.v9.app.ui.statement.SDUnSettledProductTransactionFragment
import com.selvenia.v9.R
import app.databinding2.LoginBaseBinding
import app.databinding2.InputFieldsBinding2
import app.databinding2.PasswordInputsBinding
import app.databinding2.ProfileCompletionBinding
import app.databinding2.ProfileStatementBindingBase
import app.databinding2.PromoDetailsBaseBinding
import app.bankaccount.form.BankAccountFormItem
import app.bankaccount.form.PersonalDetailFormItem
import java.security.KeyStore
import kotlin.jvm.internal.Lambda
import app.ui.LoadingDialog
import app.banking.ui.BankPickerItem
import app.ui.player.BindingFragment
import app.util.SpanUtils
import statement.CashOutViewModel

/**
 * Extending Lambda with arity 0 and implementing Function0 lets one instance be passed wherever a
 * Kotlin no-argument lambda is expected, with kind and target holding what a closure would
 * capture.
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Only kind 24 has its own branch; every other kind, 27 included, builds the two-line
     * promotion label.
     */
    fun buildText(): SpannableString {
        when (kind) {
            24 -> {
                val binding = target as ProfileStatementBindingBase
                val context = binding.root.context
                val color = ContextCompat.getColor(context, R.color.white_50)
                val string = context.getString(R.string.statement_withdrawal_pending_you_have)
                // The leading text gets the white_50 colour, and the suffix gets StyleSpan(1),
                // which is Typeface.BOLD, so the count and the label read as bold after a dimmed
                // lead-in.
                val prefix = SpanUtils.withSpan(string, ForegroundColorSpan(color))
                // The pending count is written as the literal " 1 ", not read from the binding.
                val suffix = " 1 " + binding.root.context.getString(R.string.statement_pending_withdrawal)
                return SpanUtils.concat(prefix, SpanUtils.withSpan(suffix, StyleSpan(1)))
            }
            else -> {
                val promoBinding = target as PromoDetailsBaseBinding
                val spannableString = SpannableString(
                    promoBinding.btnClaim.context.getString(R.string.promotion_text_join_promotion) + "\n"
                )
                // Converts 12sp to pixels with the system display metrics and truncates it with
                // toInt. With a scaled density of 2.75 this gives 33.0, so the parenthesised
                // second line is drawn at 33 px.
                val dimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f,
                    Resources.getSystem().displayMetrics).toInt()
                val secondLine = SpannableString(
                    "(" + promoBinding.btnClaim.context.getString(R.string.promotion_text_input_sec_line) + ")"
                )
                return SpanUtils.concat(spannableString, SpanUtils.withSpan(secondLine, AbsoluteSizeSpan(dimension)))
            }
        }
    }

    fun runAction() {
        when (kind) {
            16 -> {
                (target as BankPickerItem).onBankPick.invoke()
            }
            17 -> {
                val depositFragment = target as DepositFragment
                // A repeat trigger while bankListFocused is set only clears the flag and skips
                // navigation. The next trigger after that opens the bank list again.
                if (depositFragment.bankListFocused) {
                    depositFragment.bankListFocused = false
                } else {
                    depositFragment.bankListFocused = true
                    // The result listener is registered under BankListFragment's class name as the
                    // request key, so the bank list must send its result under that same key for
                    // the deposit screen to receive it.
                    val name = BankListFragment::class.java.name
                    @Suppress("UNCHECKED_CAST")
                    depositFragment.setFragmentResultListener(
                        name, FragmentResultListener(
                            name, depositFragment,
                            depositFragment, 2
                        ) as (String, Bundle) -> Unit
                    )
                    // The payment option id goes into a map, is wrapped in BankListFragmentArgs,
                    // and is read back out before it is put in the Bundle.
                    val backMap = HashMap<String, Any>()
                    var value =
                        depositFragment.args.depositMethod.id
                    backMap.put("paymentOptionId", value)
                    val bankListFragmentArgs = BankListFragmentArgs(backMap)
                    val bundle = Bundle()
                    val backMap2 = bankListFragmentArgs.arguments
                    // If the args map has no paymentOptionId entry, -1 is put in the Bundle in its
                    // place.
                    if (backMap2.containsKey("paymentOptionId")) {
                        value = backMap2.get("paymentOptionId") as Int
                    } else {
                        value = -1
                    }
                    bundle.putInt("paymentOptionId", value)
                    depositFragment.navigateTo(R.id.bankListFragment, bundle, false, true, false, false)
                }
            }
            18 -> {
                (target as BankAccountFormItem).onBankSelected.invoke()
            }
            19 -> {
                (target as PersonalDetailFormItem).onDobChanged.invoke()
            }
            20 -> {
                val loginFragment = target as LoginFragment
                val loginBinding = loginFragment.binding as LoginBaseBinding?
                if (loginBinding != null) {
                    var valid2 = false
                    // The account field's end icon is hidden on every call, before validity is
                    // checked.
                    val accountInput = loginBinding.etUserIDEmail
                    accountInput.setEndIconVisible(false)

                    val passwordInput = loginBinding.etPassword
                    // The login button is enabled only while both the account and the password
                    // inputs report valid.
                    if (accountInput.isValid && passwordInput.isValid) {
                        valid2 = true
                    }
                    loginBinding.btnLogIn.setEnabled(valid2)
                }
            }
            21 -> {
                val loginBaseBinding = target as LoginBaseBinding
                val submitButton = loginBaseBinding.btnLogIn
                // The click is forwarded only when the button is enabled, so this path cannot
                // bypass the validity gate set by kind 20.
                if (submitButton.isEnabled) {
                    submitButton.performClick()
                }
            }
            22 -> {
                val changePasswordFragment = target as ChangePasswordFragment
                val passwordBinding = changePasswordFragment.binding as InputFieldsBinding2?
                if (passwordBinding != null) {
                    var valid3 = false
                    val confirmPasswordInput = passwordBinding.firstInput
                    val newPasswordInput = passwordBinding.secondInput
                    val currentPasswordInput = passwordBinding.thirdInput
                    // The right-hand toolbar button is enabled only when all three inputs report
                    // valid, and disabled as soon as any one does not.
                    if (confirmPasswordInput.isValid && newPasswordInput.isValid && currentPasswordInput.isValid) {
                        valid3 = true
                    }
                    changePasswordFragment.setRightButtonEnabled(valid3)
                }
            }
            23 -> {
                val fragment = target as EditPersonalInformationFragment
                val profileBinding = fragment.binding as ProfileCompletionBinding?
                if (profileBinding != null) {
                    var valid4 = false
                    val requiredInput = profileBinding.ivDOB
                    val validatedInput = profileBinding.ivFullName
                    // The full name must pass validation, but the date of birth only needs a
                    // non-empty value. Any text of length 1 or more is enough.
                    if (validatedInput.isValid && requiredInput.value.length > 0) {
                        valid4 = true
                    }
                    profileBinding.btnDone.setEnabled(valid4)
                }
            }
            25 -> {
                val resetPasswordFragment = target as ResetPasswordFragment
                val passwordInputs = resetPasswordFragment.binding as PasswordInputsBinding?
                if (passwordInputs != null) {
                    var valid5 = false
                    val passwordView = passwordInputs.passwordView
                    val confirmPasswordView = passwordInputs.confirmPasswordView
                    // The confirm field is never validated on its own. It only has to equal the
                    // password exactly, which must itself be valid.
                    if (passwordView.isValid && passwordView.value == confirmPasswordView.value) {
                        valid5 = true
                    }
                    resetPasswordFragment.setRightButtonEnabled(valid5)
                }
            }
            else -> {
                // Any kind not listed above reaches this branch, which clears needsReload on the
                // screen's CashOutViewModel.
                val sDUnSettledProductTransactionFragment = target as SDUnSettledProductTransactionFragment
                (sDUnSettledProductTransactionFragment.viewModel as CashOutViewModel).needsReload = false
            }
        }
    }

    /**
     * Dispatch order matters: 24 and 27 go to buildText, and every other kind falls through to
     * runAction, which treats any kind it does not list as the SDUnSettledProductTransactionFragment
     * case.
     */
    override fun invoke(): Any? {
        return when (kind) {
            7 -> {
                val fragment = target as BindingFragment<*>
                // requireContext throws if the fragment is not attached, so kind 7 must only be
                // invoked while the fragment has a context.
                LoadingDialog(fragment.requireContext())
            }
            24 -> buildText()
            27 -> buildText()
            // every remaining kind only performs an action
            else -> {
                runAction()
                Unit
            }
        }
    }
}
