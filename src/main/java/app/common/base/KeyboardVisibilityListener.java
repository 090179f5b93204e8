/*
 * Infers keyboard visibility from how much of the root view the visible window frame leaves
 * uncovered, and reports only changes to the fragment. keyboardHidden starts true and holds the
 * last state, so repeated layouts in the same state report nothing.
 */
package app.common.base;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final BaseInputFragment fragment;
   public boolean keyboardHidden;

   public KeyboardVisibilityListener(BaseInputFragment fragment) {
      this.fragment = fragment;
      this.keyboardHidden = true;
   }

   @Override
   public final void onGlobalLayout() {
      BaseInputFragment fragment = this.fragment;
      View view = fragment.getView();
      // With no view there is nothing to measure, and the stored state is kept.
      if (view == null) {
      } else {
         Rect visibleFrame = new Rect();
         view.getWindowVisibleDisplayFrame(visibleFrame);
         int rootHeight = view.getRootView().getHeight();
         double height = (double)rootHeight;
         double visibleBottom = (double)visibleFrame.bottom;
         // the keyboard is taken as shown once it covers more than 15% of the root view
         if (height - visibleBottom > height * 0.15) {
            // With a 2000 px root and a visible bottom at 1200, the 800 px gap exceeds 300, so the
            // keyboard counts as shown and true is reported once.
            if (this.keyboardHidden) {
               fragment.onBiometricAvailabilityChanged(true);
            }

            this.keyboardHidden = false;
         } else {
            if (!this.keyboardHidden) {
               fragment.onBiometricAvailabilityChanged(false);
            }

            this.keyboardHidden = true;
         }
      }
   }
}
