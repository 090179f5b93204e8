/*
 * Resumption state for the suspending SlotTokenSyncUseCase.executeRefresh: it carries the resumed
 * value and a step label, and re-enters that method with itself when resumed.
 */
package app.lobby;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public SlotTokenSyncUseCase state;
    public Object result;
    public final SlotTokenSyncUseCase owner;
    public int label;

    public FetchContinuation(SlotTokenSyncUseCase slotTokenSyncUseCase, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = slotTokenSyncUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeRefresh(this);
    }
}
