/*
 * Verification screen that sends a one-time code to an email address or mobile number from the
 * navigation arguments, then collects the six digits either typed in or read from an SMS.
 * setupViews wires the click handlers and calls initOtpRequest, which fills methodType,
 * methodValue and the mobile extras and launches the send coroutine. It then masks the address and
 * wires the digit fields; this order matters because the masking reads fields that only
 * initOtpRequest sets. setupObservers routes each OtpViewModel result to a
 * VerifyOtpFragmentLambda. While the fragment is resumed, a SmsConsentReceiver is registered, and
 * its consent result reaches onActivityResult, which spreads the code over the six fields.
 */
package com.v9.app.ui.otp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import app.banking.ProductLabelFunction;

import app.common.base.BaseInputFragment;




import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.v9.app.common.view.V9TextView;
import com.v9.app.domain.entity.CDNConfig;
import com.v9.app.domain.entity.OTPJourney;
import com.v9.app.domain.entity.OTPJourneyValue;
import com.v9.app.domain.entity.TempMemberInfo;
import com.v9.app.domain.type.OTPJourneyType;
import com.v9.app.domain.type.OTPType;
import com.selvenia.v9.R;

import app.databinding2.OtpVerifyBindingBase;

import app.lobby.events.FragmentArgumentsSupplier;




import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.Views;

import androidx.navigation.NavArgsLazy;

import app.passcode.FragmentAction;
import app.passcode.PinFieldKeyListener;

import app.profile.ChangeObserver;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import kotlin.jvm.internal.Reflection;



import kotlin.jvm.internal.Intrinsics;
import app.ui.support.MaskingUtils;


import app.ui.lambda.WithdrawalResultObserver;
import app.ui.support.SingleClickKt;

import app.auth.verification.LoadKeyValueDataCoroutine;
import app.auth.verification.OtpDigitTextWatcher;
import app.auth.verification.OtpViewModel;
import app.auth.verification.ResendCountdownTimer;
import app.auth.verification.SendOtpCoroutine;
import app.auth.verification.SendRegisterOtpCoroutine;
import app.auth.verification.VerifyOtpClickListener;
import app.auth.verification.VerifyOtpFragmentArgs;
import app.auth.verification.VerifyOtpFragmentLambda;
import app.auth.verification.WithdrawalOrBackAction;

public final class VerifyOTPFragment extends BaseInputFragment<OtpViewModel, OtpVerifyBindingBase> {
    public static final int $stable;
    /**
     * Holds the running resend countdown. It is null until startOtpCountdown first runs; that
     * method replaces it, and onDestroy cancels it.
     */
    public CountDownTimer countDownTimer;
    public final NavArgsLazy argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(VerifyOtpFragmentArgs.class), new FragmentArgumentsSupplier(this, 18));
    /**
     * Set by initOtpRequest from the journey value. methodId and methodValue are set for both
     * Email and Mobile values. The two extras and the promotion fields are set only for Mobile and
     * otherwise stay null.
     */
    public int methodId;
    public String methodValue;
    public String extraParam;
    public String extraParam2;
    public String promotionId;
    public String promotionText;

    /**
     * Request code for launching the SMS consent intent; onActivityResult acts only on results
     * that carry this code.
     */
    public final int smsRequestCode = 200;

    /**
     * Null until initOtpRequest sees an Email or Mobile value; while it is null, any read here
     * throws UninitializedPropertyAccessException.
     */
    public OTPType methodType;

    /**
     * Created on the first onResume and reused after that. It is registered in onResume and
     * unregistered in onPause.
     */
    public SmsConsentReceiver smsReceiver;
    public boolean autoFillEnabled;
    // True while the request sent on opening the screen is pending; its cooldown error is then not shown.
    public boolean isAutoOtpRequest = true;

    public VerifyOTPFragment() {
        autoFillEnabled = true;
    }

    static {
        $stable = 0;
    }

    @Override
    public final Integer getAppBarTitle() {
        return R.string.otp_get_otp;
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_verify_otp;
    }

    @Override
    public final boolean isCloseButton() {
        return true;
    }

    @Override
    public final boolean isShowBottomNav() {
        return false;
    }

    public final VerifyOtpFragmentArgs getArgs() {
        return (VerifyOtpFragmentArgs) this.argsLazy.getValue();
    }

    /**
     * Reads the journey from the arguments, records the contact method, shows tvVnZaloReminder
     * only when the number's country reports isVNCountryCode, and launches the matching send
     * coroutine. If the value is neither Email nor Mobile, methodType and methodValue stay null,
     * and a later read throws UninitializedPropertyAccessException.
     */
    public final void initOtpRequest() {
        String currencyCode;
        // currencyCode is null when the journey carries no member info; the SignUp request then
        // sends an empty string in its place.
        TempMemberInfo memberInfo = getArgs().getJourney().getMemberInfo();
        if (memberInfo != null) {
            currencyCode = memberInfo.getCurrencyCode();
        } else {
            currencyCode = null;
        }
        OTPJourneyValue value = getArgs().getJourney().getValue();
        if (value instanceof OTPJourneyValue.Email) {
            this.methodType = OTPType.EMAIL;
            OTPJourneyValue.Email email = (OTPJourneyValue.Email) value;
            this.methodId = email.getId();
            String emailAddress = email.getEmail();
            // A null email or number is stored as an empty string, so methodValue is non-null
            // after either branch.
            if (emailAddress == null) {
                emailAddress = "";
            }
            this.methodValue = emailAddress;
        } else if (value instanceof OTPJourneyValue.Mobile) {
            this.methodType = OTPType.MOBILE;
            OTPJourneyValue.Mobile mobile = (OTPJourneyValue.Mobile) value;
            this.methodId = mobile.getId();
            String mobileNumber = mobile.getMobileNumber();
            if (mobileNumber == null) {
                mobileNumber = "";
            }
            this.methodValue = mobileNumber;
            this.extraParam = mobile.getExtraParam();
            this.extraParam2 = mobile.getExtraParam2();
            this.promotionId = mobile.getPromotionId();
            this.promotionText = mobile.getPromotionText();
        }
        // A null country list becomes empty. The search takes the first country whose "+" plus
        // code prefixes methodValue, e.g. "+441234" matches code "44". The same search also runs
        // on an email value.
        Iterable countries = getViewModel().mobileCountryUseCase.getMobileCountries();
        if (countries == null) {
            countries = kotlin.collections.CollectionsKt.emptyList();
        }
        Iterator it2 = countries.iterator();
        Object o;
        while (true) {
            if (!it2.hasNext()) {
                o = null;
                break;
            }
            o = it2.next();
            CDNConfig.MobileCountry country = (CDNConfig.MobileCountry) o;
            String currentValue = this.methodValue;
            if (currentValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("methodValue");
                throw null;
            }
            if (kotlin.text.StringsKt.startsWith(currentValue, "+" + country.getCountryCode(), false)) {
                break;
            }
        }
        CDNConfig.MobileCountry mobileCountry = (CDNConfig.MobileCountry) o;
        // When no country matches, the flag is false and the reminder is hidden.
        boolean isVNCountryCode = mobileCountry != null ? mobileCountry.isVNCountryCode() : false;
        OtpVerifyBindingBase otpVerifyBindingBase = getBinding();
        if (otpVerifyBindingBase != null) {
            V9TextView countryContainer = otpVerifyBindingBase.tvVnZaloReminder;
            if (countryContainer != null) {
                Views.showIf(countryContainer, isVNCountryCode);
            }
        }
        OTPJourneyType journeyType = getArgs().getJourney().getJourneyType();
        // For SignUp, the currency, method type name, value and member code are sent through
        // SendRegisterOtpCoroutine. Every other journey type sends the whole journey, with
        // methodId, methodValue and both extras, through SendOtpCoroutine.
        switch (journeyType) {
            case SignUp: {
                OtpViewModel otpViewModel = getViewModel();
                String currency = currencyCode == null ? "" : currencyCode;
                OTPType type = this.methodType;
                if (type == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("methodType");
                    throw null;
                }
                // OTPType.toString gives the constant's name, such as EMAIL, unless the enum
                // overrides toString.
                String oTPType = type.toString();
                String methodValue = this.methodValue;
                if (methodValue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("methodValue");
                    throw null;
                }
                TempMemberInfo memberInfo2 = getArgs().getJourney().getMemberInfo();
                String memberCode;
                // Missing member info or a null member code both become an empty string.
                if (memberInfo2 == null || (memberCode = memberInfo2.getMemberCode()) == null) {
                    memberCode = "";
                }
                otpViewModel.getClass();
                Intrinsics.checkNotNullParameter(oTPType, "methodType");
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(otpViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendRegisterOtpCoroutine(otpViewModel, currency, oTPType, methodValue, memberCode));
                break;
            }
            default: {
                OtpViewModel otpViewModel2 = getViewModel();
                OTPJourney journey3 = getArgs().getJourney();
                Intrinsics.checkNotNullExpressionValue(journey3, "args.journey");
                int i2 = this.methodId;
                String methodValue3 = this.methodValue;
                if (methodValue3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("methodValue");
                    throw null;
                }
                String extra = this.extraParam;
                String extra2 = this.extraParam2;
                otpViewModel2.getClass();
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(otpViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendOtpCoroutine(otpViewModel2, journey3, i2, methodValue3, extra, extra2));
                break;
            }
        }
    }

    /**
     * Returns the six digit fields in display order, or null when the binding is gone; callers
     * then skip their updates.
     */
    public final List<AppCompatEditText> getOtpEditTexts() {
        OtpVerifyBindingBase otpVerifyBindingBase = getBinding();
        return otpVerifyBindingBase != null
                ? kotlin.collections.CollectionsKt.listOf(new AppCompatEditText[]{otpVerifyBindingBase.etOtp1, otpVerifyBindingBase.etOtp2, otpVerifyBindingBase.etOtp3, otpVerifyBindingBase.etOtp4, otpVerifyBindingBase.etOtp5, otpVerifyBindingBase.etOtp6})
                : null;
    }

    /**
     * Takes a duration in seconds; for example, 60 becomes a 60000 ms ResendCountdownTimer. Any
     * earlier timer is cancelled first, so only one countdown ticks at a time.
     */
    public final void startOtpCountdown(int i) {
        CountDownTimer current = this.countDownTimer;
        if (current != null) {
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("countDownTimer");
                throw null;
            }
            current.cancel();
        }
        // CountDownTimer.start returns the timer itself, so the field holds the running instance.
        this.countDownTimer = new ResendCountdownTimer(this, i * 1000L).start();
    }

    @Override
    public final void setupViews() {
        OtpVerifyBindingBase otpVerifyBindingBase = getBinding();
        if (otpVerifyBindingBase != null) {
            VerifyOtpClickListener resendListener = new VerifyOtpClickListener(this, 0);
            otpVerifyBindingBase.tvEdit.setOnClickListener(resendListener);
            VerifyOtpClickListener confirmListener = new VerifyOtpClickListener(this, 1);
            otpVerifyBindingBase.btnVerify.setOnClickListener(confirmListener);
            V9TextView vTextView = otpVerifyBindingBase.tvRemainingTimer;
            Intrinsics.checkNotNullExpressionValue(vTextView, "tvRemainingTimer");
            SingleClickKt.setOnSingleClickListener(vTextView, 500, null, new VerifyOtpFragmentLambda(this, 1));
        }
        // Must come before the masking below, which reads methodType and methodValue that only
        // initOtpRequest assigns. It also sends the first code as soon as the views are set up.
        initOtpRequest();
        OtpVerifyBindingBase otpVerifyBindingBase2 = getBinding();
        if (otpVerifyBindingBase2 != null) {
            OTPType oTPType = this.methodType;
            if (oTPType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("methodType");
                throw null;
            }
            String maskEmail;
            // Email addresses go through maskEmail. Anything else is treated as a phone number and
            // masked with the country list, which is empty when the use case returns null.
            if (oTPType == OTPType.EMAIL) {
                String str = this.methodValue;
                String str2 = str;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("methodValue");
                    throw null;
                }

                maskEmail = MaskingUtils.maskEmail(str, str2);
            } else {
                String str3 = this.methodValue;
                String str4 = str3;
                if (str3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("methodValue");
                    throw null;
                }

                List countries = getViewModel().mobileCountryUseCase.getMobileCountries();
                if (countries == null) {
                    countries = kotlin.collections.CollectionsKt.emptyList();
                }
                maskEmail = MaskingUtils.maskPhone(str3, countries, str4);
            }
            otpVerifyBindingBase2.tvEmailPhone.setText(maskEmail);
        }
        OtpVerifyBindingBase otpVerifyBindingBase3 = getBinding();
        if (otpVerifyBindingBase3 != null) {
            Object onKeyListener;
            // Each field gets its own OtpDigitTextWatcher, which is given that field and the full
            // ordered list.
            List<AppCompatEditText> otpEditTexts = kotlin.collections.CollectionsKt.listOf(new AppCompatEditText[]{otpVerifyBindingBase3.etOtp1, otpVerifyBindingBase3.etOtp2, otpVerifyBindingBase3.etOtp3, otpVerifyBindingBase3.etOtp4, otpVerifyBindingBase3.etOtp5, otpVerifyBindingBase3.etOtp6});
            for (AppCompatEditText editText : otpEditTexts) {
                Intrinsics.checkNotNullExpressionValue(editText, "editText");
                editText.addTextChangedListener(new OtpDigitTextWatcher(this, editText, otpEditTexts));
            }
            Intrinsics.checkNotNullExpressionValue(otpVerifyBindingBase3.etOtp2, "etOtp2");

            // Fields two to six each get a PinFieldKeyListener that pairs the field with the one
            // before it; the first field has no predecessor and gets no listener.
            onKeyListener = new PinFieldKeyListener(otpVerifyBindingBase3.etOtp2, otpVerifyBindingBase3.etOtp1, 1);

            otpVerifyBindingBase3.etOtp2.setOnKeyListener((View.OnKeyListener) onKeyListener);
            Intrinsics.checkNotNullExpressionValue(otpVerifyBindingBase3.etOtp3, "etOtp3");

            onKeyListener = new PinFieldKeyListener(otpVerifyBindingBase3.etOtp3, otpVerifyBindingBase3.etOtp2, 1);

            otpVerifyBindingBase3.etOtp3.setOnKeyListener((View.OnKeyListener) onKeyListener);

            Intrinsics.checkNotNullExpressionValue(otpVerifyBindingBase3.etOtp4, "etOtp4");

            onKeyListener = new PinFieldKeyListener(otpVerifyBindingBase3.etOtp4, otpVerifyBindingBase3.etOtp3, 1);

            otpVerifyBindingBase3.etOtp4.setOnKeyListener((View.OnKeyListener) onKeyListener);
            Intrinsics.checkNotNullExpressionValue(otpVerifyBindingBase3.etOtp5, "etOtp5");

            onKeyListener = new PinFieldKeyListener(otpVerifyBindingBase3.etOtp5, otpVerifyBindingBase3.etOtp4, 1);

            otpVerifyBindingBase3.etOtp5.setOnKeyListener((View.OnKeyListener) onKeyListener);
            Intrinsics.checkNotNullExpressionValue(otpVerifyBindingBase3.etOtp6, "etOtp6");

            onKeyListener = new PinFieldKeyListener(otpVerifyBindingBase3.etOtp6, otpVerifyBindingBase3.etOtp5, 1);

            otpVerifyBindingBase3.etOtp6.setOnKeyListener((View.OnKeyListener) onKeyListener);
        }
    }

    @Override
    public final void setupObservers() {
        // Every observer uses the view lifecycle owner, so registrations end with the view and are
        // made again when it is recreated.
        getViewModel().sendOtpResult.observe(getViewLifecycleOwner(), new ChangeObserver(22, new VerifyOtpFragmentLambda(this, 4)));
        getViewModel().verifyOtpResult.observe(getViewLifecycleOwner(), new ChangeObserver(23, new VerifyOtpFragmentLambda(this, 6)));
        getViewModel().updateContactResult.observe(getViewLifecycleOwner(), new ChangeObserver(24, new VerifyOtpFragmentLambda(this, 9)));
        getViewModel().updateVerifyResult.observe(getViewLifecycleOwner(), new ChangeObserver(25, new VerifyOtpFragmentLambda(this, 11)));
        getViewModel().registerOtpResult.observe(getViewLifecycleOwner(), new ChangeObserver(26, new VerifyOtpFragmentLambda(this, 13)));
        getViewModel().loginResult.observe(getViewLifecycleOwner(), new ChangeObserver(27, new VerifyOtpFragmentLambda(this, 15)));
        getViewModel().claimResult.observe(getViewLifecycleOwner(), new ChangeObserver(28, new VerifyOtpFragmentLambda(this, 16)));
        // events is a Flow; asLiveData collects it only while the resulting LiveData has an active
        // observer, which here means while the view is at least started.
        WithdrawalResultObserver.observe(this, androidx.lifecycle.FlowLiveDataConversions.asLiveData(getViewModel().events), new WithdrawalOrBackAction(this, 0), null, null, new WithdrawalOrBackAction(this, 1));
    }

    @Override
    public final void onDestroy() {
        // Cancelling here stops further countdown ticks from reaching the fragment after it is
        // destroyed.
        super.onDestroy();
        CountDownTimer current = this.countDownTimer;
        if (current != null) {
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("countDownTimer");
                throw null;
            }
            current.cancel();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int smsRequestCode = this.smsRequestCode;
        // A cancelled or failed result, or a missing intent, leaves the fields unchanged.
        if (requestCode == smsRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            String stringExtra = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            if (stringExtra == null) {
                stringExtra = "";
            }
            // Pick the six-digit code out of the SMS text
            Matcher matcher = Pattern.compile("(|^)\\d{6}").matcher(stringExtra);

            // The empty alternative in the leading group always matches, so find returns the first
            // six consecutive digits anywhere in the text; for example, "code 123456 expires"
            // yields "123456". A text without such a run leaves the fields untouched.
            if (matcher.find()) {
                // From here on, the local smsRequestCode is reused as the index into the matched
                // code.
                smsRequestCode = 0;
                String group = matcher.group(0);
                if (group != null) {
                    List<AppCompatEditText> otpEditTexts = getOtpEditTexts();
                    if (otpEditTexts != null) {
                        // The match is always six characters and there are six fields, so field i
                        // receives character i. getOrNull would give an empty string if a
                        // character were missing.
                        for (Object next : otpEditTexts) {
                            int nextIndex = smsRequestCode + 1;
                            if (smsRequestCode < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            Character character = kotlin.text.StringsKt.getOrNull(group, smsRequestCode);
                            String digit;
                            if (character == null || (digit = character.toString()) == null) {
                                digit = "";
                            }
                            ((AppCompatEditText) next).setText(digit);
                            smsRequestCode = nextIndex;
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the error styling: the digit backgrounds go back to filled or empty, the error text
     * is hidden, and the verify button gets its normal background. The button is then enabled only
     * when all six fields joined together are exactly six characters long; for example, five
     * filled fields give length 5 and keep it disabled.
     */
    public static final void resetErrorState(VerifyOTPFragment fragment) {
        Boolean valueOf = Boolean.FALSE;
        fragment.updateDigitBackgrounds(valueOf.booleanValue());
        OtpVerifyBindingBase otpVerifyBindingBase = fragment.getBinding();
        if (otpVerifyBindingBase != null) {
            View tvError = otpVerifyBindingBase.tvError;
            Intrinsics.checkNotNullExpressionValue(tvError, "tvError");
            tvError.setVisibility(View.GONE);
            otpVerifyBindingBase.btnVerify.setBackgroundResource(R.drawable.selector_button);
        }

        OtpVerifyBindingBase otpVerifyBindingBase2 = fragment.getBinding();
        if (otpVerifyBindingBase2 != null) {
            List<AppCompatEditText> otpEditTexts = fragment.getOtpEditTexts();
            // Joined with no separator and no limit, each field's text converted by
            // ProductLabelFunction.textToString. A null field list gives null, which disables the
            // button.
            String joinToString = otpEditTexts != null ? kotlin.collections.CollectionsKt.joinToString(otpEditTexts, "", "", "", -1, "...", ProductLabelFunction.textToString) : null;

            otpVerifyBindingBase2.btnVerify.setEnabled(joinToString != null && joinToString.length() == 6);
        }
    }

    /**
     * With showError true, every field gets the error background whatever its text. Otherwise a field's
     * background depends only on whether it holds any text.
     */
    public final void updateDigitBackgrounds(boolean showError) {
        List<AppCompatEditText> otpEditTexts = getOtpEditTexts();
        if (otpEditTexts != null) {
            Iterator<AppCompatEditText> iter = otpEditTexts.iterator();
            while (iter.hasNext()) {
                Object et = iter.next();
                Intrinsics.checkNotNullExpressionValue(et, "it");
                AppCompatEditText editText = (AppCompatEditText) et;
                boolean hasText = false;

                CharSequence text = editText.getText();
                // A null or empty text counts as empty and gets the plain digit background.
                if (text != null && text.length() > 0) {
                    hasText = true;
                }
                editText.setBackgroundResource(
                        showError ? R.drawable.bg_otp_digit_error :
                                hasText ? R.drawable.bg_otp_digit_filled : R.drawable.bg_otp_digit
                );
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Start listening for the verification SMS
        FragmentActivity activity = requireActivity();
        // Passing a null sender lets the consent prompt match an SMS from any number. The
        // listening request is repeated on every resume.
        SmsRetriever.getClient(activity).startSmsUserConsent(null);
        // The receiver is built only once. Its callback launches the consent intent with
        // smsRequestCode, so the user's choice comes back to onActivityResult.
        if (this.smsReceiver == null) {
            this.smsReceiver = new SmsConsentReceiver();
            this.smsReceiver.callback = consent -> {
                startActivityForResult(consent, smsRequestCode);
                return kotlin.Unit.INSTANCE;
            };
        }
        // Registering with SmsRetriever.SEND_PERMISSION limits delivery to broadcasters that hold
        // that permission.
        IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);

        Context context = getActivity();
        if (context != null) {
            // Paired with unregisterReceiver in onPause. Android throws IllegalArgumentException
            // when unregistering a receiver that is not registered, so the two calls must stay
            // balanced.
            context.registerReceiver(this.smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        Context context = getActivity();
        if (context != null) {
            context.unregisterReceiver(this.smsReceiver);
        }
    }

    /**
     * Posts FragmentAction 5 on the root view to run after 500 ms; nothing is posted when the
     * binding or root is missing.
     */
    public final void showKeyboardDelayed() {
        OtpVerifyBindingBase binding = getBinding();
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                root.postDelayed(new FragmentAction(this, 5), 500L);
            }
        }
    }

    /**
     * For SignUp and Login, launches LoadKeyValueDataCoroutine with the member code and password
     * carried in the journey, and does nothing if either is missing. SettingEditPhone,
     * SettingEditEmail and ForgotPassword unwind to generalSettingFragment, SettingClaimPromotion
     * unwinds to promotionDetailFragment, and any other type does nothing.
     */
    public static final void handleVerifySuccess(VerifyOTPFragment fragment) {
        OTPJourneyType journeyType = fragment.getArgs().getJourney().getJourneyType();
        if (journeyType == OTPJourneyType.SignUp || journeyType == OTPJourneyType.Login) {
            TempMemberInfo memberInfo = fragment.getArgs().getJourney().getMemberInfo();
            if (memberInfo != null) {
                String memberCode = memberInfo.getMemberCode();
                if (memberCode != null) {
                    String password = memberInfo.getPassword();
                    if (password != null) {
                        OtpViewModel otpViewModel = fragment.getViewModel();
                        otpViewModel.getClass();
                        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(otpViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadKeyValueDataCoroutine(otpViewModel, memberCode, password));
                        return;
                    }
                }
            }
            return;
        } else if (journeyType == OTPJourneyType.SettingEditPhone || journeyType == OTPJourneyType.SettingEditEmail || journeyType == OTPJourneyType.ForgotPassword) {
            fragment.popToBackStackUntil(R.id.generalSettingFragment);
            return;
        } else if (journeyType == OTPJourneyType.SettingClaimPromotion) {
            fragment.popToBackStackUntil(R.id.promotionDetailFragment);
            return;
        } else {
            return;
        }
    }
}
