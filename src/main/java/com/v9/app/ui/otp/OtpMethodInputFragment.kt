/*
 * Collects the email address or mobile number for an OTP journey, optionally with a second field
 * on step two, and forwards the edited value to the OTP verification screen. The journey from
 * navArgs picks the input shown. A step override lets back navigation fall from step two to step
 * one. setupViews binds the value before setting up buttons, because the button setup reads the
 * country that binding resolved. The view model's journeyValue carries an edited value between
 * screens: navigateToVerifyOtp stores it, and the bind methods read it once and clear it. A
 * companion helper recomputes submit enablement from field validity.
 */
package com.v9.app.ui.otp

import android.view.View
import androidx.navigation.fragment.navArgs
import app.common.base.BaseFragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.v9.app.domain.entity.CDNConfig
import com.v9.app.domain.entity.OTPJourneyValue
import com.v9.app.domain.entity.STEP
import com.v9.app.domain.type.OTPJourneyType
import com.selvenia.v9.R
import app.country.item.CountryItem
import app.databinding2.LoginFormBinding
import app.ui.input.FocusChangeListener
import kotlin.math.min
import app.util.showIf
import app.util.hide
import app.util.show
import app.ui.listeners2.ParticipatingGamesToolbarClickListener
import language2.LanguageType
import app.ui.support.setOnSingleClickListener
import app.profile.ChangeObserver
import app.model.StringHandlerReference
import app.auth.verification.ArgsBuilder
import com.v9.app.common.view.V9InputView
import app.auth.verification.CountryCodeChangeHandler
import app.auth.verification.CountrySelectedHandler
import app.auth.verification.EditPhoneOtpViewModel
import app.auth.verification.EmailChangeRef
import verification.InputFocusHandler
import app.auth.verification.PhoneNumberChangeRef
import app.auth.verification.OtpMethodBackAction
import app.auth.verification.OtpMethodHintProvider
import app.auth.verification.OtpMethodInputAction
import app.auth.verification.OtpMethodInputActions
import app.auth.verification.OtpMethodInputLambda

class OtpMethodInputFragment : BaseFragment<EditPhoneOtpViewModel, LoginFormBinding>() {

    /**
     * Holds the journey (type, value, member info) and the initial step; every binding and
     * navigation decision below reads from it.
     */
    val navArgs: ArgsBuilder by navArgs()

    // Override for step shown by this fragment instance. Null = use navArgs.
    var stepOverride: STEP? = null
    /**
     * Only onRequestPopBackStackHandled assigns stepOverride, so currentStep differs from
     * navArgs.step only after back is pressed on step two.
     */
    val currentStep: STEP get() = stepOverride ?: navArgs.step
    val journeyType: OTPJourneyType get() = navArgs.journey.journeyType
    val isForgotPassword: Boolean get() = journeyType == OTPJourneyType.ForgotPassword

    override fun getLayout(): Int = R.layout.fragment_otp_method_input
    override fun isShowAppBar(): Boolean = true
    /**
     * These five journey types hide the app bar right button, whose click navigates straight to
     * OTP verification; all other types show it.
     */
    override fun isShowRightButton(): Boolean = when (journeyType) {
        OTPJourneyType.ForgotPassword,
        OTPJourneyType.SettingEditEmail,
        OTPJourneyType.SettingEditPhone,
        OTPJourneyType.VerifyBankCard,
        OTPJourneyType.SettingClaimPromotion -> false

        else -> true
    }
    override fun isCloseButton(): Boolean = isForgotPassword
    override fun isShowBottomNav(): Boolean = false

    override fun getAppBarTitle(): Int? = if (isForgotPassword) {
        R.string.otp_forget_password_title
    } else {
        // Reads the navArgs value until currentJourneyValue is assigned, which avoids the
        // exception an uninitialized lateinit property would throw.
        when (if (::currentJourneyValue.isInitialized) currentJourneyValue else navArgs.journey.value) {
            is OTPJourneyValue.Email -> R.string.email
            is OTPJourneyValue.Mobile -> R.string.phone_number
        }
    }

    // Journey value currently bound to the inputs, and the pending verify action
    lateinit var currentJourneyValue: OTPJourneyValue
    /**
     * Set to variant 0 on every setupActionButtons call and switched to variant 1 only for the
     * phone branch when a member mobile exists.
     */
    var pendingAction: OtpMethodInputActions? = null

    companion object {
        @JvmStatic fun updateSubmitEnabled(fragment: OtpMethodInputFragment) {
            val binding = fragment.binding ?: return
            // A mobile input counts as valid only if the number is valid and the etPassword field
            // is either not visible or also valid; an email input needs only a valid email.
            val (isMobileInput, isValid) = when (fragment.currentJourneyValue) {
                is OTPJourneyValue.Mobile -> {
                    val valid = binding.etMobile.isValid &&
                            (binding.etPassword.visibility != View.VISIBLE || binding.etPassword.isValid)
                    true to valid
                }

                is OTPJourneyValue.Email -> false to binding.etEmail.isValid
            }
            fragment.setNextButtonEnabled(isValid, isMobileInput)
        }
    }

    /**
     * In the forgot-password journey the enabled state goes to the input's end value (its inline
     * action) instead of btnVerify, which that journey's setup may hide.
     */
    fun setNextButtonEnabled(enabled: Boolean, isMobileInput: Boolean) {
        val binding = binding ?: return
        when {
            isForgotPassword && isMobileInput -> binding.etMobile.setEndValueEnabled(enabled)
            isForgotPassword -> binding.etEmail.setEndValueEnabled(enabled)
            else -> binding.btnVerify.isEnabled = enabled
        }
    }

    override fun setupViews() {
        // The value is bound before the buttons are set up because the phone branch of
        // setupActionButtons reads viewModel.stateLive, which bindMobileInput fills with the
        // resolved country.
        bindJourneyValue(if (::currentJourneyValue.isInitialized) currentJourneyValue else navArgs.journey.value)
        setupActionButtons()

        binding?.btnVerify?.let {
            it.setOnSingleClickListener(onClick = OtpMethodInputLambda(this, 0))
        }
        binding?.btnRequestOtp?.let { button ->
            button.setOnSingleClickListener(onClick = OtpMethodInputLambda(this, 1))
        }

        // Only the forgot-password journey shows the switch-method link and the hint text; the
        // link text is set by the bind methods.
        if (isForgotPassword) {
            binding?.let {
                it.tvPreferVerification.visibility = View.VISIBLE
                it.tvPreferVerification.setOnClickListener(ParticipatingGamesToolbarClickListener(8, this))
                it.tvHint.visibility = View.VISIBLE
            }
        }
    }

    override fun setupObservers() {
        // Country state changes are routed to CountryCodeChangeHandler; the events flow is turned
        // into LiveData so it is observed only while the view lifecycle is active.
        viewModel.stateLive.observe(
            viewLifecycleOwner,
            ChangeObserver(19, CountryCodeChangeHandler(this))
        )

        viewModel.events.asLiveData().observe(
            viewLifecycleOwner,
            ChangeObserver(20, OtpMethodInputLambda(this, 3))
        )
    }

    /**
     * Resets the verify button to the default label and shows it, then adjusts per journey type;
     * some branches return early and skip the final hiding of the tips and button.
     */
    fun setupActionButtons() {
        pendingAction = OtpMethodInputActions(this, 0)

        val resId = R.string.otp_verify_now
        binding?.let {
            it.btnVerify.text = getString(resId)
            it.btnVerify.show()
        }
        binding?.apply {
            // Branches are OTPJourneyType ordinals
            when (journeyType.ordinal) {
                // Both inputs get a get-OTP end action with different action variants; the branch
                // then falls through, so btnVerify and the email tips end hidden.
                0 -> {
                    val getOtpText = getString(R.string.otp_get_otp)
                    etMobile.setEndValue(getOtpText, journeyType)
                    etMobile.setEndValueOnClicked(OtpMethodInputActions(this@OtpMethodInputFragment, 2))

                    etEmail.setEndValue(getString(R.string.otp_get_otp), journeyType)
                    etEmail.setEndValueOnClicked(OtpMethodInputActions(this@OtpMethodInputFragment, 3))
                }

                3 -> {
                    val email = navArgs.journey.memberInfo?.email
                    // The verify button stays shown and enabled unless the member has a non-empty
                    // email and the journey value is verified; only in that case does the branch
                    // fall through and hide the button.
                    if (!(email.isNullOrEmpty().not() && navArgs.journey.value.isVerified)) {
                        btnVerify.isEnabled = true
                        tvEmailTips.showIf(navArgs.journey.memberInfo?.email?.isEmpty() == true)
                        return
                    }
                }

                // Acts only when the member has a mobile number, and always returns, so the
                // trailing hide never runs for these types.
                5, 8, 6 -> {
                    val phone = navArgs.journey.memberInfo?.mobile
                    if (phone.isNullOrEmpty().not()) {
                        // The request-OTP button appears only for an unverified value on step one,
                        // where btnVerify reads "edit" instead of the verify label.
                        btnRequestOtp.showIf(
                            !navArgs.journey.value.isVerified && currentStep == STEP.STEP_ONE
                        )
                        btnVerify.text =
                            getString(if (currentStep == STEP.STEP_ONE) R.string.edit else resId)
                        val currentMobileCountry = viewModel.stateLive.value
                        val isVnCountry = currentMobileCountry?.isVNCountryCode() == true
                        binding?.tvVnZaloReminder?.showIf(
                            isVnCountry && (isForgotPassword || currentStep == STEP.STEP_TWO || !navArgs.journey.value.isVerified)
                        )
                        btnVerify.isEnabled = true
                        pendingAction = OtpMethodInputActions(this@OtpMethodInputFragment, 1)
                    }
                    return
                }

                else -> return
            }
            tvEmailTips.hide()
            btnVerify.hide()
        }
    }

    /**
     * Reads the pending edited value from the view model and clears it at once, so a value is
     * prefilled on one bind only.
     */
    fun bindJourneyValue(value: OTPJourneyValue) {
        when (value) {
            is OTPJourneyValue.Email -> {
                val binding = binding ?: return
                val editValue = viewModel.journeyValue as? OTPJourneyValue.Email
                viewModel.journeyValue = null

                // An empty email starts editing: prefill the pending edit, attach validation, and
                // start with submit disabled; a filled email is shown with its verified state.
                if (value.isNullOrEmpty()) {
                    editValue?.let {
                        binding.etEmail.setInputText(it.email, false)
                    }
                    binding.etEmail.onValidated =
                        OtpMethodBackAction(this)
                    binding.etEmail.setupValidation(
                        EmailChangeRef(viewModel) as (String) -> Unit,
                        viewModel.emailErrorState,
                        null
                    )
                    setNextButtonEnabled(false, false)

                } else {
                    binding.etEmail.setVerified(value.isVerified)
                    binding.etEmail.setInputText(value.email, false)
                }

                binding.tvVnZaloReminder.hide()
                currentJourneyValue = value
                binding.tvHint.text = getString(R.string.otp_email)
                // The switch-method link text is built only while a Context is available;
                // otherwise the text is set to null.
                binding.tvPreferVerification.text = getContext()?.let { context ->
                    OtpMethodHintProvider(this, true, context, R.string.otp_sms).invoke() as CharSequence
                }
                binding.etMobile.hide()

                binding.etEmail.show()
            }

            is OTPJourneyValue.Mobile -> bindMobileInput(value, isEmailEnteredFirst = false)
        }
    }

    /**
     * With isEmailEnteredFirst, the navArgs mobile value replaces any pending edit value as the
     * prefill source.
     */
    fun bindMobileInput(mobileValue: OTPJourneyValue.Mobile, isEmailEnteredFirst: Boolean) {
        val binding = binding ?: return
        var editValue = viewModel.journeyValue as? OTPJourneyValue.Mobile
        viewModel.journeyValue = null

        if (isEmailEnteredFirst) {
            (navArgs.journey.value as? OTPJourneyValue.Mobile)?.let { editValue = it }
        }

        binding.etMobile.focusListeners.add(
            FocusChangeListener(
                binding.etMobile,
                binding.countryPickerView,
                1
            )
        )

        // Country resolution runs only when the country list is available; without it, stateLive
        // keeps its current value.
        val availableCountries = (viewModel.getMobileCountryUseCase.mobileCountries as List<CDNConfig.MobileCountry>?)
        if (availableCountries != null) {
            val matchedCountry = availableCountries
                .firstOrNull { mobileValue.mobileNumber?.startsWith("+${it.countryCode}") == true }
            // With no listed country matching the number's prefix, outside step two and with at
            // least two characters, a country is built from characters 1 to 2. For "+12345" that
            // gives code 12; for "+7" it gives 7; a non-numeric prefix gives 0.
            val countryFromNumber = if (matchedCountry == null &&
                currentStep != STEP.STEP_TWO &&
                mobileValue.mobileNumber != null &&
                mobileValue.mobileNumber!!.length >= 2
            ) {
                CDNConfig.MobileCountry(
                    mobileValue.mobileNumber!!.substring(
                        1,
                        min(3, mobileValue.mobileNumber!!.length)
                    ).toIntOrNull() ?: 0,
                    "",
                    "",
                )
            } else null

            // A matched or derived country becomes the state and its "+code" prefix is stripped
            // from the shown number. Otherwise a default is chosen only when no country is set or
            // its name is empty.
            val effectiveCountry = matchedCountry ?: countryFromNumber
            when {
                effectiveCountry != null -> {
                    viewModel.stateLive.value = effectiveCountry
                    binding.etMobile.setInputText(
                        mobileValue.mobileNumber?.replace("+${effectiveCountry.countryCode}", ""),
                        false
                    )
                }

                viewModel.stateLive.value == null ||
                        viewModel.stateLive.value?.countryName?.isEmpty() == true -> {
                    (viewModel.getMobileCountryUseCase.mobileCountries as List<CDNConfig.MobileCountry>?)?.let { countries ->
                        val defaultCountryCode = when (viewModel.getDeviceLanguageUseCase.currentLanguage) {
                            // The default code depends on the device language; if no country has
                            // that code, the first listed country is used.
                            LanguageType.THAILAND -> 66
                            else -> 84
                        }
                        (countries.firstOrNull { it.countryCode == defaultCountryCode }
                            ?: countries.firstOrNull())?.let { defaultCountry ->
                            viewModel.stateLive.value = defaultCountry
                            binding.etMobile.setInputText(
                                mobileValue.mobileNumber?.replace("+${defaultCountry.countryCode}", ""),
                                false
                            )
                        }
                    }
                }
            }
        }
        // An empty mobile value opens the field for editing: it is cleared, prefilled from the
        // pending edit with the current country prefix removed, validated, and wired to the
        // country picker.
        if (mobileValue.isNullOrEmpty()) {
            binding.etMobile.setInputText(null, false)
            binding.etMobile.setInputDisable(true)
            binding.etMobile.setVerifyStatusVisible(false)
            editValue?.let {
                binding.etMobile.setInputText(
                    it.mobileNumber?.replace("+${viewModel.stateLive.value?.countryCode}", ""),
                    false
                )
            }
            binding.etMobile.onValidated = OtpMethodInputAction(this)
            binding.etMobile.setupValidation(
                PhoneNumberChangeRef(viewModel) as (String) -> Unit,
                viewModel.mobileErrorState,
                null,
                errorInterceptor = InputFocusHandler(binding.etMobile)
            )
            binding?.apply {

                // Builds picker items from the country list and marks as selected the one equal to
                // the current state, so the country resolved above is preselected.
                V9InputView.bindPicker(
                    etMobile, countryPickerView,
                    (viewModel.getMobileCountryUseCase.mobileCountries as List<CDNConfig.MobileCountry>?)
                        ?.map { CountryItem(it).apply { selected = this.country == viewModel.stateLive.value } }
                        ?: emptyList<CountryItem>(),
                    true,
                    onValueSelected = CountrySelectedHandler(this@OtpMethodInputFragment) as (Any?) -> Unit
                )
            }
            setNextButtonEnabled(false, isMobileInput = true)
        } else {
            binding.etMobile.setVerified(mobileValue.isVerified)
        }

        // The reminder depends on the country resolved above, so it must be evaluated after
        // stateLive is updated.
        val country = viewModel.stateLive.value
        val isVnCountry = country?.isVNCountryCode() == true
        binding.tvVnZaloReminder.showIf(
            isVnCountry && (isForgotPassword || currentStep == STEP.STEP_TWO || !navArgs.journey.value.isVerified)
        )

        currentJourneyValue = mobileValue
        binding.tvHint.text = getString(R.string.otp_phone)
        binding.tvPreferVerification.text = getContext()?.let { context ->
            OtpMethodHintProvider(this, false, context, R.string.email).invoke() as CharSequence
        }

        // Step two shows the etPassword field bound to viewModel.phoneNumber with its own
        // validation. On submit, variant 4 of the action handler runs.
        if (currentStep == STEP.STEP_TWO) {
            binding.etPassword.setInputText(viewModel.phoneNumber, false)
            binding.etPassword.show()
            binding.etPassword.setupValidation(
                StringHandlerReference(12, viewModel) as (String) -> Unit,
                viewModel.loadingState
            )
            binding.etPassword.onValidated = OtpMethodInputActions(this, 4)

        } else {
            // Leaving step two hides the field, clears its error and the view model values, and
            // detaches its text watcher and error observers, so a hidden field no longer updates
            // the view model.
            binding.etPassword.hide()
            binding.etPassword.setErrorText(null, true)
            viewModel.phoneNumber = null
            viewModel.loadingState.value = null
            val textWatcher = binding.etPassword.textWatcher
            val inputBinding = binding.etPassword.binding
            if (textWatcher != null && inputBinding != null) {
                inputBinding.etInput.removeTextChangedListener(textWatcher)
            }
            val owner = inputBinding?.root?.findViewTreeLifecycleOwner()
            if (owner != null) {
                binding.etPassword.errorLiveData?.removeObservers(owner)
            }
        }
        binding.etMobile.show()
        binding.etEmail.hide()
    }

    override fun onRequestPopBackStackHandled(): Boolean {
        // When the fragment was opened at step two, back is left to the default handling.
        if (navArgs.step == STEP.STEP_TWO) return false
        // Back from the password step returns to the phone input instead of leaving.
        if (currentStep == STEP.STEP_TWO) {
            // The step is overridden before rebinding so bindMobileInput sees step one and hides
            // the step-two field; setupActionButtons then restores the step-one button labels.
            stepOverride = STEP.STEP_ONE
            bindJourneyValue(navArgs.journey.value)
            setupActionButtons()
            return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the focus listener on the mobile field's inner input when the fragment is
        // destroyed.
        binding?.etMobile?.apply {
            binding?.etInput?.setOnFocusChangeListener(null)
        }
    }

    override fun onRightButtonClicked() {
        navigateToVerifyOtp(null)
    }

    fun navigateToVerifyOtp(extraParam: String?) {
        val binding = binding ?: return
        // The outgoing value is rebuilt from the field contents, not from currentJourneyValue
        // alone.
        val updatedValue = when (val value = currentJourneyValue) {
            is OTPJourneyValue.Email -> value.copy(email = binding.etEmail.value)
            is OTPJourneyValue.Mobile -> {
                // One leading zero is dropped before the country code is prepended, so input
                // "0912" is sent as the code followed by "912"; input without a leading zero is
                // kept whole.
                val rawInput = binding.etMobile.value
                value.copy(
                    mobileNumber = "${binding.etMobile.phoneCountryCode}${
                        if (rawInput.startsWith("0")) rawInput.replaceFirst("0", "") else rawInput
                    }",
                    extraParam = extraParam ?: value.extraParam
                )
            }
        }
        // Stored so that a return to this screen prefills the inputs through the bind methods,
        // which consume and clear it.
        viewModel.journeyValue = updatedValue

        val currentJourney = navArgs.journey
        // Only the journey value changes; the type, member info and other journey fields are
        // carried over unchanged to the verification screen.
        val nextJourney = currentJourney.copy(value = updatedValue)
        val argsMap = HashMap<String, Any>()
        if (nextJourney == null) {
            throw IllegalArgumentException("Argument \"journey\" is marked as non-null but was passed a null value.")
        }
        argsMap["journey"] = nextJourney
        navigateTo(
            R.id.verifyOTPFragment,
            ArgsBuilder(argsMap).toBundle(),
        )
    }
}
