/*
 * Handles a payment-method selection on the withdrawal screen. It first marks the view model's
 * missing-data result as missing a card when the method lists no bank accounts. Then, if the live
 * missing-data result is a success, it hands a PaymentDetailsUpdater to the fragment's
 * setupContent and reruns the fragment's base observer setup.
 */
package app.withdrawal;

import com.v9.app.data.services.model.base.ApiResult;
import com.v9.app.data.services.model.response.PaymentMethod;
import com.v9.app.data.services.model.response.payment.PaymentOptionDetailsResponse;
import com.v9.app.domain.entity.NorraNixDataMissing;
import com.v9.app.ui.withdrawal.WithdrawalFragment;

import java.util.Collection;

public final class PaymentMethodSelected extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

  public final WithdrawalFragment fragment;

  /**
   * @param p1 Selected Payment Method
   */
  @Override
  public final Object invoke(Object p1) {
    PaymentMethod paymentMethod = (PaymentMethod) p1;
    PaymentOptionDetailsResponse details;

    // A null selection is ignored.
    if (paymentMethod == null) {
      return kotlin.Unit.INSTANCE;
    }

    int requestCode = WithdrawalFragment.stable;
    WithdrawalFragment thiz = this.fragment;
    CreateWithdrawalViewModel viewModel = thiz.getViewModel();
    details = paymentMethod.getPaymentOptionDetailsResponse();

    boolean hasBankAccByCardNo;
    Collection bankAccountList;
    // A null details response, a null list or an empty list each leave hasBankAccount false, which
    // marks the card as missing.
    hasBankAccByCardNo = details != null && ((bankAccountList = details.getBankAccountList()) != null
        && !bankAccountList.isEmpty());
    boolean hasBankAccount = hasBankAccByCardNo;

    NorraNixDataMissing missingData;
    Object state = viewModel.getDataMissingState().getValue();
    // Anything other than a success result, including a null value, leaves missingData null and
    // skips the card flag.
    ApiResult.Success stateResult = state instanceof ApiResult.Success ? (ApiResult.Success) state : null;
    missingData = stateResult != null ?
        (NorraNixDataMissing) stateResult.getData() :
        null;

    // This changes the NorraNixDataMissing object held by dataMissingState in place, so the
    // change shows to anything else holding it.
    if (missingData != null) {
      boolean missingCard = !hasBankAccount;
      missingData.setMissingCard(missingCard);
    }

    // A second read, from getDataMissingLive. The content rebuild happens only when this one holds
    // success data.
    state = thiz.getViewModel().getDataMissingLive().getValue();
    ApiResult.Success missingDataResult = state instanceof ApiResult.Success ? (ApiResult.Success) state : null;
    NorraNixDataMissing missingDataResultData = missingDataResult != null ?
        (NorraNixDataMissing) missingDataResult.getData() :
        null;

    if (missingDataResultData != null) {
      thiz.setupContent(
          new PaymentDetailsUpdater(paymentMethod, missingDataResultData, thiz));
      // Observer setup reruns only after content is set up, and is skipped along with it.
      WithdrawalFragment.callSuperSetupObservers(thiz);
    }

    return kotlin.Unit.INSTANCE;
  }

  public PaymentMethodSelected(WithdrawalFragment fragment) {
    super(1);
    this.fragment = fragment;
  }
}
