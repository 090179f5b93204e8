/*
 * Runs the sign-up form: email, password and referral inputs, a currency choice, terms links and a
 * submit button. setupViews fills each input from values the view model holds, binds each input to
 * its view-model state, picks a default currency from the stored language, makes the terms and
 * privacy phrases clickable, and wires login and submit taps. Two observers react to the currency
 * and to the sign-up result. Going back asks the user to confirm giving up, and
 * updateValidationStyle recolours a validation icon and its label.
 */
package com.v9.app.ui.signup;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;

import app.common.base.BaseInputFragment;

import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.V9TextView;
import com.v9.app.domain.entity.JiguangReferral;
import com.v9.app.domain.type.CurrencyCodeType;
import com.selvenia.v9.R;

import app.databinding2.ViewBindingBaseThree;

import app.model.StringHandlerReference;

import app.util.Alerts;


import app.ui.lambda.LambdaDispatcher;

import language2.LanguageType;

import kotlin.jvm.internal.Intrinsics;

import app.lobby2.FragmentObserver;

import app.betting.ServiceProvider;

import signup.SignupActionListener;
import signup.SignupCallback;
import signup.SignupClickListener;
import signup.SignupViewModel;

import app.ui.support.SingleClickKt;

import app.ui.support.LinkClickSpan;

import app.util.ScrollNudgeTask;

import app.auth.verification.ValidatorFunctionAdapter;

public final class SignupFragment
        extends BaseInputFragment<SignupViewModel, ViewBindingBaseThree> {
    /** The static its callers read before using the screen (R8's class-initialisation marker). */
    public static final int defaultValue = 0;

    public boolean hasChanges;

    /**
     * One listener instance serves the validation callbacks of both the email and the password
     * input.
     */
    public final SignupActionListener validationListener =
            new SignupActionListener(this, 1);

    @Override
    public void setupObservers() {
        getViewModel().currencyCodeLiveData.observe(
                getViewLifecycleOwner(),
                new FragmentObserver(22, new SignupCallback(this, 0))
                );

        getViewModel().resultLiveData.observe(
                getViewLifecycleOwner(),
                new FragmentObserver(23, new SignupCallback(this, 2))
                );
    }

    @Override
    public void setupViews() {
        ViewBindingBaseThree viewBinder = getBinding();

        // Without a binding nothing is wired. Each later block reads the binding again and
        // null-checks its own view, so a layout missing one view skips only that step.
        if (viewBinder == null) {
            return;
        }
        else {
            ViewBindingBaseThree binding = getBinding();
            if (binding != null) {
                V9InputView emailInput = binding.etUserName;
                if (emailInput != null) {
                    // Prefilling from the view model lets values it already holds reappear when
                    // the view is rebuilt.
                    String email = getViewModel().email;
                    emailInput.setInputText(email, false);
                }
            }

            binding = getBinding();
            if (binding != null) {
                V9InputView passwordInput = binding.etPassword;
                if (passwordInput != null) {
                    String password = getViewModel().password;
                    passwordInput.setInputText(password, false);
                }
            }

            binding = getBinding();
            if (binding != null) {
                V9InputView referralInput = binding.etReferCode;

                if (referralInput != null) {
                    SignupViewModel viewModel = getViewModel();
                    String referralCode = viewModel.referralCode;
                    // The referral code falls back in order: the view model's own code, then the
                    // code of any stored JiguangReferral, else null. For example, with no code on
                    // the view model and a stored referral, the field shows that referral's code.
                    if (referralCode == null) {
                        JiguangReferral jiguangReferral = viewModel.referralStore.getReferral();
                        if (jiguangReferral != null) {
                            referralCode = jiguangReferral.getRafCode();
                        } else
                            referralCode = null;
                    }
                    referralInput.setInputText(referralCode, false);
                }
            }

            binding = getBinding();
            V9InputView validatedInput;
            if (binding != null) {
                validatedInput = binding.etUserName;
            }
            else
                validatedInput = null;

            SignupActionListener listener = this.validationListener;

            if (validatedInput != null)
                validatedInput.setOnValidated(listener);

            binding = getBinding();
            if (binding != null) {
                validatedInput = binding.etPassword;
            }
            else
                validatedInput = null;

            if (validatedInput != null)
                validatedInput.setOnValidated(listener);

            binding = getBinding();
            if (binding != null) {
                V9InputView emailInput = binding.etUserName;
                if (emailInput != null) {
                    // attachInput ties the email field to the view model through a
                    // StringHandlerReference and emailState; the password field below also passes
                    // confirmState.
                    V9InputView.attachInput(emailInput, new StringHandlerReference(18, getViewModel()), getViewModel().emailState, true, null, false, null, false, null);
                }
            }

            binding = getBinding();
            if (binding != null) {
                V9InputView passwordInput = binding.etPassword;
                if (passwordInput != null) {
                    V9InputView.attachInput(passwordInput, new StringHandlerReference(19, getViewModel()), getViewModel().passwordState, true, getViewModel().confirmState, false, null, false, null);
                }
            }

            binding = getBinding();
            if (binding != null) {
                V9InputView referralInput = binding.etReferCode;
                if (referralInput != null) {
                    referralInput.setOnImeAction(ServiceProvider.NINETEEN);
                }
            }

            binding = getBinding();
            if (binding != null) {
                V9InputView referralInput = binding.etReferCode;
                if (referralInput != null) {
                    // The referral field is tied through a ValidatorFunctionAdapter rather than a
                    // StringHandlerReference, with referralState as its state.
                    V9InputView.attachInput(referralInput, new ValidatorFunctionAdapter(7, getViewModel()), getViewModel().referralState, true, null, false, null, false, null);
                }
            }

            // The default currency follows the stored language type
            SignupViewModel viewModel = getViewModel();
            LanguageType languageType = viewModel.languageStore.getCurrentLanguage();
            // Only THAILAND maps to THB; every other language, and a null one, falls to VND, since
            // == against an enum constant is false for null. Setting the value notifies the
            // currency observer registered in setupObservers.
            int i = languageType == LanguageType.THAILAND ? 1 : 0;
            MutableLiveData currency = viewModel.currencyCodeLiveData;
            CurrencyCodeType currencyType;
            switch (i) {
                case 1:
                    currencyType = CurrencyCodeType.THB;
                    break;
                default:
                    currencyType = CurrencyCodeType.VND;
                    break;
            }
            currency.setValue(currencyType);

            binding = getBinding();
            if (binding != null) {
                View optionView = binding.clVND;
                if (optionView != null) {
                    optionView.setOnClickListener(new SignupClickListener(this, 3));
                }
            }

            binding = getBinding();
            if (binding != null) {
                View alternateOptionView = binding.clTHB;
                if (alternateOptionView != null) {
                    alternateOptionView.setOnClickListener(new SignupClickListener(this, 4));
                }
            }

            binding = getBinding();
            if (binding != null) {
                V9TextView tvTerms = binding.tvTermsPolicy;
                if (tvTerms != null) {
                    Context context2 = this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");

                    // Each pair holds a phrase to find in the terms text and the click handler for
                    // that phrase; their order matters for the search below.
                    Pair[] links = {
                            new Pair(this.getString(R.string.sign_up_terms_service), new SignupClickListener(this, 0)),
                            new Pair(this.getString(R.string.sign_up_privacy_policy), new SignupClickListener(this, 1))
                    };

                    SpannableString spannable = new SpannableString(tvTerms.getText());
                    int start = -1;

                    for (int i2 = 0; i2 < links.length; i2++) {
                        Pair link = links[i2];
                        LinkClickSpan linkClickSpan = new LinkClickSpan(context2, link);
                        start = kotlin.text.StringsKt.indexOf(
                                tvTerms.getText().toString(),
                                (String) link.getFirst(),
                                start + 1,
                                false
                        );

                        // The span end is start plus the phrase length, so it covers exactly the
                        // matched phrase.
                        spannable.setSpan(linkClickSpan, start, ((String) link.getFirst()).length() + start, 33);
                    }
                    // LinkMovementMethod makes the text view pass taps on to its spans, and the
                    // SPANNABLE buffer type keeps the spans when the text is set.
                    tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
                    tvTerms.setText(spannable, TextView.BufferType.SPANNABLE);
                }
            }

            binding = getBinding();
            if (binding != null) {
                View extraActionView = binding.ivRadioTnc;
                if (extraActionView != null) {
                    extraActionView.setOnClickListener(new SignupClickListener(this, 2));
                }
            }

            // Login and submit read viewBinder directly; checkNotNullExpressionValue throws if
            // either view is missing. Submit's handler is given the binding itself.
            V9TextView tvLogin = viewBinder.tvLogin;
            Intrinsics.checkNotNullExpressionValue(tvLogin, "tvLogin");
            SingleClickKt.setOnSingleClickListener(tvLogin, 500, null, new SignupCallback(this, 3));

            V9Button btnSubmit = viewBinder.btnSubmit;
            Intrinsics.checkNotNullExpressionValue(btnSubmit, "btnSubmit");
            SingleClickKt.setOnSingleClickListener(btnSubmit, 500, null, (kotlin.jvm.functions.Function1) new LambdaDispatcher(this, 26, viewBinder));
        }
    }

    @Override
    public boolean onRequestPopBackStackHandled() {
        // The "no" choice carries no action and the "yes" choice runs SignupActionListener;
        // returning true reports the back request as handled.
        Alerts.showAlertDialog(
                this,
                this.getString(R.string.alert_sign_up_give_up_desc),
                this.getString(R.string.alert_sign_up_give_up_title),
                this.getString(R.string.alert_process_give_up_no), null,
                this.getString(R.string.alert_process_give_up_yes),
                new SignupActionListener(this, 0), true);
        return true;
    }

    @Override
    public void onBiometricAvailabilityChanged(boolean isLoading) {
        // Acts only once loading has ended: the ScrollNudgeTask is posted on the root view 300 ms
        // later, and nothing is posted if the fragment has no view.
        if (!isLoading) {
            final View rootView = getView();
            if (rootView != null) {
                rootView.postDelayed(new ScrollNudgeTask(rootView), 300L);
            }
        }
    }

    /**
     * Valid means a green icon tint and a white label; not valid means the tint is removed and the
     * label turns grey. The icon changes even when label is null, and with no context nothing
     * changes.
     */
    public void updateValidationStyle(ImageView icon, TextView label, boolean isValid) {
        Context context = this.getContext();
        if (context == null) {
            return;
        }
        int textColor;

        if (isValid) {
            icon.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.green_00DA87));
            if (label == null) {
                return;
            }

            textColor = R.color.white;
        } else {
            icon.clearColorFilter();
            if (label == null) {
                return;
            }

            textColor = R.color.grey_5C6570;
        }

        label.setTextColor(androidx.core.content.ContextCompat.getColor(context, textColor));
    }

    @Override
    public boolean isCloseButton() {
        return true;
    }

    @Override
    public boolean isShowLeftButton() {
        return true;
    }

    @Override
    public boolean isShowBottomNav() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_signup;
    }

    @Override
    public Integer getAppBarTitle() {
        return R.string.sign_up;
    }
}
