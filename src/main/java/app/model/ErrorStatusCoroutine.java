/*
 * Coroutine body that passes a captured input string, a FieldValidatorAdapter with id 0 (which
 * maps to FormValidator.validateDate) and the view model's resultData to
 * JobCancellingViewModel.postValidationError. invoke builds a fresh copy through create and runs
 * its body at once, because nothing in the body suspends.
 */
package app.model;

import app.common.base.JobCancellingViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ErrorStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ValidationViewModel viewModel;
    public final String input;

    public ErrorStatusCoroutine(ValidationViewModel validationViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = validationViewModel;
        this.input = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Carries both captured values into the copy; the scope argument is not stored.
        return new ErrorStatusCoroutine(this.viewModel, this.input, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fails with ClassCastException unless the first argument is a CoroutineScope.
        ErrorStatusCoroutine errorStatusCoroutine = (ErrorStatusCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        errorStatusCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before anything is posted.
        kotlin.ResultKt.throwOnFailure(obj);
        ValidationViewModel validationViewModel = this.viewModel;
        validationViewModel.getClass();
        JobCancellingViewModel.postValidationError(this.input, new FieldValidatorAdapter(0, validationViewModel.regexUtils), validationViewModel.resultData);
        return Unit.INSTANCE;
    }
}
