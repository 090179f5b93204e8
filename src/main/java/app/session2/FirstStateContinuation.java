package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspended fetchMemberToken call. It holds the resumed result and the state
 * label between suspensions.
 */
public final class FirstStateContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MemberTokenFetcher owner;

    public FirstStateContinuation(MemberTokenFetcher memberTokenFetcher, Continuation continuation) {
        super(continuation);
        this.owner = memberTokenFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the resumed value first, because the owner reads it from this object when it
        // re-enters.
        this.result = obj;
        // Sign bit marks the call as resumed so the owner continues its state machine
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchMemberToken(this);
    }
}
