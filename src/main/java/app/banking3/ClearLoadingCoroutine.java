/*
 * A one-shot suspend lambda that takes an optional message string and posts it to the view model's
 * full name error LiveData when present. It then clears a boolean flag shared through a
 * Ref.BooleanRef, so the code holding that ref sees loading end.
 */
package app.banking3;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

public final class ClearLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public final Ref.BooleanRef loadingState;

    public final BankingViewModel viewModel;

    public ClearLoadingCoroutine(Ref.BooleanRef betLockState, BankingViewModel bankingViewModel, Continuation continuation) {
        super(2, continuation);
        this.loadingState = betLockState;
        this.viewModel = bankingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearLoadingCoroutine clearLoadingCoroutine = new ClearLoadingCoroutine(this.loadingState, this.viewModel, continuation);
        // The incoming argument is kept in value so that invokeSuspend, which receives only the
        // result, can read it.
        clearLoadingCoroutine.value = obj;
        return clearLoadingCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearLoadingCoroutine) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        String str = (String) this.value;
        if (str != null) {
            this.viewModel.getFullNameError().postValue(str);
        }
        // Runs whether or not a message was posted, so a null message still ends the loading
        // state.
        this.loadingState.element = false;
        return Unit.INSTANCE;
    }
}
