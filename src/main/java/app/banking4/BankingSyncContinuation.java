/*
 * Keeps the state of a suspended BankListLoader.loadBankList call, with the fields helper and
 * savedArgument left for the loader to restore. When resumed it stores the result, sets the
 * resumed flag and calls loadBankList again with itself.
 */
package app.banking4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BankingSyncContinuation extends ContinuationImpl {
   public BankListLoader helper;
   public int savedArgument;
   public Object result;
   public int state;
   public final BankListLoader loader;

   public BankingSyncContinuation(BankListLoader repository, Continuation completion) {
      super(completion);
      this.loader = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the continuation as resumed before re-entering the suspend call.
      this.state |= Integer.MIN_VALUE;
      return this.loader.loadBankList(0, this);
   }
}
