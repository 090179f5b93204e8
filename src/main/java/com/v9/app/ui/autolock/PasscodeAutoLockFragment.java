/*
 * PIN screen with four input fields that works in a mode set by the navigation argument type: 0
 * checks the entered PIN and 1 saves it. The type also decides whether back is blocked and whether
 * the left button shows. Text watchers and key listeners link the fields. The right button is
 * enabled only when the joined text is exactly four characters long. A click launches a compare or
 * save coroutine in the view model scope, and the results come back through pinMatchData and
 * pinSaved to PasscodeResultHandler variants 0 and 1.
 */
package com.v9.app.ui.autolock;

import androidx.appcompat.widget.AppCompatEditText;

import app.lobby.events.FragmentArgumentsSupplier;

import app.common.base.BaseFragment;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.selvenia.v9.R;

import app.databinding2.EditTextsBinding;


import java.util.List;

import androidx.navigation.NavArgsLazy;

import app.campaign2.ForwardingObserver;

import app.passcode.ComparePinCoroutine;
import app.passcode.PasscodeAutoLockFragmentArgs;
import app.passcode.PasscodeResultHandler;
import app.passcode.PasscodeViewModel;
import app.passcode.PinFieldKeyListener;
import app.passcode.PinFieldTextWatcher;
import app.passcode.SavePinCoroutine;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.OnBackPressedCallback;

public final class PasscodeAutoLockFragment extends BaseFragment<PasscodeViewModel, EditTextsBinding> {
    public static final int DEFAULT_VALUE4 = 0;
    /**
     * Navigation arguments are read lazily from the fragment arguments. The type they hold is read
     * again in several methods rather than cached.
     */
    public final NavArgsLazy passcodeViewModelHolder = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PasscodeAutoLockFragmentArgs.class), new FragmentArgumentsSupplier(this, 3));

    @Override
    public boolean isShowAppBar() {
        return true;
    }

    @Override
    public boolean isShowBottomNav() {
        return false;
    }

    @Override
    public boolean isShowLeftButton() {
        // The left button is hidden only on the check-PIN screen (type 0).
        return ((PasscodeAutoLockFragmentArgs)this.passcodeViewModelHolder.getValue()).getType() != 0;
    }

    @Override
    public boolean isShowRightButton() {
        return true;
    }

    @Override
    public String getAppBarTitleStr() {
        return this.getResources().getString(R.string.passcode_enterPinCodeTitle);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_passcode_auto_lock;
    }

    @Override // app.common.base.BaseFragment
    public void setupViews() {
        // The check-PIN lock screen (type 0) keeps the back key: pressing it does nothing.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(((PasscodeAutoLockFragmentArgs)this.passcodeViewModelHolder.getValue()).getType() == 0) {
            @Override
            public void handleOnBackPressed() {
            }
        });
        // The button starts disabled, and updateRightButtonState enables it once four characters
        // are entered.
        this.setRightButtonEnabled(false);
        EditTextsBinding binding = this.getBinding();
        if (binding != null) {
            AppCompatEditText pin1 = binding.etPin1;
            Intrinsics.checkNotNullExpressionValue(pin1, "etPin1");
            // The first three fields get the watcher with index 0, 1 or 2. The last field uses a
            // different constructor with no index.
            pin1.addTextChangedListener(new PinFieldTextWatcher(this, binding, 0));
            AppCompatEditText pin2 = binding.etPin2;
            Intrinsics.checkNotNullExpressionValue(pin2, "etPin2");
            pin2.addTextChangedListener(new PinFieldTextWatcher(this, binding, 1));
            AppCompatEditText pin3 = binding.etPin3;
            Intrinsics.checkNotNullExpressionValue(pin3, "etPin3");
            pin3.addTextChangedListener(new PinFieldTextWatcher(this, binding, 2));
            AppCompatEditText pin4 = binding.etPin4;
            Intrinsics.checkNotNullExpressionValue(pin4, "etPin4");
            pin4.addTextChangedListener(new PinFieldTextWatcher(binding, this));
            // Fields two to four each get a key listener paired with the field before them. The
            // first field has none.
            pin2.setOnKeyListener(new PinFieldKeyListener(pin2, pin1, 0));
            pin3.setOnKeyListener(new PinFieldKeyListener(pin3, pin2, 0));
            pin4.setOnKeyListener(new PinFieldKeyListener(pin4, pin3, 0));
        }
    }

    @Override // app.common.base.BaseFragment
    public void onRightButtonClicked() {
        // The two checks are independent. A type other than 0 or 1 makes the click do nothing.
        if (((PasscodeAutoLockFragmentArgs)this.passcodeViewModelHolder.getValue()).getType() == 0) {
            PasscodeViewModel viewModel = this.getViewModel();
            String pin = this.getEnteredPin();
            // A null PIN, which happens when there is no binding, is sent as an empty string.
            if (pin == null) {
                pin = "";
            }
            // The coroutine runs in the view model scope, so it continues if the view is destroyed
            // and reports back through LiveData.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ComparePinCoroutine(viewModel, pin));
        }
        if (((PasscodeAutoLockFragmentArgs)this.passcodeViewModelHolder.getValue()).getType() == 1) {
            PasscodeViewModel viewModel = this.getViewModel();
            String pin = this.getEnteredPin();
            if (pin == null) {
                pin = "";
            }
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SavePinCoroutine(viewModel, pin));
        }
    }

    @Override
    public void setupObservers() {
        ForwardingObserver pinMatchObserver = new ForwardingObserver(14, new PasscodeResultHandler(this, 0));
        this.getViewModel().pinMatchData.observe(this.getViewLifecycleOwner(), pinMatchObserver);
        ForwardingObserver pinSavedObserver = new ForwardingObserver(15, new PasscodeResultHandler(this, 1));
        this.getViewModel().pinSaved.observe(this.getViewLifecycleOwner(), pinSavedObserver);
    }

    /**
     * Enables the button only for a total length of exactly 4. Example: "1"+"2"+"3"+"" gives "123"
     * with length 3, so the button is disabled. "1234" enables it. A null PIN disables it.
     */
    public static void updateRightButtonState(PasscodeAutoLockFragment fragment) {
        String pin = fragment.getEnteredPin();
        if (pin != null && pin.length() == 4) {
            fragment.setRightButtonEnabled(true);
        }
        else {
            fragment.setRightButtonEnabled(false);
        }
    }

    /**
     * Returns null when there is no binding. Otherwise it returns the four fields' texts in order,
     * joined with nothing between them.
     */
    public String getEnteredPin() {
        EditTextsBinding binding = this.getBinding();
        List fields = null;
        if (binding != null) {
            fields = CollectionsKt.listOf(new AppCompatEditText[]{binding.etPin1, binding.etPin2, binding.etPin3, binding.etPin4});
        }
        // A limit of -1 means no truncation, so the "..." marker is never added. Empty fields
        // contribute "", so "12" in field one alone yields "12".
        return fields != null ? CollectionsKt.joinToString(fields, "", "", "", -1, "...", field -> String.valueOf(((AppCompatEditText) field).getText())) : null;
    }
}
