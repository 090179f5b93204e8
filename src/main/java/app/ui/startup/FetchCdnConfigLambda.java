/*
 * Runs the CDN config fetch as a Kotlin suspend lambda. invoke makes a fresh instance for the same
 * view model through create and starts it. invokeSuspend is a two-state machine keyed on label:
 * state 0 calls collectResult with this object as its continuation, and a resume re-enters at
 * state 1.
 */
package app.ui.startup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Second startup step (StartupStepLambda step 1): fetches the CDN config through collectResult,
 * whose version check moves the startup chain on or publishes the config.
 */
public final class FetchCdnConfigLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the first run, 1 once collectResult has been called; any other value means resume
     * came before invoke.
     */
    public int label;
    public final StartupViewModel viewModel;

    public FetchCdnConfigLambda(StartupViewModel startupViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = startupViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchCdnConfigLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchCdnConfigLambda(this.viewModel, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before the call, so a resume after suspension lands in case 1 rather than
                // calling collectResult again.
                this.label = 1;
                if (ResultCollectorKt.collectResult(this.viewModel, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume obj holds collectResult's outcome: a failure is rethrown here, and a
                // success is dropped for Unit.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
