/*
 * Withdrawal variant of the payment method selection screen: titled with the withdraw string, with
 * isDeposit false.
 */
package app.withdrawal;

import app.banking.PaymentMethodSelectionFragment;

import com.selvenia.v9.R;

public final class WithdrawalMethodFragment extends PaymentMethodSelectionFragment<WithdrawalMethodViewModel> {

  @Override
  public final String getAppBarTitleStr() {
    return getResources().getString(R.string.withdraw);
  }

  @Override
  public final boolean isDeposit() {
    return false;
  }
}
