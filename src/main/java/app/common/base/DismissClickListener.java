/*
 * A one-argument click callback, given to setOnSingleClickListener, that closes a
 * ConfigurableDialogFragment. The integer picks how: 0 dismisses the fragment's Dialog if there is
 * one, and any other value dismisses the fragment itself.
 */
package app.common.base;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DismissClickListener extends Lambda implements Function1 {
   public final int $arg;
   public final ConfigurableDialogFragment this$0;

   public DismissClickListener(ConfigurableDialogFragment fragment, int arg) {
      super(1);
      this.$arg = arg;
      this.this$0 = fragment;
   }

   public final void handleClick(View view) {
      DialogFragment fragment = this.this$0;
      switch (this.$arg) {
         case 0:
            Intrinsics.checkNotNullParameter(view, "it");
            // With no dialog this branch does nothing.
            Dialog dialog = fragment.getDialog();
            if (dialog != null) {
               dialog.dismiss();
            }
            break;
         default:
            Intrinsics.checkNotNullParameter(view, "it");
            // Dismissing through the fragment lets the fragment manager remove the DialogFragment
            // as well as close its dialog.
            fragment.dismiss();
      }
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      switch (this.$arg) {
         case 0:
            // Both branches delegate to handleClick, which does the per-variant work; invoke
            // always returns Unit.
            this.handleClick((View)value);
            break;
         default:
            this.handleClick((View)value);
      }

      return unit;
   }
}
