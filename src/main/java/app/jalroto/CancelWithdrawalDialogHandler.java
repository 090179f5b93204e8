/*
 * Callback for a dialog: it reads the withdrawal transaction number from the response captured at
 * construction and launches a StatementDataLoader for it in the view model's coroutine scope. It
 * returns right away, before the load finishes.
 */
package app.jalroto;

import androidx.lifecycle.ViewModelKt;
import android.app.Dialog;

import com.v9.app.data.services.model.response.statement.GetAccountJalroToResponse;
import com.v9.app.ui.jalroto.JalroToFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CancelWithdrawalDialogHandler extends Lambda implements Function1 {
    public final JalroToFragment fragment;
    public final GetAccountJalroToResponse response;

    public CancelWithdrawalDialogHandler(JalroToFragment fragment, GetAccountJalroToResponse getAccountJalroToResponse) {
        super(1);
        this.fragment = fragment;
        this.response = getAccountJalroToResponse;
    }

    @Override
    public final Object invoke(Object dialog) {
        // A null dialog throws here, before anything else runs.
        Intrinsics.checkNotNullParameter((Dialog) dialog, "it");
        int classInit = JalroToFragment.DEFAULT_VALUE8;
        JalroToViewModel viewModel = this.fragment.getViewModel();
        String transactionNumber = this.response.getWithdrawal().getTransactionNumber();
        viewModel.getClass();
        // A null transaction number throws here, so no coroutine is launched.
        Intrinsics.checkNotNullParameter(transactionNumber, "transactionNumber");
        // The coroutine is tied to viewModelScope and is cancelled when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new StatementDataLoader(viewModel, transactionNumber).load((kotlin.coroutines.Continuation) continuation));
        return Unit.INSTANCE;
    }
}
