package app.lobby.events;

import java.util.List;

import app.util.JalveDorStakeBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import unnamed.SelectionDiffCallback;

/**
 * Mode 0 replaces the bet slips on a JalveDorAdapter2; any other mode resolves a value from a
 * Koin Scope. The meaning of each of the four fields depends on the mode.
 */
public final class DeferredTaskAction extends Lambda implements Function0 {
   public final Object second;
   public final Object first;
   public final int mode;
   public final Object third;
   public final Object fourth;

   public DeferredTaskAction(Object first, Object second, Object third, Object fourth, int mode) {
      super(0);
      this.mode = mode;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0: {
         // Computes the diff against the current bet slips, then swaps in the new list
         JalveDorAdapter2 adapter = (JalveDorAdapter2)this.first;
         // The diff must be computed before the list is swapped, since it compares the adapter's
         // old list with the new one.
         List slips = (List)this.second;
         SelectionDiffCallback callback = new SelectionDiffCallback(1, adapter.betSlips, slips);
         ((ObjectRef)this.third).element = androidx.recyclerview.widget.DiffUtil.calculateDiff(callback);
         adapter.betSlips = slips;
         // Only the result is handed back through the StringRef; the caller dispatches it.
         adapter.delegate = (JalveDorStakeBinder)this.fourth;
         return Unit.INSTANCE;
      }
      default: {
         org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope)this.first;
         Qualifier tag = (Qualifier)this.second;
         kotlin.reflect.KClass param = (kotlin.reflect.KClass)this.third;
         // The fourth field is the factory, the third the parameters and the second the tag; note
         // the order differs from the fields.
         return scope.get(param, tag, (Function0)this.fourth);
      }
      }
   }
}
