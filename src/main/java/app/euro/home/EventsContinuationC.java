/*
 * Resumption record for TopRankingViewModel.loadTopRankingList. On resume it keeps the result,
 * sets the sign bit of label while leaving the step bits as they are, and calls the method again
 * with itself.
 */
package app.euro.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EventsContinuationC extends ContinuationImpl {

    public final TopRankingViewModel owner;


    public Object result;
    public int label;
    public TopRankingViewModel firstGroup;

    public TopRankingViewModel secondGroup;
    public EventsContinuationC(TopRankingViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadTopRankingList(this);
    }
}
