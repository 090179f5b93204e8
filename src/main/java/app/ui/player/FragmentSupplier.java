package app.ui.player;

import androidx.fragment.app.Fragment;

import app.functions.Function0;
import app.runtime.LambdaBase;

/**
 * Supplies the fragment it was given; every kind returns that fragment.
 */
public final class FragmentSupplier extends LambdaBase implements Function0 {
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
