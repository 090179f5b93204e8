/*
 * Drives the login screen: setupViews fills the two inputs from the view model and stored
 * credentials, wires validation, IME and click handlers, and listens for the reset-password
 * fragment result. Biometric login is offered only when a stored account, a stored password and
 * the biometric setting are all present, and the icon's final visibility comes from the
 * remember-me flag. onResume resets the prompter and may auto-launch a biometric enable coroutine.
 * onValue takes prompt outcomes, auto-logging in on success and locking biometrics after three
 * counted failures, while setupObservers turns the event and navigation flows into LiveData tied
 * to the view lifecycle.
 */
package com.v9.app.ui.login;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.common.base.BaseInputFragment;
import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.V9TextView;
import app.databinding2.LoginBaseBinding;
import com.v9.app.domain.type.BiometricType;
import app.lobby.events.FragmentArgumentsSupplier;
import app.model.StringHandlerReference;
import app.popup.BiometricPrompter;
import app.popup.ValueCallback;
import androidx.biometric.BiometricPrompt;
import app.velderio.ui.KoinLazyResolver;
import app.ui.support.SingleClickKt;
import app.campaign2.ForwardingObserver;
import app.dispatch3.ActionDispatcher;
import app.ui.lambda.LambdaDispatcher;
import androidx.navigation.NavArgsLazy;
import com.v9.app.ui.otp.ResetPasswordFragment;
import app.util.Views;
import kotlin.jvm.internal.Intrinsics;
import login.AutoLoginAction;
import login.BiometricEnableCoroutine;
import login.ForgotPasswordClickHandler;
import login.LoginCallback;
import login.LoginFragmentArgs;
import login.LoginResultListener;
import login.LoginViewModel;
import com.selvenia.v9.R;


import app.member.CredentialCodecKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.util.Views;

public final class LoginFragment extends BaseInputFragment<LoginViewModel, LoginBaseBinding> implements ValueCallback {
	public static final int DEFAULT_INT = 0;

	/**
	 * Resolves the navigation arguments lazily, so they are read only on the first getArgs call,
	 * not while the fragment is being constructed.
	 */
	public final NavArgsLazy viewModelLazy;
	/**
	 * Counts biometric failures that onValue counts; a result with code 10 does not add to it.
	 */
	public int failedAttempts;
	/**
	 * Created once under SYNCHRONIZED mode, so every caller of getBiometricHelper shares the same
	 * prompter instance.
	 */
	public final Lazy biometricHelperLazy;
	/**
	 * One dispatcher instance is shared by both inputs as their on-validated callback.
	 */
	public final ActionDispatcher validationListener;

	public LoginFragment() {
		FragmentArgumentsSupplier factory = new FragmentArgumentsSupplier(this, 11);
		this.viewModelLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(LoginFragmentArgs.class), factory);
		this.biometricHelperLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinLazyResolver(this, 7));
		this.validationListener = new ActionDispatcher(20, this);
	}

	public final LoginFragmentArgs getArgs() {
		return (LoginFragmentArgs) this.viewModelLazy.getValue();
	}

	@Override 
	public final Integer getAppBarTitle() {
		return R.string.log_in;
	}

	@Override
	public final boolean isCloseButton() {
		return true;
	}

	@Override
	public final boolean isShowBottomNav() {
		return false;
	}

	@Override
	public final int getLayout() {
		return R.layout.fragment_login;
	}

	@Override 
	public final void setupViews() {
		// Nothing is wired when the binding is null, because every step below needs its views.
		LoginBaseBinding binding = getBinding();
		if (binding != null) {
			boolean hasInput = isInputValid();
			ImageView biometricIcon = binding.ivBiometric;
			// The icon is shown here only if credentials are stored and the device can
			// authenticate, but updateBiometricIcon at the end sets the final visibility from the
			// remember-me flag.
			if (hasInput) {
				BiometricPrompter helper = getBiometricHelper();
				Context context = requireContext();
				Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
				helper.getClass();
				if (BiometricPrompter.canAuthenticate(context)) {
					Intrinsics.checkNotNullExpressionValue(biometricIcon, "ivBiometric");
					Views.show(biometricIcon);
				}
			}
			V9InputView userIdInput = binding.etUserIDEmail;
			Intrinsics.checkNotNullExpressionValue(userIdInput, "etUserIDEmail");
			String lastPassword = getViewModel().lastPassword;
			int DEFAULT_INDEX = V9InputView.DEFAULT_INDEX;
			userIdInput.setInputText(lastPassword, false);
			{
				String resetPasswordName = ResetPasswordFragment.class.getName();
				// The key is the reset-password fragment's class name, so that screen must post
				// its result under this same key for the listener to fire.
				FragmentKt.setFragmentResultListener(this, resetPasswordName,
						new LoginResultListener(resetPasswordName, this, this, binding, 0));
			}
			V9InputView passwordInput = binding.etPassword;
			Intrinsics.checkNotNullExpressionValue(passwordInput, "etPassword");
			passwordInput.setInputText(getViewModel().lastAccount, false);

			ActionDispatcher validationListener = this.validationListener;
			userIdInput.setOnValidated((kotlin.jvm.functions.Function0) validationListener);
			passwordInput.setOnValidated((kotlin.jvm.functions.Function0) validationListener);

			V9InputView.attachInput(userIdInput, new StringHandlerReference(4, getViewModel()), getViewModel().loginResult, true, null, false, null, false, null);
			// The stored account is decoded before use; an empty decoded value becomes null below,
			// so a blank string never overwrites the input.
			String accountName = CredentialCodecKt.decodeCredential(
					getViewModel().authenticationUseCase.getUserAccount());
			if (accountName != null) {
				if ((accountName.length() > 0 ? 1 : 0) == 0) {
					accountName = null;
				}
				// The decoded account only fills the first input when the view model's
				// lastPassword is null, so a value written into that input above is kept.
				if (accountName != null && getViewModel().lastPassword == null) {
					userIdInput.setInputText(accountName, false);
				}
			}

			V9InputView.attachInput(passwordInput, new StringHandlerReference(5, getViewModel()), getViewModel().errorMessage, true, null, false, null, false, null);

			// The IME action on the password input goes to a dispatcher bound to the binding
			// rather than to the fragment.
			passwordInput.setOnImeAction((kotlin.jvm.functions.Function0) new ActionDispatcher(21, binding));
			V9Button loginButton = binding.btnLogIn;
			Intrinsics.checkNotNullExpressionValue(loginButton, "btnLogIn");
			// The login button gets a 1000 ms interval argument, while the biometric, sign-up and
			// forgot-password taps below use 500 ms.
			SingleClickKt.setOnSingleClickListener(loginButton, 1000, null, (kotlin.jvm.functions.Function1) new LambdaDispatcher(this, 11, binding));
			Intrinsics.checkNotNullExpressionValue(biometricIcon, "ivBiometric");
			SingleClickKt.setOnSingleClickListener(biometricIcon, 500, null, new LoginCallback(this, 2));
			V9TextView signUpText = binding.tvSignUp;
			Intrinsics.checkNotNullExpressionValue(signUpText, "tvSignUp");
			SingleClickKt.setOnSingleClickListener(signUpText, 500, null, new LoginCallback(this, 3));
			V9TextView forgotPasswordText = binding.tvForgotPassword;
			Intrinsics.checkNotNullExpressionValue(forgotPasswordText, "tvForgotPassword");
			SingleClickKt.setOnSingleClickListener(forgotPasswordText, 500, null, new ForgotPasswordClickHandler(this));
			// Runs last so the icon's visibility reflects the remember-me flag whatever was shown
			// earlier in this method.
			updateBiometricIcon();
		}
	}

	/**
	 * Static accessor that hands out the fragment's view model to code holding only the fragment
	 * reference.
	 */
	public static final LoginViewModel viewModelOf(LoginFragment fragment) {
		return fragment.getViewModel();
	}

	@Override
	public final void onValue(boolean success, Integer code) {
		if (success) {
			LoginViewModel viewModel = getViewModel();
			viewModel.getClass();
			kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
					new AutoLoginAction(viewModel, null));
		} else if (code != null && code == 10) {
			// code 10 is not counted as a failed attempt
		} else {
			failedAttempts++;
			// Only the exact third counted failure triggers the lock: the active prompt is
			// cancelled, the biometric lock preference is set to true and the icon is refreshed;
			// for example, a fourth failure increments to 4 and does nothing more.
			if (failedAttempts == 3) {
				BiometricPrompt support = getBiometricHelper().executor;
				if (support != null) {
					support.cancelAuthentication();
				}
				data.prefs.PreferenceValues.putValue(getViewModel().authenticationUseCase.preferences,
						getViewModel().authenticationUseCase.biometricLockKey, Boolean.TRUE);
				updateBiometricIcon();
			}
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		LoginBaseBinding binding = getBinding();
		if (binding != null) {
			BiometricPrompter helper = getBiometricHelper();
			// The prompter's callback and BiometricPrompt are cleared on each resume, so a prompt
			// from an earlier session is not reused.
			helper.callback = null;
			helper.executor = null;
			// The device check and the auto prompt apply only when credentials and the biometric
			// setting are stored and remember-me is off.
			if (isInputValid() && !getViewModel().isRememberMeEnabled()) {
				BiometricPrompter prompter = getBiometricHelper();
				Context context = requireContext();
				Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
				prompter.getClass();
				boolean canAuthenticate = BiometricPrompter.canAuthenticate(context);
				ImageView biometricIcon = binding.ivBiometric;
				Intrinsics.checkNotNullExpressionValue(biometricIcon, "ivBiometric");
				if (!canAuthenticate) {
					Views.hide(biometricIcon);
				} else {
					Views.show(biometricIcon);
					// When auto prompting is on, a coroutine in the view model scope is started
					// with ENABLE_BIOMETRIC as its biometric type.
					if (getViewModel().authenticationUseCase.isAutoPromptBiometricScan()) {
						BiometricType type = BiometricType.ENABLE_BIOMETRIC;
						LoginViewModel viewModel = getViewModel();
						viewModel.getClass();
						Intrinsics.checkNotNullParameter(type, "biometricType");
						kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
								new BiometricEnableCoroutine(type, viewModel, null));
					}
				}
			}
		}
	}

	@Override
	public final void onBiometricAvailabilityChanged(boolean available) {
	}

	public final BiometricPrompter getBiometricHelper() {
		return (BiometricPrompter) biometricHelperLazy.getValue();
	}

	/**
	 * True only when the stored account and password both have at least one character and
	 * biometrics are enabled; an account "a" with an empty password gives false.
	 */
	public final boolean isInputValid() {
		return (getViewModel().authenticationUseCase.getUserAccount().length() > 0 ? 1 : 0) != 0 &&
				(getViewModel().authenticationUseCase.getUserPassword().length() > 0 ? 1 : 0) != 0 &&
				getViewModel().authenticationUseCase.isBiometricEnabled();
	}

	public final void updateBiometricIcon() {
		LoginBaseBinding binding = getBinding();
		if (binding != null) {
			boolean enabled = getViewModel().isRememberMeEnabled();
			ImageView biometricIcon = binding.ivBiometric;
			Intrinsics.checkNotNullExpressionValue(biometricIcon, "it");
			// The fingerprint drawable is set each time before visibility is decided from the
			// remember-me flag.
			biometricIcon.setImageResource(R.drawable.ic_button_biometric_finger);
			Views.showIf(biometricIcon, enabled);
		}
	}

	@Override
	public final void setupObservers() {
		// Both flows are observed through the view lifecycle owner, so delivery stops when the
		// view is destroyed and restarts with a new view; events go to callback mode 0 and
		// navigation to mode 1.
		LiveData eventLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(getViewModel().eventFlow);
		LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		LoginCallback loginCallback = new LoginCallback(this, 0);
		eventLiveData.observe(viewLifecycleOwner, new ForwardingObserver(4, loginCallback));

		LiveData navigationLiveData = androidx.lifecycle.FlowLiveDataConversions
				.asLiveData(getViewModel().navigationFlow);
		LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
		LoginCallback loginCallback2 = new LoginCallback(this, 1);

		navigationLiveData.observe(viewLifecycleOwner2, new ForwardingObserver(5, loginCallback2));
	}
}
