/*
 * Starts OTP verification of the selected withdrawal bank account and sends the user to one of
 * three OTP screens. It packs the member's phone number, the account number and the pending
 * withdrawal details into an OTPJourney for that screen, then listens for the verification result.
 * The fragment's view model, nav args and adapters are read only when it is invoked, so they must
 * be ready by then.
 */
package app.withdrawal

import androidx.fragment.app.setFragmentResultListener
import app.auth.verification.ArgsBuilder
import app.auth.verification.OtpMethodSpecialInputFragmentArgs
import app.auth.verification.VerifyOtpFragmentArgs
import app.banking.FragmentResultListener
import com.v9.app.domain.entity.OTPJourney
import com.v9.app.domain.entity.OTPJourneyValue
import com.v9.app.domain.entity.TempCreateWithdrawalInfo
import com.v9.app.domain.entity.TempMemberInfo
import com.v9.app.domain.entity.Member
import com.v9.app.domain.type.OTPJourneyType
import com.v9.app.ui.otp.VerifyOTPFragment
import com.v9.app.ui.withdrawal.WithdrawalFragment
import com.selvenia.v9.R

class BankVerifyOtpNavigator(private val fragment: WithdrawalFragment) : () -> Unit {
    override operator fun invoke() {
        // Nothing happens when there is no bank list adapter or no account is selected. A null
        // member gives isVerified false and a null currency code.
        fragment.bankListAdapter?.selectedBankAccount?.let { bankAccount ->
            val member = fragment.viewModel.memberLiveData.value as Member?
            val journey = OTPJourney(
                journeyType = OTPJourneyType.VerifyBankCard,
                value = OTPJourneyValue.Mobile(
                    mobileNumber = fragment.viewModel.getMemberPhoneNumber(),
                    isVerified = member?.phoneNumberVerified
                        ?: false,
                    extraParam = bankAccount.bankAccountNo,
                ),
                memberInfo = TempMemberInfo(
                    email = null,
                    mobile = fragment.viewModel.getMemberPhoneNumber(),
                    currencyCode = member?.currencyCode,
                    memberCode = "",
                    password = null
                ),
                createWithdrawalInfo = TempCreateWithdrawalInfo(
                    withdrawMethod = (fragment.navArgs.value as WithdrawalFragmentArgs).withdrawalMethod,
                    withdrawAmount = fragment.depositAdapter?.amount,
                    selectedMemberBankAccount = bankAccount,
                    withdrawalBalance = fragment.balanceItem?.balance
                )
            )

            val phoneNumber = fragment.viewModel.getMemberPhoneNumber()
            // The order of the checks matters because the phone check comes first. An empty or
            // null number goes to otpMethodInputFragment even when phoneNumberVerified is true. A
            // non-empty verified number goes straight to verifyOTPFragment. A non-empty unverified
            // number, or a null member, goes to otpMethodSpecialInputFragment.
            val (destination, args) = when {
                phoneNumber.isNullOrEmpty() -> R.id.otpMethodInputFragment to ArgsBuilder(
                    hashMapOf<String, Any>("journey" to journey)
                ).toBundle()
                member?.phoneNumberVerified == true -> R.id.verifyOTPFragment to VerifyOtpFragmentArgs(
                    hashMapOf<String, Any>("journey" to journey)
                ).toBundle()

                else -> R.id.otpMethodSpecialInputFragment to OtpMethodSpecialInputFragmentArgs(
                    hashMapOf<String, Any>("journey" to journey)
                ).toBundle()
            }

            fragment.navigateTo(destination, args)
            // The result key is VerifyOTPFragment's class name. Only results posted under that key
            // reach the listener registered below.
            val fragmentTag = VerifyOTPFragment::class.java.name
            fragment.setFragmentResultListener(
                fragmentTag,
                // Any case index past 4 is the withdrawal screen's: a true result refreshes it.
                FragmentResultListener(fragmentTag, fragment, fragment, 5) as (String, android.os.Bundle) -> Unit
            )
        }
    }
}
