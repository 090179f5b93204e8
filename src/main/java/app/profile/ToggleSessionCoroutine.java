/*
 * A coroutine body that passes the captured flag to setEnableBiometric on the ProfileViewModel's
 * authentication use case. create copies the view model and flag onto a new instance for each run,
 * and invoke executes the body at once and returns Unit.
 */
package app.profile;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ToggleSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileViewModel this$0;
    public final boolean $enabled;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToggleSessionCoroutine coroutine = (ToggleSessionCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The flag is fixed at construction, so each launch applies the value captured when that
        // instance was created.
        this.this$0.getAuthenticationUseCase().setEnableBiometric(this.$enabled);

        return Unit.INSTANCE;
    }

    public ToggleSessionCoroutine(ProfileViewModel ui, boolean z, Continuation continuation) {
        super(2, continuation);
        this.this$0 = ui;
        this.$enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleSessionCoroutine(this.this$0, this.$enabled, continuation);
    }
}
