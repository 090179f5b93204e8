package app.auth.verification;

import androidx.lifecycle.ViewModel;

import java.util.Objects;

/**
 * Callable bound to the view model's onPhoneNumberChange. Each string starts a
 * CheckExistingMobileCoroutine, the same coroutine CountryCodeChangeHandler starts after a country
 * change.
 */
public final class PhoneNumberChangeRef extends wp.a_2 implements kotlin.jvm.functions.Function1 {
    public PhoneNumberChangeRef(ViewModel receiver) {
        super(receiver, EditPhoneOtpViewModel.class, "onPhoneNumberChange", "onPhoneNumberChange(Ljava/lang/String;)Lkotlinx/coroutines/Job;");
    }

    @Override
    public final Object invoke(Object obj) {
        String str2 = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "p0");
        EditPhoneOtpViewModel viewModel = (EditPhoneOtpViewModel) this.a;
        Objects.requireNonNull(viewModel);
        kotlinx.coroutines.BuildersKt.launch(k8.BetOptionHelper.T(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckExistingMobileCoroutine(viewModel, str2, null));
        return kotlin.Unit.INSTANCE;
    }
}
