/*
 * Coroutine body that looks up the activity of the shared ToastManager and, when that activity is
 * an ActivityHost, asks it to handle an invalid session. It has no suspension point, so a single
 * invokeSuspend call finishes it and yields Unit.
 */
package app.betting;

import android.app.Activity;

import analytics.AppHelper;
import helper.ActivityHost;
import app.util.ToastManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MainActivityRestartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public MainActivityRestartCoroutine(Continuation continuation) {
        // 2 is the arity Function2 needs; the continuation receives the coroutine's result.
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainActivityRestartCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ignores the first argument and casts the second to Continuation, so any other type
        // throws ClassCastException; a new instance runs each time.
        return new MainActivityRestartCoroutine((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown here, before any lookup happens.
        kotlin.ResultKt.throwOnFailure(obj);
        ToastManager instance = AppHelper.getSharedInstance();
        Activity activity = instance != null ? instance.activity : null;
        // A null shared instance, a null activity, or an activity that is not an ActivityHost skips
        // the call.
        ActivityHost activityRef = activity instanceof ActivityHost ? (ActivityHost) activity : null;
        if (activityRef != null) {
            activityRef.handleSessionInvalid();
        }
        return Unit.INSTANCE;
    }
}
