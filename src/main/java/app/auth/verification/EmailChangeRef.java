/*
 * Kotlin function reference used as a one-argument listener. invoke rejects a null string, then
 * launches the email check in the view model's viewModelScope with an empty context and the
 * default start mode.
 */
package app.auth.verification;

import androidx.lifecycle.ViewModel;

import java.util.Objects;

/**
 * Callable bound to an EditPhoneOtpViewModel receiver. Each email string it gets is handed to a
 * new CheckExistingEmailCoroutine for that view model.
 */
public final class EmailChangeRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public EmailChangeRef(ViewModel receiver) {
        // The arity, receiver, owner class, name and JVM signature describe onEmailChanged for
        // Kotlin reflection and for reference equality; invoke does the launch itself instead of
        // calling that method.
        super(1, receiver, EditPhoneOtpViewModel.class, "onEmailChanged", "onEmailChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str2 = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "p0");
        EditPhoneOtpViewModel viewModel = (EditPhoneOtpViewModel) this.receiver;
        Objects.requireNonNull(viewModel);
        // The launched Job is not kept and Unit is returned, so a later email does not stop an
        // earlier check from here.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckExistingEmailCoroutine(viewModel, str2));
        return kotlin.Unit.INSTANCE;
    }
}
