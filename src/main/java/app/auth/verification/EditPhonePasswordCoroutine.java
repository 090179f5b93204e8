package app.auth.verification;

import app.common.base.JobCancellingViewModel;
import app.popup.FormValidator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The password typed in the edit-phone OTP journey's second step: kept on the view model (the field
 * is refilled from it) and checked with the password rules, the message (or "") going to the field's
 * error LiveData.
 */
public final class EditPhonePasswordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditPhoneOtpViewModel viewModel;
    public final String password;

    public EditPhonePasswordCoroutine(EditPhoneOtpViewModel viewModel, String password, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.password = password;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EditPhonePasswordCoroutine(this.viewModel, this.password, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EditPhonePasswordCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.phoneNumber = this.password;
        FormValidator regexUtils = this.viewModel.regexUtils;
        JobCancellingViewModel.postValidationError(this.password, (Function1<Object, Object>) value -> regexUtils.validatePassword((String) value), this.viewModel.loadingState);
        return Unit.INSTANCE;
    }
}
