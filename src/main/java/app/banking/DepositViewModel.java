/*
 * Holds the deposit submitter and an event flow that has no replay and no extra buffer. Each
 * emission therefore suspends until the current subscribers take it, and it is dropped when no one
 * is subscribed.
 */
package app.banking;

import app.common.base.JobCancellingViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableSharedFlow;

import deposit.DepositSubmitter;

public final class DepositViewModel extends JobCancellingViewModel {
   public final DepositSubmitter createDepositUseCase;
   public final MutableSharedFlow eventFlow;

   public DepositViewModel(DepositSubmitter createDepositUseCase) {
      super();
      Intrinsics.checkNotNullParameter(createDepositUseCase, "createDepositUseCase");
      this.createDepositUseCase = createDepositUseCase;
      this.eventFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
   }
}
