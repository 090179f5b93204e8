/*
 * Click and dialog callback for the withdrawal order screen, where the action code picks the role.
 * A view click shows a cancel-withdrawal confirmation and passes it a new instance with action 0.
 * That instance, when called with the dialog, launches a LiveDataLoader in the view model's scope
 * to cancel the order by its reference number.
 */
package app.withdrawal;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;

import com.v9.app.data.services.model.response.CreateWithdrawalOrderResponse;
import com.v9.app.ui.withdrawal.WithdrawalOrderFragment;
import com.selvenia.v9.R;

import app.util.Alerts;

public final class WithdrawalOrderDialogAction extends Lambda implements Function1 {

  public final int action;
  public final WithdrawalOrderFragment fragment;
  public final CreateWithdrawalOrderResponse response;

  public WithdrawalOrderDialogAction(WithdrawalOrderFragment withdrawalOrderFragment, CreateWithdrawalOrderResponse createWithdrawalOrderResponse, int action) {
    super(1);
    this.action = action;
    this.fragment = withdrawalOrderFragment;
    this.response = createWithdrawalOrderResponse;
  }

  @Override
  public final Object invoke(Object obj) {
    // Only 0 selects the dialog path; every other value, such as 1, runs the click path in
    // default.
    switch (this.action) {
      case 0: {
        // Dialog button: cancel the withdrawal by its reference number
        Intrinsics.checkNotNullParameter((Dialog) obj, "it");
        int stable = WithdrawalOrderFragment.stable;
        WithdrawalOrderViewModel viewModel = this.fragment.getViewModel();
        String referenceNo = this.response.getReferenceNo();
        // Throws NullPointerException here if the fragment returned no view model, before any work
        // starts.
        viewModel.getClass();
        // A null reference number throws before the coroutine is launched, so no cancel request
        // starts without one.
        Intrinsics.checkNotNullParameter(referenceNo, "transactionNumber");
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new LiveDataLoader(viewModel, referenceNo).load(continuation));
        return Unit.INSTANCE;
      }
      default: {
        // View click: ask for confirmation before cancelling
        Intrinsics.checkNotNullParameter((View) obj, "it");
        String description = this.fragment.getResources().getString(R.string.statement_cancel_withdrawal_desc);
        String title = this.fragment.getResources().getString(R.string.statement_cancel_withdrawal);
        String keepText = this.fragment.getResources().getString(R.string.keep);
        String cancelText = this.fragment.getResources().getString(R.string.alert_btn_cancel);
        Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.state\u2026t_cancel_withdrawal_desc)");
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.statement_cancel_withdrawal)");
        // The action-0 instance is passed right after the cancel label, and null is passed after
        // the keep label. The cancellation runs only if Alerts calls that instance with the
        // dialog.
        Alerts.showAlertDialog(this.fragment, description, title, cancelText, new WithdrawalOrderDialogAction(this.fragment, this.response, 0), keepText, null, true);
        return Unit.INSTANCE;
      }
    }
  }
}
