/*
 * Backs the deposit form by keeping the deposit submitter and the payment-details use case next to
 * the banking behavior it inherits. It offers two outputs: a shared flow for one-off events and a
 * LiveData for results. The other use cases go straight to BankingViewModel.
 */
package app.deposit;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.flow.MutableSharedFlow;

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


public final class DepositFormViewModel extends BankingViewModel {
    public final MutableSharedFlow eventFlow;
    public final MutableLiveData resultLiveData;
    public final DepositSubmitter createDepositUseCase;
    public final PaymentMethodDetailsUseCase paymentOptionsDetailsUseCase;

    public DepositFormViewModel(DepositSubmitter createDepositUseCase, CurrencyCodeViewModel getMemberCurrencyCodeUseCase, PaymentMethodDetailsUseCase getPaymentOptionsDetailsUseCase, FormValidator regexUtils, NorraNixDataMissingUseCase norraNixDataMissingCheckingUseCase, UpdateProfileUseCase updateMemberPersonalInfoUseCase, AddBankCardUseCase createCardUseCase, AnnouncementViewModel getSystemAnnouncementUseCase) {
        // The super constructor receives the arguments before the null checks below run, so a null
        // argument may reach BankingViewModel before this class rejects it.
        super(getMemberCurrencyCodeUseCase, regexUtils, norraNixDataMissingCheckingUseCase, updateMemberPersonalInfoUseCase, createCardUseCase, getSystemAnnouncementUseCase);
        Intrinsics.checkNotNullParameter(createDepositUseCase, "createDepositUseCase");
        Intrinsics.checkNotNullParameter(getMemberCurrencyCodeUseCase, "getMemberCurrencyCodeUseCase");
        Intrinsics.checkNotNullParameter(getPaymentOptionsDetailsUseCase, "getPaymentOptionsDetailsUseCase");
        Intrinsics.checkNotNullParameter(regexUtils, "regexUtils");
        Intrinsics.checkNotNullParameter(norraNixDataMissingCheckingUseCase, "norraNixDataMissingCheckingUseCase");
        Intrinsics.checkNotNullParameter(updateMemberPersonalInfoUseCase, "updateMemberPersonalInfoUseCase");
        Intrinsics.checkNotNullParameter(createCardUseCase, "createCardUseCase");
        Intrinsics.checkNotNullParameter(getSystemAnnouncementUseCase, "getSystemAnnouncementUseCase");
        this.createDepositUseCase = createDepositUseCase;
        this.paymentOptionsDetailsUseCase = getPaymentOptionsDetailsUseCase;
        // The flow has no replay and no buffer, so an emit suspends until every current collector
        // has taken the value, and a value emitted with no collectors is dropped.
        this.eventFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // Starts with no value, so observers get nothing until the first result is posted or set.
        this.resultLiveData = new MutableLiveData();
    }
}
