/*
 * Coroutine body mirroring ErrorStatusCoroutine, but with adapter id 1, which also reaches
 * FormValidator.validateDate, and the view model's messageData as the LiveData handed to
 * JobCancellingViewModel.postValidationError. Each invoke makes a fresh copy through create and
 * runs it to completion within the call.
 */
package app.model;

import app.common.base.JobCancellingViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ValidationStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ValidationViewModel viewModel;
    public final String input;

    public ValidationStatusCoroutine(ValidationViewModel validationViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = validationViewModel;
        this.input = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance keeps the same view model and input but resumes into the given
        // continuation.
        return new ValidationStatusCoroutine(this.viewModel, this.input, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValidationStatusCoroutine validationStatusCoroutine = (ValidationStatusCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so it has finished when this call returns Unit.
        validationStatusCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result stops the body here by rethrowing it.
        kotlin.ResultKt.throwOnFailure(obj);
        ValidationViewModel validationViewModel = this.viewModel;
        validationViewModel.getClass();
        JobCancellingViewModel.postValidationError(this.input, new FieldValidatorAdapter(1, validationViewModel.regexUtils), validationViewModel.messageData);
        return Unit.INSTANCE;
    }
}
