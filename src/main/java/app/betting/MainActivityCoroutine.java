/*
 * Coroutine body that, when started, finds the activity held by the shared ToastManager and, if it
 * is an ActivityHost, calls handleSessionInvalid on it. Nothing in it suspends, so one
 * invokeSuspend call runs it to the end and returns Unit.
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

public final class MainActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public MainActivityCoroutine(Continuation continuation) {
        // 2 is the lambda arity that Function2 requires; the continuation is what receives this
        // coroutine's result.
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainActivityCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored and the second must be a Continuation, or the cast throws;
        // each call builds a fresh instance, so runs share no state.
        return new MainActivityCoroutine((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming value is a failed Result; invoke passes Unit, which is not one.
        kotlin.ResultKt.throwOnFailure(obj);
        ToastManager instance = AppHelper.getSharedInstance();
        Activity activity = instance != null ? instance.activity : null;
        // If there is no shared instance or no activity, or the activity is not an ActivityHost,
        // nothing happens.
        ActivityHost activityRef = activity instanceof ActivityHost ? (ActivityHost) activity : null;
        if (activityRef != null) {
            activityRef.handleSessionInvalid();
        }
        return Unit.INSTANCE;
    }
}
