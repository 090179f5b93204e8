/*
 * Resumption object for a suspended FlowCollector.emit call: when resumed it stores the result,
 * sets the top bit of its label and calls the same collector's emit again with a null value and
 * itself as the continuation.
 */
package app.dispatch3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final kotlinx.coroutines.flow.FlowCollector collector;

    public EmitContinuation(kotlinx.coroutines.flow.FlowCollector leagueViewHolder, Continuation continuation) {
        super(continuation);
        this.collector = leagueViewHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
