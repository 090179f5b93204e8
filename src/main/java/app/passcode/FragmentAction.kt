/*
 * Runs one UI action on a screen or list item, chosen by t, so callers can post it to a thread or
 * handler as a Runnable. f is cast to the type that code expects, so a wrong pairing throws a
 * ClassCastException. Codes 0, 3 and 11 show the same biometric prompt with the fragment as its
 * callback, and only when mainActivity is non-null. The other codes refresh or reset state:
 * countdowns, the header adapter, swipe rows, OTP focus or animations.
 */
package app.passcode

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.banking.BankingWebFragment
import app.home.item.MarketLineItem
import app.home.item.SportMatchItem
import app.mail.InboxFragment
import app.popup.BiometricPrompter
import com.v9.app.ui.autolock.BiometricAutoLockFragment
import com.v9.app.ui.deposit.DepositOrderFragment
import com.v9.app.ui.login.LoginFragment
import com.v9.app.ui.otp.VerifyOTPFragment
import com.v9.app.ui.product.gamelist.GameListFragment
import com.v9.app.ui.product.main.SportsProductFragment
import com.v9.app.ui.promotion.PromotionDetailFragment
import com.v9.app.ui.setting.GeneralSettingFragment
import com.v9.app.ui.withdrawal.WithdrawalOrderFragment
import com.selvenia.v9.R

class FragmentAction(val f : org.koin.core.component.KoinComponent, val t : Int) : Runnable {
    override fun run() {
        when (t) {

            // Code 10 makes the promotion content visible.
            10 -> {
                (f as PromotionDetailFragment).setContentVisible(true)
            }

            // Code 11 gets its prompter from lazyDependency. The callback is set before the prompt
            // is shown, so the result goes to this fragment.
            11 -> {
                val fragment = f as GeneralSettingFragment
                val activity = fragment.mainActivity()
                if (activity != null) {
                    (fragment.lazyDependency.value as BiometricPrompter).callback = fragment
                    (fragment.lazyDependency.value as BiometricPrompter).showBiometricPrompt(
                        fragment.resources.getString(R.string.biometric_login_alert_title),
                        fragment.resources.getString(R.string.biometric_login_alert_subTitle),
                        activity
                    )
                }
            }

            // Code 0 uses the same flow as code 11, but gets the prompter from biometricHolder.
            0 -> {
                val fragment = f as BiometricAutoLockFragment
                val activity = fragment.mainActivity()
                if (activity != null) {
                    (fragment.biometricHolder.value as BiometricPrompter).callback = fragment
                    (fragment.biometricHolder.value as BiometricPrompter).showBiometricPrompt(
                        fragment.resources.getString(R.string.biometric_login_alert_title),
                        fragment.resources.getString(R.string.biometric_login_alert_subTitle),
                        activity
                    )
                }
            }
            // Code 1 asks the banking web screen for its error or retry state.
            1 -> {
                (f as BankingWebFragment<*>).showErrorOrRetry()
            }

            // Code 2 advances the deposit countdown by one update.
            2 -> {
                (f as DepositOrderFragment).updateCsCountDown()
            }

            // Code 3 uses the login fragment's own biometricHelper with no cast.
            3 -> {
                val fragment = f as LoginFragment
                val activity = fragment.mainActivity()
                if (activity != null) {
                    fragment.biometricHelper.callback = fragment
                    fragment.biometricHelper.showBiometricPrompt(
                        fragment.resources.getString(R.string.biometric_login_alert_title),
                        fragment.resources.getString(R.string.biometric_login_alert_subTitle),
                        activity
                    )
                }
            }
            // Code 4 empties the inbox top section and closes any rows that are swiped open.
            4 -> {
                f as InboxFragment
                f.topSection.clear()
                f.swipeHelper.resetPendingItems()
            }
            // Code 5 focuses the first OTP field before the keyboard is requested, so the keyboard
            // attaches to that field. With a null context, the field only gets focus.
            5 -> {
                val fragment = f as VerifyOTPFragment
                fragment.binding?.etOtp1?.let { input ->
                    input.requestFocus()
                    fragment.context?.let {
                        val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
            // Code 6 hides the app bar before the game list view is made visible.
            6 -> {
                val fragment = f as GameListFragment
                fragment.toggleAppBar(false)
                fragment.view?.visibility = View.VISIBLE
            }
            7 -> {
                (f as SportsProductFragment).getHeaderAdapter2().notifyChanged()

            }

            // Codes 8 and 9 act on list items, not fragments, which is why f is typed as a
            // KoinComponent.
            8 -> {
                (f as SportMatchItem).clearAnimations()
            }
            9 -> {
                (f as MarketLineItem).resetOddsAnimations()
            }
            else -> {
                (f as WithdrawalOrderFragment).tickCountdown()
            }

        }
    }
}
