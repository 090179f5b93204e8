/*
 * A suspend lambda of two arguments that does no work: it discards the value it is invoked with,
 * checks that its resumption result is not a failure, and completes with Unit.
 */
package app.norranix;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateProfileSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public UpdateProfileSuspendAction(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateProfileSuspendAction(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh instance through create and runs it at once; Unit is passed in,
        // so the failure check that follows does nothing on this path.
        return ((UpdateProfileSuspendAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
