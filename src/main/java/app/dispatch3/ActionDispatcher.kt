package app.dispatch3

import android.content.res.Resources
import android.media.MediaDrm
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import app.banking.BankingViewModel
import app.banking.FragmentResultListener
import app.banking.PaymentMethodSelectionFragment
import app.banking.ResultToggler
import app.common.base.BaseDialogFragment
import base.BaseHost
import app.common.base.KeyboardVisibilityListener
import jalvedor.SingleJalveDorFragment
import app.card.BankListFragmentArgs
import com.v9.app.common.lib.kefu.V9KFChatActivity
import com.v9.app.common.ui.calender.CalenderFragment
import com.v9.app.ui.createcard.BankListFragment
import com.v9.app.ui.deposit.DepositFragment
import com.v9.app.ui.login.LoginFragment
import com.v9.app.ui.memberprofile.ChangePasswordFragment
import com.v9.app.ui.memberprofile.EditPersonalInformationFragment
import com.v9.app.ui.otp.ResetPasswordFragment
import com.v9.app.ui.splash.SplashFragment
import com.v9.app.ui.statement.SDUnSettledProductTransactionFragment
import com.selvenia.v9.R
import app.crypto.DbEncryptionService
import crypto.KeyStoreLoader
import databinding.BetTypeGridAdapter
import app.databinding2.FormButtonBinding
import app.databinding2.LoginBaseBinding
import app.databinding2.OddsFormat
import app.databinding2.PasswordInputsBinding
import app.databinding2.ProfileCompletionBinding
import app.databinding2.ProfileStatementBindingBase
import app.databinding2.PromoDetailsBaseBinding
import app.deposit.DepositFragmentArgs
import deviceinfo.DeviceInfoProvider
import app.lobby.events.JalveDorAdapter
import app.lobby.events.LeagueEventAdapter
import app.bankaccount.form.BankAccountFormItem
import app.bankaccount.form.PersonalDetailFormItem
import java.io.File
import java.security.KeyStore
import java.security.MessageDigest
import java.util.UUID
import kotlin.jvm.internal.Lambda
import app.ui.LoadingDialog
import app.banking.ui.BankPickerItem
import app.ui.player.BindingFragment
import app.util.SpanUtils
import app.ui.startup.StartupViewModel
import state.StateHolder
import state.StateSnapshot
import statement.CashOutViewModel
import widget.WaitingDialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Each kind selects one behaviour, and target must be the type that branch casts it to; any other
 * type throws ClassCastException when the lambda runs.
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    fun buildText(): SpannableString {
        when (kind) {
            24 -> {
                val binding = target as ProfileStatementBindingBase
                val context = binding.root.context
                val color = ContextCompat.getColor(context, R.color.white_50)
                val string = context.getString(R.string.statement_withdrawal_pending_you_have)
                val prefix = SpanUtils.withSpan(string, ForegroundColorSpan(color))
                val suffix = " 1 " + binding.root.context.getString(R.string.statement_pending_withdrawal)
                // StyleSpan(1) is Typeface.BOLD, so the count and label read bold after the dimmed
                // prefix.
                return SpanUtils.concat(prefix, SpanUtils.withSpan(suffix, StyleSpan(1)))
            }
            26 -> {
                val buttonLinkRef = target as FormButtonBinding
                val spannableString = SpannableString(
                    buttonLinkRef.submitButton.context.getString(R.string.promotion_text_join_promotion) + "\n"
                )
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so 12sp scales with font size; with
                // density 2.0 and font scale 1.0 it gives 24 px, and toInt truncates any fraction.
                // System display metrics are used, not the view's context.
                val dimension = TypedValue.applyDimension(2, 12.0f,
                    Resources.getSystem().displayMetrics).toInt()
                val secondLine = SpannableString(
                    "(" + buttonLinkRef.submitButton.context.getString(R.string.promotion_text_input_sec_line) + ")"
                )
                return SpanUtils.concat(spannableString, SpanUtils.withSpan(secondLine, AbsoluteSizeSpan(dimension)))
            }
            else -> {
                val promoBinding = target as PromoDetailsBaseBinding
                val spannableString = SpannableString(
                    promoBinding.joinButton.context.getString(R.string.promotion_text_join_promotion) + "\n"
                )
                val dimension = TypedValue.applyDimension(2, 12.0f,
                    Resources.getSystem().displayMetrics).toInt()
                val secondLine = SpannableString(
                    "(" + promoBinding.joinButton.context.getString(R.string.promotion_text_input_sec_line) + ")"
                )
                return SpanUtils.concat(spannableString, SpanUtils.withSpan(secondLine, AbsoluteSizeSpan(dimension)))
            }
        }
    }

    fun resolveFile(): File {
        when (kind) {
            0 -> {
                val file = (target as z0.l0_2).a.invoke() as File
                val absolutePath = file.absolutePath
                // The shared lock makes the check and the add one atomic step, so two stores
                // opened at once cannot both pass the check for the same path.
                synchronized(z0.l0_2.k) {
                    val activeFiles = z0.l0_2.j
                    // The check runs before the add, so a second store on an already registered
                    // path throws IllegalStateException and leaves the set unchanged.
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: " + file +
                            ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                return file
            }
            else -> {
                val file = (target as Function0<*>).invoke() as File
                // Only a file whose extension is exactly "preferences_pb" is accepted;
                // "prefs.preferences_pb" passes, while "prefs.pb" or an extensionless name throws
                // IllegalStateException.
                check(file.extension == "preferences_pb") {
                    "File extension for file: " + file +
                        " does not match required extension for Preferences file: preferences_pb"
                }
                return file
            }
        }
    }

    fun runAction() {
        when (kind) {
            2 -> {
                (target as androidx.lifecycle.LiveData).m = null
            }
            8 -> {
                val dialogFragment = target as SingleJalveDorFragment
                val dialog = dialogFragment.dialog
                // dialog is null before the fragment creates it or after teardown; then nothing is
                // dismissed.
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
            9 -> {
                val adapter = target as JalveDorAdapter
                // The whole range from 0 to itemCount is rebound; with an empty list the range is
                // empty and nothing changes.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
            10 -> {
                val adapter2 = target as LeagueEventAdapter
                adapter2.notifyItemRangeChanged(0, adapter2.getItemCount())
            }
            13 -> {
                val activity = target as V9KFChatActivity
                activity.finish()
            }
            14 -> {
                val calenderFragment = target as CalenderFragment
                val calenderBinding = calenderFragment.binding
                if (calenderBinding != null) {
                    var valid = true
                    val startInput = calenderBinding.startDateInput
                    // In single-input mode without both inputs required, only the start date
                    // decides; otherwise both dates must be valid.
                    if (calenderFragment.singleInputMode && !calenderFragment.bothInputsRequired) {
                        valid = startInput.isValid
                    } else if (!startInput.isValid || !calenderBinding.endDateInput.isValid) {
                        valid = false
                    }
                    calenderBinding.confirmButton.setEnabled(valid)
                }
            }
            15 -> {
                val paymentMethodSelectionFragment = target as PaymentMethodSelectionFragment
                val viewModel = paymentMethodSelectionFragment.viewModel as BankingViewModel
                viewModel.viewModelScope.launch(block = ResultToggler(viewModel, null))
            }
            16 -> {
                (target as BankPickerItem).onBankPick.invoke()
            }
            17 -> {
                val depositFragment = target as DepositFragment
                // A call while the list is marked open only clears the flag; registering the
                // listener and navigating happen only on the closed-to-open transition.
                if (depositFragment.isBankListOpen) {
                    depositFragment.isBankListOpen = false
                } else {
                    depositFragment.isBankListOpen = true
                    val name = BankListFragment::class.java.name
                    // The listener is registered before navigating so the result posted under
                    // BankListFragment's class name is not missed.
                    depositFragment.setFragmentResultListener(
                        name, FragmentResultListener(
                            name, depositFragment,
                            depositFragment, 2
                        )
                    )
                    val backMap = HashMap<String, Any>()
                    var value =
                        (depositFragment.navArgs.value as DepositFragmentArgs).depositMethod.id
                    backMap.put("paymentOptionId", value)
                    val bankListFragmentArgs = BankListFragmentArgs(backMap)
                    val bundle = Bundle()
                    val backMap2 = bankListFragmentArgs.arguments
                    // The key was just put, so the -1 default is used only if BankListFragmentArgs
                    // drops it; the bundle then carries -1 as the no-option marker.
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
                    val accountInput = loginBinding.accountInput
                    // The account field's end icon is hidden on every validation pass, whatever
                    // the result.
                    accountInput.setEndIconVisible(false)

                    val passwordInput = loginBinding.passwordInput
                    // Submit is enabled only when both fields are valid; a missing binding leaves
                    // the button untouched.
                    if (accountInput.isValid && passwordInput.isValid) {
                        valid2 = true
                    }
                    loginBinding.submitButton.setEnabled(valid2)
                }
            }
            21 -> {
                val loginBaseBinding = target as LoginBaseBinding
                val submitButton = loginBaseBinding.submitButton
                // The enabled state is rechecked so the keyboard action cannot submit a form whose
                // validation failed.
                if (submitButton.isEnabled) {
                    submitButton.performClick()
                }
            }
            22 -> {
                val changePasswordFragment = target as ChangePasswordFragment
                val passwordBinding = changePasswordFragment.binding as BetTypeGridAdapter?
                if (passwordBinding != null) {
                    var valid3 = false
                    val confirmPasswordInput = passwordBinding.confirmPasswordInput
                    val newPasswordInput = passwordBinding.newPasswordInput
                    val currentPasswordInput = passwordBinding.currentPasswordInput
                    // All three password fields must be valid; any single invalid one keeps the
                    // right button disabled.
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
                    val requiredInput = profileBinding.requiredInput
                    val validatedInput = profileBinding.validatedInput
                    // The required field passes on any non-empty value, empty being the only
                    // failure; the other field must pass its own validation.
                    if (validatedInput.isValid && requiredInput.value.length > 0) {
                        valid4 = true
                    }
                    profileBinding.submitButton.setEnabled(valid4)
                }
            }
            25 -> {
                val resetPasswordFragment = target as ResetPasswordFragment
                val passwordInputs = resetPasswordFragment.binding as PasswordInputsBinding?
                if (passwordInputs != null) {
                    var valid5 = false
                    val passwordView = passwordInputs.passwordView
                    val confirmPasswordView = passwordInputs.confirmPasswordView
                    // Only the first field's validity is checked; the confirmation needs only to
                    // equal it exactly, so an empty pair passes only if the first field accepts
                    // empty.
                    if (passwordView.isValid && passwordView.value == confirmPasswordView.value) {
                        valid5 = true
                    }
                    resetPasswordFragment.setRightButtonEnabled(valid5)
                }
            }
            28 -> {
                val splashFragment = target as SplashFragment
                (splashFragment.viewModel as StartupViewModel).updateState(false)
            }
            else -> {
                val sDUnSettledProductTransactionFragment = target as SDUnSettledProductTransactionFragment
                (sDUnSettledProductTransactionFragment.viewModel as CashOutViewModel).needsReload = false
            }
        }
    }

    /**
     * Dispatch order matters: 0 and 1 go to resolveFile, 24, 26 and 27 go to buildText, and every
     * other kind falls through to runAction, which treats any kind it does not list as the
     * SDUnSettledProductTransactionFragment case.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> resolveFile()
            1 -> resolveFile()
            3 -> androidx.lifecycle.t_2.d(target as androidx.lifecycle.s1_2)
            4 -> {
                val holder = target as StateHolder
                StateSnapshot(holder.primary, holder.secondary)
            }
            5 -> {
                target as DeviceInfoProvider
                // Widevine DRM scheme UUID
                val uuid = UUID(-1301668207276963122L, -6645017420763422227L)
                val mediaDrm = MediaDrm(uuid)
                val byteArray = mediaDrm.getPropertyByteArray("deviceUniqueId")
                // From API 28 MediaDrm is AutoCloseable and close() is the call to use; older
                // releases only provide release().
                if (Build.VERSION.SDK_INT >= 28) {
                    mediaDrm.close()
                } else {
                    mediaDrm.release()
                }
                // SHA-256 always yields 32 bytes, so the result is always 64 lowercase hex
                // characters, two per byte via "%02x".
                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.update(byteArray)
                val digest = messageDigest.digest()
                val toHex: (Byte) -> String = { "%02x".format(it) }
                val sb = StringBuilder()
                sb.append("")
                var i = 0
                for (b2 in digest) {
                    i++
                    if (i > 1) {
                        sb.append("")
                    }
                    sb.append(toHex.invoke(b2))
                }
                sb.append("")
                sb.toString()
            }
            6 -> {
                val encryptionService = target as DbEncryptionService
                // getEntry returns null when the alias is absent, and the cast below then throws,
                // so a missing key surfaces as an exception rather than a null key.
                val entry = KeyStoreLoader.load(encryptionService.service).getEntry("androidInfraDbEncKey", null)
                (entry as KeyStore.SecretKeyEntry).secretKey
            }
            7 -> {
                val fragment = target as BindingFragment
                LoadingDialog(fragment.requireContext())
            }
            11 -> {
                val dialogFragment = target as BaseDialogFragment
                val context = dialogFragment.context
                val dialog = WaitingDialog(context)
                // Both back-press and outside-touch cancellation are turned off, so the dialog
                // closes only when code dismisses it.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog
            }
            12 -> {
                KeyboardVisibilityListener(target as BaseHost)
            }
            24 -> buildText()
            26 -> buildText()
            27 -> buildText()
            // every remaining kind only performs an action
            else -> {
                runAction()
                Unit
            }
        }
    }
}
