/*
 * Wraps a no-argument action as a two-parameter suspend lambda so it can serve as a coroutine
 * body. invoke uses create to make a fresh copy bound to the given continuation, then runs
 * invokeSuspend on that copy, which calls the action once and returns Unit.
 */
package app.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ActionLaunchSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ActionLaunchSuspend) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ActionLaunchSuspend(Function0 action, Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ActionLaunchSuspend(this.action, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so the action never runs after a failure is
        // delivered.
        kotlin.ResultKt.throwOnFailure(result);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
