/*
 * Handles a click on the deposit order screen by its action code. Code 0 navigates with the
 * "deposit_order" target. Any other code launches a receipt upload for the order in the view
 * model's coroutine scope.
 */
package app.deposit;

import android.view.View;

import com.v9.app.ui.deposit.DepositOrderFragment;


// Click on deposit/receipt
public final class DepositClickListener implements View.OnClickListener {
    public final DepositOrderFragment fragment;
    public final int action;

    public DepositClickListener(DepositOrderFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                fragment.navigationToRightPage("deposit_order");
                break;

            default:
                ReceiptUploadViewModel vm = fragment.getViewModel();
                // The reference number is read from the navigation arguments at click time, so the
                // upload uses the order this screen was opened with.
                String transactionNumber = fragment.getNavArgs().getCreateDepositOrderResponse().getReferenceNo();
                vm.getClass();
                kotlinx.coroutines.BuildersKt.launch(
                        androidx.lifecycle.ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> new ReceiptUploadAction(vm, transactionNumber).run(scope, continuation));
                break;
        }

    }
}
