package app.betting;

import android.app.Activity;

import com.v9.app.MainActivity;

import analytics.AppHelper;
import app.koin.ActivityRef;
import app.util.ToastManager;
import kotlin.Unit;
import np.Continuation;
import pp.SuspendLambda;
import vp.Function2;

/**
 * Coroutine body that calls handleSessionInvalid on the current activity, if there is one.
 */
public final class MainActivityCoroutine extends SuspendLambda implements Function2 {

    public MainActivityCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainActivityCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for each call and ignores the first argument. The body never
        // reads it.
        return new MainActivityCoroutine((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ToastManager instance = AppHelper.getSharedInstance();
        Activity activity = instance != null ? instance.activity : null;
        // If there is no shared instance or no activity, or the activity is not an ActivityRef,
        // nothing happens.
        ActivityRef activityRef = activity instanceof ActivityRef ? (ActivityRef) activity : null;
        if (activityRef != null) {
            ((MainActivity) activityRef).handleSessionInvalid();
        }
        return Unit.INSTANCE;
    }
}
