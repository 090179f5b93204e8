package app.lobby2;

import kotlin.ResultKt;

import kotlin.Unit;
import coroutines.Continuation;
import functions.Function2;
import runtime.BetLockState;
import suspension.SuspendLambda;

/**
 * Coroutine body that copies each collected Boolean into the lock state's locked field.
 */
public final class BooleanCollector extends SuspendLambda implements Function2 {

    public final BetLockState target;

    public Object value;

    public BooleanCollector(BetLockState betLockState, Continuation continuation) {
        super(2, continuation);
        this.target = betLockState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanCollector booleanCollector = new BooleanCollector(this.target, continuation);
        // The emitted value is stored on the new instance, since invoke creates a fresh one per
        // emission.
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
        // A null emission unlocks, the same as false.
        this.target.locked = bool != null ? bool.booleanValue() : false;
        return Unit.INSTANCE;
    }
}
