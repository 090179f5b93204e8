/*
 * Collects Boolean values into a shared Ref.BooleanRef. Each value handed to invoke is copied into
 * target.element, with null stored as false, so any code holding the same ref reads the latest
 * value.
 */
package app.lobby2;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class BooleanCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Ref.BooleanRef target;

    public Object value;

    public BooleanCollector(Ref.BooleanRef betLockState, Continuation continuation) {
        super(2, continuation);
        this.target = betLockState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanCollector booleanCollector = new BooleanCollector(this.target, continuation);
        // create keeps the incoming value on the new instance, and invokeSuspend reads it from
        // there.
        booleanCollector.value = obj;
        return booleanCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BooleanCollector) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Boolean bool = (Boolean) this.value;
        this.target.element = bool != null ? bool.booleanValue() : false;
        return Unit.INSTANCE;
    }
}
