package app.deposit;

import androidx.lifecycle.r0_2;

import app.member.UpdateProfileUseCase;

import app.popup.FormValidator;

import app.banking3.BankingViewModel;

import deposit.DepositSubmitter;

import app.banking.usecase.PaymentMethodDetailsUseCase;

import app.member.CurrencyCodeViewModel;

import app.banking.usecase.NorraNixDataMissingUseCase;

import app.banking4.AddBankCardUseCase;

import app.cdn2.AnnouncementViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.s_2;

public final class DepositFormViewModel extends BankingViewModel {
    public final s_2 eventFlow;
    public final r0_2 resultLiveData;
    public final DepositSubmitter createDepositUseCase;
    public final PaymentMethodDetailsUseCase paymentOptionsDetailsUseCase;

    public DepositFormViewModel(DepositSubmitter createDepositUseCase, CurrencyCodeViewModel getMemberCurrencyCodeUseCase, PaymentMethodDetailsUseCase getPaymentOptionsDetailsUseCase, FormValidator regexUtils, NorraNixDataMissingUseCase norraNixDataMissingCheckingUseCase, UpdateProfileUseCase updateMemberPersonalInfoUseCase, AddBankCardUseCase createCardUseCase, AnnouncementViewModel getSystemAnnouncementUseCase) {
        Intrinsics.checkNotNullParameter(createDepositUseCase, "createDepositUseCase");
        Intrinsics.checkNotNullParameter(getMemberCurrencyCodeUseCase, "getMemberCurrencyCodeUseCase");
        Intrinsics.checkNotNullParameter(getPaymentOptionsDetailsUseCase, "getPaymentOptionsDetailsUseCase");
        Intrinsics.checkNotNullParameter(regexUtils, "regexUtils");
        Intrinsics.checkNotNullParameter(norraNixDataMissingCheckingUseCase, "norraNixDataMissingCheckingUseCase");
        Intrinsics.checkNotNullParameter(updateMemberPersonalInfoUseCase, "updateMemberPersonalInfoUseCase");
        Intrinsics.checkNotNullParameter(createCardUseCase, "createCardUseCase");
        Intrinsics.checkNotNullParameter(getSystemAnnouncementUseCase, "getSystemAnnouncementUseCase");
        super(getMemberCurrencyCodeUseCase, regexUtils, norraNixDataMissingCheckingUseCase, updateMemberPersonalInfoUseCase, createCardUseCase, getSystemAnnouncementUseCase);
        this.createDepositUseCase = createDepositUseCase;
        this.paymentOptionsDetailsUseCase = getPaymentOptionsDetailsUseCase;
        // Builds the flow that carries one-off form events from this view model.
        this.eventFlow = com.bumptech.glide.e_2.g(0, null, 7);
        // Holds the latest result for the screen; it starts with no value.
        this.resultLiveData = new r0_2();
    }
}
