/*
 * Runs one of three fragment actions chosen by kind. Kind 0 returns the cached balance row's
 * balance, 1 enables bank selection, and any other value submits the withdrawal.
 */
package app.withdrawal;

import com.v9.app.ui.withdrawal.WithdrawalFragment;

import app.profile2.BalanceItem;

public final class WithdrawalAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

  public final int kind;
  public final WithdrawalFragment fragment;

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        BalanceItem balance = this.fragment.balanceItem;
        // Null until the fragment's balanceItem has been created.
        return balance != null ? balance.balance : null;
      }
      case 1: {
        int requestCode = WithdrawalFragment.stable;
        this.fragment.setBankSelectionEnabled(true);
        return kotlin.Unit.INSTANCE;
      }
      default:
        this.fragment.submitWithdrawal(true);
        return kotlin.Unit.INSTANCE;
    }
  }

  public WithdrawalAction(WithdrawalFragment fragment, int kind) {
    super(0);
    this.kind = kind;
    this.fragment = fragment;
  }
}
