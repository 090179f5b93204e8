/*
 * Rewrites and reports an input field's text after each edit. In formatting mode it detaches
 * itself, normalises the typed amount, writes it back and reattaches. Otherwise it can strip
 * spaces and dashes and pass the result to an optional callback. In both modes onValueChanged gets
 * the final value, the valid flag is reset, and the secondary text and password end icon are
 * refreshed.
 */
package app.ui.input;

import android.text.Editable;
import android.text.TextWatcher;

import formatting.AmountFormatKt;

import com.google.android.material.textfield.TextInputEditText;
import com.v9.app.common.view.V9InputView;

import app.databinding2.InputLayoutHolder;

import java.util.regex.Pattern;

public final class InputTextWatcher implements TextWatcher {
    public final V9InputView inputView;
    public final boolean formatting;
    public final InputLayoutHolder layout;
    public final kotlin.jvm.functions.Function1 onValueChanged;
    public final boolean stripSeparators;
    public final kotlin.jvm.functions.Function1 onFormatted;

    public InputTextWatcher(V9InputView v9InputView, boolean formatting, InputLayoutHolder layout, kotlin.jvm.functions.Function1 onValueChanged, boolean stripSeparators, kotlin.jvm.functions.Function1 onFormatted) {
        this.inputView = v9InputView;
        this.formatting = formatting;
        this.layout = layout;
        this.onValueChanged = onValueChanged;
        this.stripSeparators = stripSeparators;
        this.onFormatted = onFormatted;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String rawText;
        V9InputView v9InputView = this.inputView;
        // Each edit marks the input as not valid; nothing here sets the flag back to true.
        v9InputView.isValid = false;
        boolean formatting = this.formatting;
        kotlin.jvm.functions.Function1 valueCallback = this.onValueChanged;
        InputLayoutHolder holder = this.layout;
        if (formatting) {
            try {
                TextInputEditText textInputEditText = holder.etInput;
                // Detach while rewriting the text so the change does not re-enter this watcher
                textInputEditText.removeTextChangedListener(v9InputView.textWatcher);
                rawText = String.valueOf(textInputEditText.getText());
                // An empty field skips the rewrite and the cursor move, but the value callback
                // still runs with the empty string.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(rawText, "")) {
                    // A leading dot gets a zero in front, so ".5" becomes "0.5" before formatting.
                    if (kotlin.text.StringsKt.startsWith(rawText, ".", false)) {
                        textInputEditText.setText("0" + rawText);
                    }
                    String text = String.valueOf(textInputEditText.getText());
                    Pattern compile = Pattern.compile(",");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                    // Commas are removed first, so "1,234.5" reaches formatTypedAmount as
                    // "1234.5".
                    String digits = compile.matcher(text).replaceAll("");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(digits, "nativePattern.matcher(in…).replaceAll(replacement)");
                    if (rawText.length() > 0) {
                        textInputEditText.setText(AmountFormatKt.formatTypedAmount(digits));
                    }
                    // Setting the text moves the cursor, so it is put back at the end of the new
                    // text.
                    textInputEditText.setSelection(String.valueOf(textInputEditText.getText()).length());
                }
                valueCallback.invoke(String.valueOf(textInputEditText.getText()));
                textInputEditText.addTextChangedListener(v9InputView.textWatcher);
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the watcher is reattached so later edits are still seen. If the
                // failure came before the value callback, that callback is not called for this
                // edit.
                holder.etInput.addTextChangedListener(v9InputView.textWatcher);
            }
        } else {
            rawText = String.valueOf(editable);
            String value = String.valueOf(editable);
            // For example "12 34-56" becomes "123456".
            if (this.stripSeparators) {
                value = kotlin.text.StringsKt.replace(value, " ", "", false);
                value = kotlin.text.StringsKt.replace(value, "-", "", false);
            }
            // The field itself is not rewritten here. onFormatted gets the stripped value only
            // when stripping changed something, and then the cursor goes to the end of whatever
            // the field holds afterwards.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(rawText, value)) {
                kotlin.jvm.functions.Function1 formattedCallback = this.onFormatted;
                if (formattedCallback != null) {
                    formattedCallback.invoke(value);
                }
                TextInputEditText textInputEditText2 = holder.etInput;
                textInputEditText2.setSelection(String.valueOf(textInputEditText2.getText()).length());
            }
            valueCallback.invoke(value);
        }
        holder.tvSecondaryText.setAlpha(1.0f);
        // In password mode the end icon shows only while the field is not empty.
        if (v9InputView.passwordMode) {
            holder.inputLayout.setEndIconVisible(String.valueOf(editable).length() > 0);
        }
    }
}
