/*
 * Kotlin function reference bound to an EditPhoneOtpViewModel. Each non-null string it receives
 * starts a new CheckExistingMobileCoroutine in that view model's viewModelScope, the same check
 * CountryCodeChangeHandler starts after a country change.
 */
package app.auth.verification;

import androidx.lifecycle.ViewModel;

import java.util.Objects;

public final class PhoneNumberChangeRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public PhoneNumberChangeRef(ViewModel receiver) {
        super(1, receiver, EditPhoneOtpViewModel.class, "onPhoneNumberChange", "onPhoneNumberChange(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str2 = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "p0");
        EditPhoneOtpViewModel viewModel = (EditPhoneOtpViewModel) this.receiver;
        Objects.requireNonNull(viewModel);
        // The launched Job is not kept; Unit is returned to the caller.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckExistingMobileCoroutine(viewModel, str2));
        return kotlin.Unit.INSTANCE;
    }
}
