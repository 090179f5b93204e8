/*
 * A coroutine body that stores a contact on ForgotPasswordViewModel, validates it, and may then
 * start sending an OTP. The contact is stored first. Then postValidationErrorAndStrength receives
 * a field validator and the password-strength reference (ValidatorFunctionAdapter kind 0) and
 * posts to sendOtpResult and contactResult. Only after that, and only if pendingContact is set, is
 * a SendOtpLambda launched in the view model's scope.
 */
package app.auth.verification;

import app.common.base.JobCancellingViewModel;
import app.model.FieldValidatorAdapter;
import app.popup.FormValidator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SubmitOtpLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ForgotPasswordViewModel viewModel;
    public final String contact;

    public SubmitOtpLambda(ForgotPasswordViewModel forgotPasswordViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = forgotPasswordViewModel;
        this.contact = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubmitOtpLambda(this.viewModel, this.contact, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create, so every run gets its own continuation
        // and captured values; the scope argument is not stored.
        SubmitOtpLambda lambda = (SubmitOtpLambda) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so it runs to the end before invoke returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        ForgotPasswordViewModel viewModel = this.viewModel;
        viewModel.contact = this.contact;
        FormValidator regexUtils = viewModel.regexUtils;
        JobCancellingViewModel.postValidationErrorAndStrength(this.contact, new FieldValidatorAdapter(29, regexUtils), new ValidatorFunctionAdapter(0, regexUtils), viewModel.sendOtpResult, viewModel.contactResult);
        String str2 = viewModel.pendingContact;
        // The OTP is sent for pendingContact, which need not equal the contact that was just
        // validated.
        if (str2 != null) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendOtpLambda(viewModel, str2, null));
        }
        return Unit.INSTANCE;
    }
}
