/*
 * Coroutine body that records the string it was built with as the view model's lastPassword. It
 * then posts the result of validator type 12 for that string to loginResult. Unlike
 * SaveAccountAction it checks no skip flag, so every run stores and validates.
 */
package login;

import kotlin.ResultKt;

import app.common.base.JobCancellingViewModel;
import app.model.FieldValidatorAdapter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SetAccountAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public SetAccountAction(LoginViewModel loginViewModel, String account, Continuation continuation) {
        super(2, continuation);
        this.viewModel = loginViewModel;
        this.account = account;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SetAccountAction(this.viewModel, this.account, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is unused; a fresh instance is built per call, and Unit is returned whatever
        // invokeSuspend yields.
        SetAccountAction setAccountAction = (SetAccountAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setAccountAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LoginViewModel loginViewModel = this.viewModel;
        // The string is stored before validation, so lastPassword is updated even when validation
        // fails.
        loginViewModel.lastPassword = this.account;
        JobCancellingViewModel.postValidationError(this.account, new FieldValidatorAdapter(12, loginViewModel.regexUtils), loginViewModel.loginResult);
        return Unit.INSTANCE;
    }

    public final LoginViewModel viewModel;
    public final String account;
}
