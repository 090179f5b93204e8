/*
 * Kotlin function object that returns the fragment it was built with; every kind value, including
 * the 0 that BindingFragment passes, takes the same branch.
 */
package app.ui.player;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
   public final int kind;
   public final Fragment fragment;

   public FragmentSupplier(Fragment fragment, int kind) {
      super(0);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         default:
            return this.fragment;
      }
   }
}
