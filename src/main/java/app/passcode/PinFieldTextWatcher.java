package app.passcode;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import app.databinding2.EditTextsBinding;

import com.v9.app.ui.autolock.PasscodeAutoLockFragment;

/**
 * Watches one of the passcode screen's four digit fields: a typed digit moves the focus to the
 * next field (index 0..2; the last field's watcher has none), and every edit lets the screen
 * enable its right button once all four digits are in.
 */
public final class PinFieldTextWatcher implements TextWatcher {
    public final PasscodeAutoLockFragment fragment;
    public final EditTextsBinding binding;
    public final int index;

    public PinFieldTextWatcher(PasscodeAutoLockFragment fragment, EditTextsBinding binding, int index) {
        this.fragment = fragment;
        this.binding = binding;
        this.index = index;
    }

    public PinFieldTextWatcher(EditTextsBinding binding, PasscodeAutoLockFragment fragment) {
        this(fragment, binding, 3);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null && editable.length() > 0 && this.index < 3) {
            AppCompatEditText[] fields = {this.binding.etPin1, this.binding.etPin2, this.binding.etPin3, this.binding.etPin4};
            fields[this.index + 1].requestFocus();
        }
        PasscodeAutoLockFragment.updateRightButtonState(this.fragment);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
