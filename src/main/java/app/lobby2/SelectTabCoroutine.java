/*
 * Suspend lambda that posts a selected SportLobbyTab to the owner's mutablePromotionCategories
 * LiveData. invoke creates a fresh copy bound to the given completion and runs its body at once.
 * The body never suspends, so Unit is returned directly.
 */
package app.lobby2;

import com.v9.app.domain.entity.SportLobbyTab;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SelectTabCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SportsViewModel owner;
   public final SportLobbyTab tab;

   @Override
   public final Object invoke(Object scope, Object completion) {
      SelectTabCoroutine coroutine = (SelectTabCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed earlier result is rethrown here, before the tab is posted.
      kotlin.ResultKt.throwOnFailure(result);
      // postValue hands the tab to the main thread, so observers see it after the current
      // main-thread work; a later post made before delivery replaces it.
      this.owner.mutablePromotionCategories.postValue(this.tab);
      return Unit.INSTANCE;
   }

   public SelectTabCoroutine(SportsViewModel owner, SportLobbyTab tab, Continuation completion) {
      super(2, completion);
      this.owner = owner;
      this.tab = tab;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SelectTabCoroutine(this.owner, this.tab, completion);
   }
}
