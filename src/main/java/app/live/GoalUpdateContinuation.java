/*
 * Kotlin coroutine continuation for GoalUpdateUseCase.fetchGoalUpdates: it stores the value it is
 * resumed with and calls that function again, passing itself, so the suspended call carries on.
 */
package app.live;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GoalUpdateContinuation extends ContinuationImpl {
    public final GoalUpdateUseCase owner;
    public GoalUpdateUseCase pendingCall;
    public int resultFlags;
    /**
     * Last value passed to invokeSuspend.
     */
    public Object result;

    public GoalUpdateContinuation(GoalUpdateUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed before re-entering the suspend function
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.fetchGoalUpdates(this);
    }
}
