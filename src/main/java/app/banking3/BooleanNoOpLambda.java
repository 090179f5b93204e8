/*
 * A two-argument suspend function that takes a Boolean and does nothing with it. Each invoke
 * builds a new instance, runs its body and returns Unit. The body only rethrows a failed resume
 * result.
 */
package app.banking3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BooleanNoOpLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public BooleanNoOpLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The argument is only type-checked, its value is not used.
        Boolean flag = (Boolean) value;
        BooleanNoOpLambda lambda = new BooleanNoOpLambda((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BooleanNoOpLambda(continuation);
    }

    @Override
    public final Object invokeSuspend(Object p) {
        // Rethrows when the coroutine was resumed with a failure; otherwise nothing happens.
        kotlin.ResultKt.throwOnFailure(p);
        return Unit.INSTANCE;
    }
}
