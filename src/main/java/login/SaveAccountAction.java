/*
 * Coroutine body that records an entered account. If the view model's skipNextSave flag is set, it
 * only clears the flag, which consumes one pending skip. Otherwise it stores the account in
 * lastAccount and posts the result of validator type 13 for it to errorMessage.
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

public final class SaveAccountAction extends SuspendLambda implements Function2<Object, Object, Object> {


    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SaveAccountAction(this.viewModel, this.account, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is unused; create copies the view model and account into a fresh instance,
        // whose Unit result is returned directly.
        return ((SaveAccountAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LoginViewModel loginViewModel = this.viewModel;
        // The flag is reset on the same run that honours it, so only one save is skipped per
        // reset.
        if (loginViewModel.skipNextSave) {
            loginViewModel.skipNextSave = false;
        } else {
            loginViewModel.lastAccount = this.account;
            // The validation result is posted to errorMessage through the view model's regex
            // validator.
            JobCancellingViewModel.postValidationError(this.account, new FieldValidatorAdapter(13, loginViewModel.regexUtils), loginViewModel.errorMessage);
        }
        return Unit.INSTANCE;
    }

    public SaveAccountAction(LoginViewModel loginViewModel, String account, Continuation continuation) {
        super(2, continuation);
        this.viewModel = loginViewModel;
        this.account = account;
    }

    public final LoginViewModel viewModel;

    public final String account;
}
