/*
 * Drives the change-password screen: three input fields bound to a PasswordUpdateViewModel, an app
 * bar with a save button, and a loading observer. setupViews links each field to a view-model
 * handler and to view-model LiveData. It also registers one shared validation callback on all
 * three fields and runs that callback once. Pressing the right button reads thirdInput and
 * secondInput and launches UpdatePasswordContinuation in the view model's coroutine scope.
 * setupObservers forwards updateLoading changes to a ChangePasswordCallback bound to this
 * fragment.
 */
package com.v9.app.ui.memberprofile;

import app.common.base.BaseFragment;
import app.dispatch3.ActionDispatcher;
import app.campaign2.ForwardingObserver;
import app.profile.ChangePasswordCallback;
import app.profile.PasswordUpdateViewModel;
import app.profile.UpdatePasswordContinuation;
import app.model.StringHandlerReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.v9.app.common.view.V9InputView;
import com.selvenia.v9.R;

import app.databinding2.InputFieldsBinding2;

public final class ChangePasswordFragment extends BaseFragment<PasswordUpdateViewModel, InputFieldsBinding2> {
    /** The static its callers read before using the screen (R8's class-initialisation marker). */
    public static final int defaultIndex = 0;
    /**
     * A single instance is registered as the onValidated hook of thirdInput, firstInput and
     * secondInput, and setupViews also invokes it directly once.
     */
    public final ActionDispatcher validationCallback = new ActionDispatcher(22, this);

    @Override
    public final int getLayout() {
        return R.layout.fragment_change_password;
    }

    @Override
    public final String getAppBarTitleStr() {
        return getResources().getString(R.string.member_change_password_underline);
    }

    @Override
    public final boolean isShowAppBar() {
        return true;
    }

    @Override
    public final boolean isShowBottomNav() {
        return false;
    }

    @Override
    public final boolean isShowRightButton() {
        return true;
    }

    @Override
    public final void onRightButtonClicked() {
        String str;
        String str2 = "";
        PasswordUpdateViewModel passwordUpdateViewModel = getViewModel();
        InputFieldsBinding2 binding = getBinding();
        // A missing binding, field or value falls back to an empty string, so the coroutine never
        // receives null; for example, with no binding both arguments passed to
        // UpdatePasswordContinuation are "".
        if (binding == null || binding.thirdInput == null || (str = binding.thirdInput.getValue()) == null) {
            str = "";
        }
        // The binding is fetched again rather than reused, and the same empty-string fallback
        // applies to secondInput, whose value becomes the second string argument.
        InputFieldsBinding2 binding2 = getBinding();
        if (binding2 != null && binding2.secondInput != null) {
            String value = binding2.secondInput.getValue();
            if (value != null) {
                str2 = value;
            }
        }
        // Launch the password update in the view model's scope (old password, new password)
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(passwordUpdateViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatePasswordContinuation(passwordUpdateViewModel, str, str2));
    }

    @Override
    public final void setupViews() {
        InputFieldsBinding2 binding = getBinding();
        if (binding != null) {
            // Labels the app-bar right button, whose clicks onRightButtonClicked handles, with the
            // save action text.
            String string = getString(R.string.alert_save_action);
            setRightButtonText(string);
            V9InputView v9InputView = binding.thirdInput;
            ActionDispatcher actionDispatcher = this.validationCallback;
            v9InputView.setOnValidated((kotlin.jvm.functions.Function0) actionDispatcher);
            V9InputView v9InputView3 = binding.firstInput;
            v9InputView3.setOnValidated((kotlin.jvm.functions.Function0) actionDispatcher);
            V9InputView v9InputView4 = binding.secondInput;
            v9InputView4.setOnValidated((kotlin.jvm.functions.Function0) actionDispatcher);
            // Each field gets a StringHandlerReference over the view model plus view-model
            // LiveData: currentPasswordError for thirdInput, passwordError with strengthError for
            // firstInput, and updateResult with updateError for secondInput; every other argument
            // is the same for all three.
            V9InputView.attachInput(v9InputView, new StringHandlerReference(6, getViewModel()), getViewModel().currentPasswordError, true, null, false, null, false, null);
            V9InputView.attachInput(v9InputView3, new StringHandlerReference(7, getViewModel()), getViewModel().passwordError, true, getViewModel().strengthError, false, null, false, null);
            V9InputView.attachInput(v9InputView4, new StringHandlerReference(8, getViewModel()), getViewModel().updateResult, true, getViewModel().updateError, false, null, false, null);
            // Runs after every hook and attachInput call is in place, so this first invocation
            // sees fully wired fields.
            actionDispatcher.invoke();
        }
    }

    @Override
    public final void setupObservers() {
        // Registration is skipped when there is no binding; the observer is tied to the view
        // lifecycle, so it detaches when the view is destroyed.
        if (getBinding() != null) {
            getViewModel().updateLoading.observe(getViewLifecycleOwner(), new ForwardingObserver(13, new ChangePasswordCallback(this, 2)));
        }
    }
}
