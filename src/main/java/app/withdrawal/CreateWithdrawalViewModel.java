/*
 * View model for the withdrawal creation screen. It passes six of its dependencies to
 * BankingViewModel and keeps the create, verify and payment details use cases for later calls. It
 * exposes the member state, a submit event stream and a result holder to the screen.
 * memberLiveData is whatever getMemberState returned at construction, so getMemberPhoneNumber
 * reads that holder's current value.
 */
package app.withdrawal;

import androidx.lifecycle.MutableLiveData;

import app.banking.usecase.PaymentMethodDetailsUseCase;
import app.banking.usecase.NorraNixDataMissingUseCase;
import app.banking3.BankingViewModel;
import app.banking4.AddBankCardUseCase;
import app.cdn2.AnnouncementViewModel;
import app.member.CurrencyCodeViewModel;
import app.member.GetMemberUseCase;
import app.member.UpdateProfileUseCase;
import app.popup.FormValidator;
import app.withdrawal2.CreateWithdrawalUseCase;
import app.withdrawal2.VerifyWithdrawalUseCase;

import com.v9.app.domain.entity.Member;

public final class CreateWithdrawalViewModel extends BankingViewModel {

  public final CreateWithdrawalUseCase createWithdrawalUseCase;
  public final VerifyWithdrawalUseCase verifySubmitUseCase;
  public final PaymentMethodDetailsUseCase paymentOptionsDetailsUseCase;
  public final MutableLiveData memberLiveData;
  public final kotlinx.coroutines.flow.MutableSharedFlow submitEvents;
  public final MutableLiveData withdrawalResult;

  public CreateWithdrawalViewModel(CreateWithdrawalUseCase createWithdrawalUseCase, VerifyWithdrawalUseCase verifySubmitUseCase, GetMemberUseCase getMemberUseCase, CurrencyCodeViewModel getMemberCurrencyCodeUseCase, PaymentMethodDetailsUseCase getPaymentOptionsDetailsUseCase, FormValidator regexUtils, NorraNixDataMissingUseCase norraNixDataMissingCheckingUseCase, UpdateProfileUseCase updateMemberPersonalInfoUseCase, AddBankCardUseCase createCardUseCase, AnnouncementViewModel getSystemAnnouncementUseCase) {
    super(getMemberCurrencyCodeUseCase, regexUtils, norraNixDataMissingCheckingUseCase, updateMemberPersonalInfoUseCase, createCardUseCase, getSystemAnnouncementUseCase);
    this.createWithdrawalUseCase = createWithdrawalUseCase;
    this.verifySubmitUseCase = verifySubmitUseCase;
    this.paymentOptionsDetailsUseCase = getPaymentOptionsDetailsUseCase;
    this.memberLiveData = getMemberUseCase.getMemberState();
    // No replay and no extra buffer: emit suspends until every current collector takes the value,
    // and a value emitted while nobody collects is dropped.
    this.submitEvents = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    this.withdrawalResult = new MutableLiveData();
  }

  public final String getMemberPhoneNumber() {
    Member member = (Member) this.memberLiveData.getValue();
    // The member holder may have no value yet, and then the result is null, so callers must handle
    // a missing phone number.
    if (member != null) {
      return member.getPhoneNumber();
    }
    return null;
  }
}
