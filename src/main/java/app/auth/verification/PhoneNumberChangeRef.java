package app.auth.verification;

import androidx.lifecycle.n1_2;

import java.util.Objects;

/**
 * Callable bound to the view model's onPhoneNumberChange. Each string starts a
 * CheckExistingMobileCoroutine, the same coroutine CountryCodeChangeHandler starts after a country
 * change.
 */
public final class PhoneNumberChangeRef extends wp.a_2 implements vp.l_2 {
    public PhoneNumberChangeRef(n1_2 receiver) {
        super(receiver, EditPhoneOtpViewModel.class, "onPhoneNumberChange", "onPhoneNumberChange(Ljava/lang/String;)Lkotlinx/coroutines/Job;");
    }

    @Override
    public final Object invoke(Object obj) {
        String str2 = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "p0");
        EditPhoneOtpViewModel viewModel = (EditPhoneOtpViewModel) this.a;
        Objects.requireNonNull(viewModel);
        com.bumptech.glide.e_2.I(k8.BetOptionHelper.T(viewModel), null, new CheckExistingMobileCoroutine(viewModel, str2, null), 3);
        return kp.j_2.a;
    }
}
