/*
 * Shows a dialog telling the user an amount is required, with that amount joined to the currency
 * symbol and coloured inside a resource message. The amount travels in the fragment arguments
 * under "amount", so onCreate restores it even when the fragment manager rebuilds the dialog
 * through the no-argument constructor. The listener comes from the constructor or, failing that,
 * from a parent fragment that implements AmountListener. onCreateView must run before
 * onViewCreated, since the latter reads the binding it stores. onStart then stretches the window
 * to full width.
 */
package app.velderio.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.databinding.BaseConfirmBinding;
import app.sbk.util2.OddsFormatter;
import app.koin.KoinResolver;
import kotlin.text.StringsKt;
import app.ui.click.ClickAction;
import app.util.UiHelper;

import com.selvenia.v9.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class InsufficientAmountDialog extends DialogFragment implements KoinComponent {
   public static final int initialValue;
   /**
    * Raw amount text; onCreate overwrites it with the copy kept in the arguments, which is ""
    * after the no-argument constructor.
    */
   public String amount;
   /**
    * Set in onCreateView; onViewCreated throws UninitializedPropertyAccessException if it is still
    * null.
    */
   public BaseConfirmBinding binding;
   public String currencySymbol;
   /**
    * Stays null when no listener was passed and the parent fragment does not implement
    * AmountListener.
    */
   public AmountListener listener;

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToParent is false because the fragment adds the returned root to the container
      // itself.
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.n8sbk_dialog_insufficient_amount_jalvedor, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            inf…ontainer, false\n        )");
      this.binding = (BaseConfirmBinding)inflated;
      View root = this.binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   // The fragment manager makes the dialog again with this one after a rotation or a restore: the amount comes back
   // from the arguments and the listener is the screen that shows the dialog.
   public InsufficientAmountDialog() {
      this("", null);
   }

   public InsufficientAmountDialog(String amount, AmountListener listener) {
      super();
      // A null amount throws here before anything is stored.
      Intrinsics.checkNotNullParameter(amount, "amount");
      this.amount = amount;
      this.listener = listener;
      Bundle arguments = new Bundle();
      arguments.putString("amount", amount);
      // Arguments survive recreation while fields do not, which is why onCreate reads the amount
      // back from here.
      this.setArguments(arguments);
      LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 7));
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.amount = this.requireArguments().getString("amount");
      // Only the parent fragment is checked; a hosting activity that implements AmountListener is
      // not picked up.
      if (this.listener == null && this.getParentFragment() instanceof AmountListener) {
         this.listener = (AmountListener) this.getParentFragment();
      }
   }

   public int getTheme() {
      return R.style.BetSlipsDialog;
   }

   public void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // Full width with height fitted to the content; when the dialog or its window is null,
            // nothing is resized.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         }
      }

      dialog = this.getDialog();
      if (dialog != null) {
         dialog.setCanceledOnTouchOutside(true);
      }

   }

   public Koin getKoin() {
      return org.koin.core.context.GlobalContext.INSTANCE.get();
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      UiHelper uiHelper = UiHelper.instance;
      this.currencySymbol = uiHelper.getCurrencySymbol();
      int color = ContextCompat.getColor(this.requireContext(), R.color.n8sbk_red_006);
      String formattedAmount;
      // Picks the order of symbol and amount: if formatAmountText gave "5.00" and the symbol were
      // "$", the result is "$5.00" here or "5.00$" in the else branch, with no space either way.
      if (uiHelper.isSymbolFirst()) {
         String symbol = this.currencySymbol;
         if (symbol == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currencySymbol");
            throw null;
         }

         formattedAmount = String.format("%s%s", Arrays.copyOf(new Object[]{symbol, OddsFormatter.formatAmountText(this.amount)}, 2));
         Intrinsics.checkNotNullExpressionValue(formattedAmount, "format(format, *args)");
      } else {
         String amountText = OddsFormatter.formatAmountText(this.amount);
         String symbol = this.currencySymbol;
         if (symbol == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currencySymbol");
            throw null;
         }

         formattedAmount = String.format("%s%s", Arrays.copyOf(new Object[]{amountText, symbol}, 2));
         Intrinsics.checkNotNullExpressionValue(formattedAmount, "format(format, *args)");
      }

      String stringFormat = this.getResources().getString(R.string.n8sbk_require_amount);
      Intrinsics.checkNotNullExpressionValue(stringFormat, "resources.getString(R.string.n8sbk_require_amount)");
      String finalString = String.format(stringFormat, formattedAmount);
      SpannableString spannable = new SpannableString(finalString);
      // Finds the first occurrence only, so the colour lands on the earliest match; the amount
      // must appear in the final text, as a -1 index would make setSpan throw. For a final text
      // "Need $5.00" the span covers 5 to 10.
      int amountIndex = StringsKt.indexOf(finalString, formattedAmount, 0, false);
      ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
      // Text typed at either edge is not coloured.
      spannable.setSpan(colorSpan, amountIndex, formattedAmount.length() + amountIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      BaseConfirmBinding messageBinding = this.binding;
      if (messageBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      messageBinding.messageText.setText(spannable);
      BaseConfirmBinding buttonBinding = this.binding;
      if (buttonBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // Clicks go to a ClickAction built with code 15 and this dialog.
      buttonBinding.confirmButton.setOnClickListener(new ClickAction(15, this));
   }

   static {
      initialValue = 0;
   }
}
