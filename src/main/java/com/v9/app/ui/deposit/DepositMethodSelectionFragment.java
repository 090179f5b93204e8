/*
 * Method-selection screen for deposits that titles the app bar with the deposit string, read from
 * resources on each call, and shows the left button.
 */
package com.v9.app.ui.deposit;

import com.selvenia.v9.R;

import app.banking.PaymentMethodSelectionFragment;

import app.deposit.DepositPageViewModel;

public final class DepositMethodSelectionFragment extends PaymentMethodSelectionFragment<DepositPageViewModel> {

   @Override
   public final String getAppBarTitleStr() {
      return getResources().getString(R.string.deposit);
   }

   @Override
   public final boolean isShowLeftButton() {
      return true;
   }
}
