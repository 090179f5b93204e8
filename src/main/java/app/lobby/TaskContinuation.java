/*
 * Resumption state for SlotTokenRefresher.refreshToken: invokeSuspend stores the resumed value,
 * sets the sign bit of label so the call reads as a resumption, and re-enters refreshToken with
 * itself.
 */
package app.lobby;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation extends ContinuationImpl {
    public SlotTokenRefresher state;
    public Object result;
    public final SlotTokenRefresher owner;
    public int label;

    public TaskContinuation(SlotTokenRefresher slotTokenRefresher, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = slotTokenRefresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshToken(this);
    }
}
