/*
 * Coroutine body that passes a ForgotPasswordViewModel's contact, a captured phone string and that
 * view model's regexUtils, forgetPasswordResult and statusEvent to
 * JobCancellingViewModel.postConfirmPasswordError.
 */
package app.auth.verification;

import app.common.base.JobCancellingViewModel;
import app.banking2.RepositoryCallAdapter;
import app.model.FieldValidatorAdapter;

public final class SendOtpLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $phone;
    public final ForgotPasswordViewModel this$0;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh copy through create and runs it with Unit as the first
        // result, so one instance can be launched more than once.
        return ((SendOtpLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure result, before any view model state is
        // read.
        kotlin.ResultKt.throwOnFailure(obj);
        ForgotPasswordViewModel viewModel = this.this$0;
        String contact = viewModel.contact;
        // A null contact is passed on as an empty string.
        if (contact == null) {
            contact = "";
        }
        JobCancellingViewModel.postConfirmPasswordError(contact, $phone, new RepositoryCallAdapter(17, viewModel.regexUtils), new FieldValidatorAdapter(28, viewModel.regexUtils), viewModel.forgetPasswordResult, viewModel.statusEvent);
        return kotlin.Unit.INSTANCE;
    }

    public SendOtpLambda(ForgotPasswordViewModel viewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
        this.$phone = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SendOtpLambda(this.this$0, this.$phone, continuation);
    }
}
