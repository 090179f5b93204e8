/*
 * Supplies either a Fragment or its arguments Bundle on demand, for callers that take a
 * no-argument function. invoke picks by mode which of the two to return and passes the Bundle case
 * to requireArgs. requireArgs reads the arguments fresh on every call and throws when none are
 * set. Fragment and mode are fixed at construction and nothing is cached, so arguments attached
 * after construction are still seen.
 */
package app.lobby.events;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Modes 0-2 and 10 supply the fragment itself, all others its arguments.
public final class FragmentArgumentsSupplier extends Lambda implements Function0 {
   /**
    * Chooses what invoke returns. No range is enforced, and any value outside the listed cases
    * takes the default branch, which returns arguments.
    */
   public final int mode;
   /**
    * Held for the lifetime of this supplier; every call reads from it again.
    */
   public final Fragment fragment;

   /**
    * Passes arity 0 to Lambda, matching the no-argument invoke.
    */
   public FragmentArgumentsSupplier(Fragment fragment, int mode) {
      super(0);
      this.mode = mode;
      this.fragment = fragment;
   }

   /**
    * Returns the fragment's arguments Bundle or throws IllegalStateException naming the fragment.
    * Every case, default included, runs the same lookup, so the result does not depend on mode.
    * Mode 10 has no case of its own here and lands in default.
    */
   public final Bundle requireArgs() {
      int mode = this.mode;
      Fragment fragment = this.fragment;
      switch(mode) {
      case 3: {
         Bundle arguments = fragment.getArguments();
         // Null means no arguments were attached to the fragment; throwing here stops callers from
         // reading keys out of a missing Bundle.
         if (arguments == null) {
            // The message embeds the fragment's toString, so the failing screen can be told apart
            // in a crash log.
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 4: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 5: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 6: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 7: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 8: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 9: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      // Cases 11 to 28 repeat the lookup of cases 3 to 9; changing the null handling means
      // changing every case and default alike.
      case 11: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 12: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 13: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 14: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 15: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 16: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 17: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 18: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 19: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 20: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 21: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 22: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 23: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 24: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 25: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 26: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 27: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      case 28: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      // Also reached by negative or unlisted modes, and by modes 0-2 and 10 when requireArgs is
      // called directly; mode 40, for example, still returns the arguments or throws.
      default: {
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         }
         return arguments;
      }
      }
   }

   @Override
   public final Object invoke() {
      // Mode and fragment are read into locals once; both fields are final, so the choice cannot
      // change between calls.
      int mode = this.mode;
      Fragment fragment = this.fragment;
      switch(mode) {
      // These modes hand back the fragment object itself, not its arguments, and so never throw
      // for a missing Bundle.
      case 0:
      case 1:
      case 2:
         return fragment;
      // For example, new FragmentArgumentsSupplier(f, 3).invoke() returns f.getArguments(), or
      // throws IllegalStateException if f has none.
      case 3:
         return requireArgs();
      case 4:
         return requireArgs();
      case 5:
         return requireArgs();
      case 6:
         return requireArgs();
      case 7:
         return requireArgs();
      case 8:
         return requireArgs();
      case 9:
         return requireArgs();
      // Like modes 0-2, mode 10 returns the fragment: a supplier built with (f, 10) yields f,
      // while one built with (f, 11) yields f's Bundle.
      case 10:
         return fragment;
      case 11:
         return requireArgs();
      case 12:
         return requireArgs();
      case 13:
         return requireArgs();
      case 14:
         return requireArgs();
      case 15:
         return requireArgs();
      case 16:
         return requireArgs();
      case 17:
         return requireArgs();
      case 18:
         return requireArgs();
      case 19:
         return requireArgs();
      case 20:
         return requireArgs();
      case 21:
         return requireArgs();
      case 22:
         return requireArgs();
      case 23:
         return requireArgs();
      case 24:
         return requireArgs();
      case 25:
         return requireArgs();
      case 26:
         return requireArgs();
      case 27:
         return requireArgs();
      case 28:
         return requireArgs();
      // Unlisted modes, negatives included, fall back to the arguments path rather than the
      // fragment.
      default:
         return requireArgs();
      }
   }
}
