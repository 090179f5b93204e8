/*
 * A TextWatcher whose work in afterTextChanged is picked by mode, with target and extra cast to a
 * different type for each mode. Mode 0, set by the EditText constructors, formats an amount field:
 * it removes commas, reformats the number, moves the cursor to the end and then calls an optional
 * callback. Mode 1 updates a length counter on a message form and enables its action button above
 * nine trimmed characters. Any other mode clears the error on a mail reply input and enables the
 * send button when there is text.
 */
package input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.databinding2.FormBaseBinding;
import app.databinding2.MessagesBinding;

import app.profile2.LeaveMessageItem;

import kotlin.jvm.internal.Intrinsics;

import formatting.AmountFormatKt;

import com.v9.app.ui.messages.MailDetailsFragment;

import kotlin.jvm.functions.Function1;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class TextInputWatcher implements TextWatcher {
   /**
    * An optional callback in mode 0, a LeaveMessageItem in mode 1, a MessagesBinding otherwise.
    */
   public final Object extra;
   public int mode;
   /**
    * An EditText in mode 0, a FormBaseBinding in mode 1, a MailDetailsFragment otherwise.
    */
   public final Object target;

   public TextInputWatcher(EditText editText) {
      this(editText, null);
   }

   public TextInputWatcher(EditText editText, Function1 callback) {
      this.mode = 0;
      Intrinsics.checkNotNullParameter(editText, "editText");
      this.target = editText;
      this.extra = callback;
   }

   /**
    * target and extra must match the types the chosen mode casts to, or afterTextChanged throws
    * ClassCastException.
    */
   public TextInputWatcher(Object target, int mode, Object extra) {
      this.mode = mode;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      int mode = this.mode;
      Object extra = this.extra;
      Object target = this.target;
      switch (mode) {
         case 0:
            Intrinsics.checkNotNullParameter(editable, "s");
            // The watcher takes itself off before calling setText and adds itself back afterwards,
            // in the catch too, so its own edits do not run it again.
            try {
               ((EditText)target).removeTextChangedListener(this);
               String text = ((EditText)target).getText().toString();
               if (!Intrinsics.areEqual(text, "")) {
                  // The whole field is replaced with "0.", not only the dot; ".5" becomes "0."
                  // before formatting.
                  if (StringsKt.startsWith(text, ".", false)) {
                     ((EditText)target).setText("0.");
                  }

                  // Read again after the possible replacement; removing commas gives
                  // formatTypedAmount the bare digits, so "1,234" becomes "1234".
                  String current = ((EditText)target).getText().toString();
                  Pattern pattern = Pattern.compile(",");
                  Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                  Intrinsics.checkNotNullParameter(current, "input");
                  String withoutSeparators = pattern.matcher(current).replaceAll("");
                  Intrinsics.checkNotNullExpressionValue(withoutSeparators, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                  if (text.length() > 0) {
                     ((EditText)target).setText(AmountFormatKt.formatTypedAmount(withoutSeparators));
                  }

                  ((EditText)target).setSelection(((EditText)target).getText().toString().length());
               }

               // Runs for empty text too, since it sits outside the non-empty branch, and receives
               // the Editable passed in.
               Function1 callback = (Function1)extra;
               if (callback != null) {
                  callback.invoke(editable);
               }

               ((EditText)target).addTextChangedListener(this);
            } catch (Exception e) {
               // The watcher is attached again even after a failure, so later edits are still
               // formatted.
               e.printStackTrace();
               ((EditText)target).addTextChangedListener(this);
            }
            return;
         case 1: {
            FormBaseBinding binding = (FormBaseBinding)target;
            TextView counter = binding.errorView;
            // With 12 characters and a maxLength of 200 the counter reads "12/200".
            Object length = editable != null ? Integer.valueOf(editable.length()) : null;
            int maxLength = ((LeaveMessageItem)extra).maxLength;
            counter.setText(length + "/" + maxLength);
            CharSequence trimmed;
            int trimmedLength;
            if (editable != null && (trimmed = StringsKt.trim(editable)) != null) {
               trimmedLength = trimmed.length();
            } else {
               trimmedLength = 0;
            }

            // The button needs at least 10 characters after trimming whitespace; "  hello  " trims
            // to 5 and keeps it disabled.
            binding.actionButton.setEnabled(trimmedLength > 9);
            return;
         }
         default: {
            MessagesBinding fragmentBinding = MailDetailsFragment.getBindingOf((MailDetailsFragment)target);
            AppCompatEditText input = null;
            if (fragmentBinding != null) {
               input = fragmentBinding.etMsgInput;
            }

            // Any edit clears the error state on the message input.
            MailDetailsFragment.setInputError(input, false);
            MessagesBinding binding = (MessagesBinding)extra;
            View sendButton = binding.ivSend;
            CharSequence text = binding.etMsgInput.getText();
            // Enabled for any non-empty text, whitespace included.
            sendButton.setEnabled(!(text == null || text.length() == 0));
            return;
         }
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      switch (this.mode) {
         case 0:
            Intrinsics.checkNotNullParameter(s, "s");
            return;
         default:
            return;
      }
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      switch (this.mode) {
         case 0:
            Intrinsics.checkNotNullParameter(s, "s");
            return;
         default:
            return;
      }
   }
}
