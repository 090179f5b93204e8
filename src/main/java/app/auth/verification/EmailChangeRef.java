package app.auth.verification;

import androidx.lifecycle.n1_2;

import java.util.Objects;

/**
 * Callable bound to an EditPhoneOtpViewModel receiver. Each email string it gets is handed to a
 * new EmailChangedCoroutine for that view model.
 */
public final class EmailChangeRef extends wp.a_2 implements vp.l_2 {
    public EmailChangeRef(n1_2 receiver) {
        super(receiver, EditPhoneOtpViewModel.class, "onEmailChanged", "onEmailChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;");
    }

    @Override
    public final Object invoke(Object obj) {
        String str2 = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "p0");
        EditPhoneOtpViewModel viewModel = (EditPhoneOtpViewModel) this.a;
        // A null receiver throws NullPointerException here, before any coroutine is built.
        Objects.requireNonNull(viewModel);
        com.bumptech.glide.e_2.I(k8.BetOptionHelper.T(viewModel), null, new EmailChangedCoroutine(viewModel, str2, null), 3);
        return kp.j_2.a;
    }
}
