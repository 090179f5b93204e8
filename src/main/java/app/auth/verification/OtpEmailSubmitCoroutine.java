/*
 * Coroutine body that stores an email in the view model and passes it to validation. invoke builds
 * a fresh copy through create and runs invokeSuspend at once with Unit. The body never suspends,
 * so all its work finishes inside that call.
 */
package app.auth.verification;

import app.common.base.JobCancellingViewModel;
import app.model.FieldValidatorAdapter;

public final class OtpEmailSubmitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final EditPhoneOtpViewModel viewModel;
    public final String email;

    public OtpEmailSubmitCoroutine(EditPhoneOtpViewModel editPhoneOtpViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = editPhoneOtpViewModel;
        this.email = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start gets a new instance bound to the same view model and email but to the new
        // continuation.
        return new OtpEmailSubmitCoroutine(this.viewModel, this.email, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OtpEmailSubmitCoroutine coroutine = (OtpEmailSubmitCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any state is
        // touched.
        kotlin.ResultKt.throwOnFailure(obj);
        EditPhoneOtpViewModel editPhoneOtpViewModel = this.viewModel;
        // The email is written into the view model's phoneNumber field and replaces whatever value
        // that field held.
        editPhoneOtpViewModel.phoneNumber = this.email;
        // Validation uses a FieldValidatorAdapter built from 27 and the view model's regexUtils,
        // and its outcome is handed to loadingState.
        JobCancellingViewModel.postValidationError(this.email, new FieldValidatorAdapter(27, editPhoneOtpViewModel.regexUtils), editPhoneOtpViewModel.loadingState);
        return kotlin.Unit.INSTANCE;
    }
}
