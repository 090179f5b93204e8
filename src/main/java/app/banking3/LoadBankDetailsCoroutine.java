/*
 * A suspend lambda that stores a card number string in the view model's bankCardNumber LiveData.
 * It then validates the same string with FieldValidatorAdapter kind 6 and the view model's
 * RegexUtils, sending any validation result to getLoadingState through postValidationError.
 */
package app.banking3;

import app.common.base.JobCancellingViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.model.FieldValidatorAdapter;

public final class LoadBankDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BankingViewModel viewModel;

    public final String input;

    public LoadBankDetailsCoroutine(BankingViewModel bankingViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = bankingViewModel;
        this.input = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; each new instance carries only the view model and the
        // input.
        return new LoadBankDetailsCoroutine(this.viewModel, this.input, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBankDetailsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        BankingViewModel bankingViewModel = this.viewModel;
        // The value is posted before validation, so observers receive the raw input even when
        // validation then reports an error.
        bankingViewModel.getBankCardNumber().postValue(this.input);
        JobCancellingViewModel.postValidationError(this.input, new FieldValidatorAdapter(6, bankingViewModel.getRegexUtils()), bankingViewModel.getLoadingState());
        return Unit.INSTANCE;
    }
}
