/*
 * A zero-argument function bound to a BaseFragment whose behavior is picked by an integer: 0
 * builds a loading dialog and returns it, and any other value calls the fragment's
 * onRightButtonClicked and returns Unit.
 */
package app.common.base;

import android.app.Dialog;

import kotlin.Unit;

import app.ui.LoadingDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DialogLambda extends Lambda implements Function0 {
   /**
    * Selects the branch taken in invoke.
    */
   public final int $arg;
   public final BaseFragment this$0;

   public DialogLambda(BaseFragment fragment, int arg) {
      super(0);
      this.$arg = arg;
      this.this$0 = fragment;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      BaseFragment fragment = this.this$0;
      int arg = this.$arg;
      switch (arg) {
         case 0:
            Dialog dialog = new LoadingDialog(fragment.getContext()).dialog;
            // Both back press and outside touch are turned off, so only code can close this
            // dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
         case 1:
            switch (arg) {
               case 1:
                  fragment.onRightButtonClicked();
                  break;
               default:
                  fragment.onRightButtonClicked();
                  break;
            }
            return unit;
         default:
            switch (arg) {
               case 1:
                  fragment.onRightButtonClicked();
                  break;
               default:
                  fragment.onRightButtonClicked();
                  break;
            }
            return unit;
      }
   }
}
