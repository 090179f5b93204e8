/*
 * Keeps the state of a suspended GenericTokenFetcher.fetchGenericToken call. When resumed it
 * stores the incoming result, sets the resumed flag on state and calls fetchGenericToken again
 * with itself, so the fetcher can read result and state and carry on.
 */
package app.banking4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BankingLoadContinuation extends ContinuationImpl {
   public GenericTokenFetcher helper;
   public Object result;
   public int state;
   public final GenericTokenFetcher fetcher;

   public BankingLoadContinuation(GenericTokenFetcher repository, Continuation completion) {
      super(completion);
      this.fetcher = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the continuation as resumed before re-entering the suspend call.
      this.state |= Integer.MIN_VALUE;
      return this.fetcher.fetchGenericToken(this);
   }
}
