/*
 * Resumption record for MatchDetailsViewModel.loadMatchDetails. It keeps the owner and the values
 * the suspended call holds, and on resume calls that method again with itself as the continuation.
 */
package app.euro.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EventsContinuationB extends ContinuationImpl {

    public final MatchDetailsViewModel owner;

    public Object result;
    public int label;
    public MatchDetailsViewModel firstItem;
    public int index;
    public MatchDetailsViewModel secondItem;
    public EventsContinuationB(MatchDetailsViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the step number kept in the low
        // bits of label survives the resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadMatchDetails(0, null, this);
    }
}
