/*
 * Suspend lambda that, when run, writes its captured refreshing flag into the owner's isRefreshing
 * field. create makes a new copy with the same owner and flag, bound to the given continuation.
 * invoke builds such a copy and runs its body.
 */
package app.euro.details;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class RefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EuroDetailsViewModel owner;
    public final boolean isRefreshing;

    public RefreshContinuation(EuroDetailsViewModel euroDetailsViewModel, boolean refreshing, Continuation continuation) {
        super(2, continuation);
        this.owner = euroDetailsViewModel;
        this.isRefreshing = refreshing;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshContinuation(this.owner, this.isRefreshing, continuation);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        RefreshContinuation refreshContinuation = (RefreshContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The coroutine body runs synchronously here, and Unit is returned.
        refreshContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value carries a failure, so isRefreshing is left unchanged
        // after an error.
        kotlin.ResultKt.throwOnFailure(obj);
        this.owner.isRefreshing = this.isRefreshing;
        return Unit.INSTANCE;
    }
}
