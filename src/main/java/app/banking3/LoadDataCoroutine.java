/*
 * A suspend lambda that validates a string with FieldValidatorAdapter kind 7 and the view model's
 * RegexUtils, sending the outcome to getCardError, and then posts the string to getFullName.
 */
package app.banking3;

import app.common.base.JobCancellingViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.model.FieldValidatorAdapter;

public final class LoadDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String details;

    public final BankingViewModel viewModel;

    public LoadDataCoroutine(BankingViewModel bankingViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = bankingViewModel;
        this.details = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the view model and details carry over; the scope argument is dropped.
        return new LoadDataCoroutine(this.viewModel, this.details, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadDataCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        BankingViewModel bankingViewModel = this.viewModel;
        // Validation runs first and the value is posted whatever its outcome, so an input that
        // fails validation still reaches getFullName.
        JobCancellingViewModel.postValidationError(this.details, new FieldValidatorAdapter(7, bankingViewModel.getRegexUtils()), bankingViewModel.getCardError());
        bankingViewModel.getFullName().postValue(this.details);
        return Unit.INSTANCE;
    }
}
