/*
 * Suspend predicate that reports, as a boxed Boolean, whether a given BetClickListener is the very
 * same object as the captured target. Calling invoke copies the lambda with the candidate stored
 * in current and runs its body at once, since the body never suspends.
 */
package app.dispatch3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateMatchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object current;
    public final BetClickListener target;

    public StateMatchLambda(BetClickListener betClickListener, Continuation continuation) {
        super(2, continuation);
        this.target = betClickListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is passed as the resume value, so throwOnFailure finds no failure and the body runs
        // straight through to its result.
        return ((StateMatchLambda) create((BetClickListener) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StateMatchLambda lambda = new StateMatchLambda(this.target, continuation);
        lambda.current = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        BetClickListener betClickListener = (BetClickListener) this.current;
        BetClickListener betClickListener2 = this.target;
        // Never matches the two excluded target types; otherwise compares by identity.
        return Boolean.valueOf((betClickListener2 instanceof ClosedState) || (betClickListener2 instanceof BasketballEventViewHolder) ? false : betClickListener == betClickListener2);
    }
}
