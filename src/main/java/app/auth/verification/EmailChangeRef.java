package app.auth.verification;

import androidx.lifecycle.ViewModel;

import java.util.Objects;

/**
 * Callable bound to an EditPhoneOtpViewModel receiver. Each email string it gets is handed to a
 * new EmailChangedCoroutine for that view model.
 */
public final class EmailChangeRef extends wp.a_2 implements kotlin.jvm.functions.Function1 {
    public EmailChangeRef(ViewModel receiver) {
        super(receiver, EditPhoneOtpViewModel.class, "onEmailChanged", "onEmailChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;");
    }

    @Override
    public final Object invoke(Object obj) {
        String str2 = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "p0");
        EditPhoneOtpViewModel viewModel = (EditPhoneOtpViewModel) this.a;
        // A null receiver throws NullPointerException here, before any coroutine is built.
        Objects.requireNonNull(viewModel);
        kotlinx.coroutines.BuildersKt.launch(k8.BetOptionHelper.T(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EmailChangedCoroutine(viewModel, str2, null));
        return kotlin.Unit.INSTANCE;
    }
}
