/*
 * TextWatcher for one field in a row of single-character OTP inputs. Only afterTextChanged acts.
 * It first clears the fragment's error state, then either spreads pasted text over all the fields
 * or, after a single typed character, moves focus from this field to the next one.
 */
package app.auth.verification;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.v9.app.ui.otp.VerifyOTPFragment;

import java.util.List;
import java.util.Objects;

public final class OtpDigitTextWatcher implements TextWatcher {
    public final AppCompatEditText editText;
    public final VerifyOTPFragment fragment;
    /**
     * Ordered input fields; the position of each one in this list decides where focus moves next.
     */
    public final List views;

    public OtpDigitTextWatcher(VerifyOTPFragment verifyOTPFragment, AppCompatEditText editText, List list) {
        this.fragment = verifyOTPFragment;
        this.editText = editText;
        this.views = list;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        VerifyOTPFragment.resetErrorState(this.fragment);
        int iLength = editable != null ? editable.length() : 0;
        List list = this.views;
        // More than one character counts as a paste. For example, "1234" over six fields fills
        // fields 0 to 3 and leaves focus on field 4, and characters beyond the field count are
        // dropped.
        if (iLength > 1) {
            // Pasted code: spread the characters over the digit fields
            String string = String.valueOf(editable);
            for (int i = 0; i < Math.min(string.length(), list.size()); i++) {
                char cCharAt = string.charAt(i);
                ((AppCompatEditText) list.get(i)).setText(String.valueOf(cCharAt));
                if (i < kotlin.collections.CollectionsKt.getLastIndex(list)) {
                    ((AppCompatEditText) list.get(i + 1)).requestFocus();
                }
            }
            return;
        }
        AppCompatEditText editText = this.editText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "editText");
        Objects.requireNonNull(this.fragment);
        int iIndexOf = list.indexOf(editText);
        CharSequence text = editText.getText();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "currentEditText.text");
        // Focus stays put when the field was emptied, such as by a delete, or when it is the last
        // field, so the final digit does not jump anywhere.
        if (text.length() <= 0 || iIndexOf >= kotlin.collections.CollectionsKt.getLastIndex(list)) {
            return;
        }
        editText.clearFocus();
        ((EditText) list.get(iIndexOf + 1)).requestFocus();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
