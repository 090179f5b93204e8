/*
 * A suspend lambda that accepts an UpdateProfileResponse and a continuation and completes at once
 * with Unit, holding no captured state.
 */
package app.banking3;

import com.v9.app.data.services.model.response.member.UpdateProfileResponse;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class UpdateProfileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public UpdateProfileCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateProfileCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateProfileResponse updateProfileResponse = (UpdateProfileResponse) obj;
        Continuation continuation = (Continuation) obj2;
        // invoke builds a fresh instance directly rather than through create, then runs its body
        // with Unit.
        return new UpdateProfileCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if the lambda was resumed with a failed Result; otherwise it
        // completes immediately.
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
