package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspended kickOutSession call. The owner keeps its progress in state and its
 * resumed value in result.
 */
public final class SecondStateContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ActiveSessionKicker owner;

    public SecondStateContinuation(ActiveSessionKicker activeSessionKicker, Continuation continuation) {
        super(continuation);
        this.owner = activeSessionKicker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed so the owner continues its state machine
        this.state |= Integer.MIN_VALUE;
        // The first argument is passed as null on resume, so the owner must take what it needs
        // from this continuation instead.
        return this.owner.kickOutSession(null, this);
    }
}
