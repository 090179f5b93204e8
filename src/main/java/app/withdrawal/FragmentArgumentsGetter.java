/*
 * Supplies a fragment's arguments bundle on demand as a no-argument function. Index 0, 1 and 2
 * each return the fragment's non-null arguments, and any other index returns the fragment itself.
 */
package app.withdrawal;

import android.os.Bundle;

import androidx.fragment.app.Fragment;


public final class FragmentArgumentsGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

  public final int index;
  public final Fragment fragment;

  /**
   * Reads the bundle fresh on each call, so arguments set after construction are still seen.
   */
  public final Bundle requireArguments() {
    Fragment fragment = this.fragment;

    Bundle arguments = fragment.getArguments();
    if (arguments != null) {
      return arguments;
    } else {
      // Fails instead of returning null when the fragment was never given arguments.
      throw new IllegalStateException(
          "Fragment " + fragment + " has null arguments");
    }
  }

  @Override
  public final Object invoke() {
    switch (this.index) {
      case 0:
        return requireArguments();
      case 1:
        return requireArguments();
      case 2:
        return requireArguments();
      default:
        return this.fragment;
    }
  }

  public FragmentArgumentsGetter(Fragment fragment, int index) {
    super(0);
    this.index = index;
    this.fragment = fragment;
  }
}
