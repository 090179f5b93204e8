/*
 * Coroutine body for automatic login. It reads the stored account and password from the view
 * model's AppLockPreferences and decodes each with decodeCredential. It starts
 * LoginViewModel.login with isAutoLogin set to true only when both values are present and
 * non-empty.
 */
package login;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import app.member.CredentialCodecKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class AutoLoginAction extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new AutoLoginAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is unused; a fresh instance is built so that each run has its own
        // continuation.
        AutoLoginAction autoLoginAction = (AutoLoginAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is discarded, and Unit is returned in its place.
        autoLoginAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LoginViewModel loginViewModel = this.viewModel;
        String account = CredentialCodecKt.decodeCredential(loginViewModel.authenticationUseCase.getUserAccount());
        String password = CredentialCodecKt.decodeCredential(loginViewModel.authenticationUseCase.getUserPassword());
        // A null or empty account or password skips the login silently, with no error posted.
        if (account != null && account.length() != 0 && password != null && password.length() != 0) {
            loginViewModel.login(account, password, true);
        }
        return Unit.INSTANCE;
    }

    public AutoLoginAction(LoginViewModel loginViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = loginViewModel;
    }

    public final LoginViewModel viewModel;
}
