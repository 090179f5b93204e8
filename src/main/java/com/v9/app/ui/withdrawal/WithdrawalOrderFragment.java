/*
 * Shows a withdrawal order that was already created, taken from the navigation arguments; amount,
 * logo, processing time and reference number are all read from that response. setupViews seeds the
 * view model's orderResult with the same response, and setupObservers adds cancel and error
 * observers on the view lifecycle. tickCountdown counts down on the cancel button once a second
 * and ends in a pending-order refresh. The right button posts a fragment result and pops back to
 * the banking main screen.
 */
package com.v9.app.ui.withdrawal;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.databinding2.BetOptionIds;
import app.flow.BankingOrderFragment;
import app.passcode.FragmentAction;
import androidx.navigation.NavArgsLazy;
import kotlin.jvm.internal.Intrinsics;
import app.withdrawal.FragmentArgumentsGetter;
import app.withdrawal.WithdrawalOrderCallback;
import app.withdrawal.WithdrawalOrderViewModel;
import app.withdrawal.WithdrawalWebFragmentArgs;


import com.v9.app.common.utils.AnalyticManager;
import com.v9.app.common.view.V9Button;
import com.v9.app.data.services.model.base.ApiResult;
import com.v9.app.data.services.model.response.CreateWithdrawalOrderResponse;
import com.v9.app.domain.type.AnalyticEventType;
import com.selvenia.v9.R;

import eltatix.CallbackObserver;

public final class WithdrawalOrderFragment extends BankingOrderFragment<WithdrawalOrderViewModel> {
    public static final int stable;
    public final NavArgsLazy navArgs = new NavArgsLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WithdrawalWebFragmentArgs.class), new FragmentArgumentsGetter(this, 1));
    /**
     * Seconds left on the countdown; at -1 or 0 the next tick goes straight to the refresh.
     */
    public int countdownSeconds = -1;
    /**
     * Runnable that tickCountdown reposts on the root view each second and onDestroyView removes.
     */
    public final FragmentAction countdownTask = new FragmentAction(this, 12);

    static {
        stable = 0;
    }

    // Setup observers
    @Override
    public final void setupObservers() {
        super.setupObservers();
        getViewModel().cancelResult.observe(getViewLifecycleOwner(), new CallbackObserver(2, new WithdrawalOrderCallback(this, 1)));
        getViewModel().errorMessage.observe(getViewLifecycleOwner(), new CallbackObserver(3, new WithdrawalOrderCallback(this, 3)));
    }

    @Override
    public final void setupViews() {
        super.setupViews();
        setRightButtonEnabled(true);
        WithdrawalOrderViewModel viewModel = getViewModel();
        CreateWithdrawalOrderResponse response = ((WithdrawalWebFragmentArgs) this.navArgs.getValue()).getCreateWithdrawalOrderResponse();
        Intrinsics.checkNotNullExpressionValue(response, "args.createWithdrawalOrderResponse");
        MutableLiveData orderResult = viewModel.orderResult;
        // Only seed the order result when it has no value yet
        if (orderResult.getValue() == null) {
            // postValue applies later on the main thread, and the view model outlives the view, so
            // a recreated view finds a value and leaves any newer result alone.
            orderResult.postValue(new ApiResult.Success<>(response, "", ""));
        }
    }

    @Override
    public final String getAmountText() {
        return ((WithdrawalWebFragmentArgs) this.navArgs.getValue()).getCreateWithdrawalOrderResponse().getAmount();
    }

    @Override
    public final String getLogoUrl() {
        String str = ((WithdrawalWebFragmentArgs) this.navArgs.getValue()).getCreateWithdrawalOrderResponse().getIconPath();
        // A missing icon path becomes an empty string instead of null.
        return str == null ? "" : str;
    }

    @Override
    public final String getProcessTime() {
        return ((WithdrawalWebFragmentArgs) this.navArgs.getValue()).getCreateWithdrawalOrderResponse().getProcessTime();
    }

    @Override
    public final String getReferenceNo() {
        return ((WithdrawalWebFragmentArgs) this.navArgs.getValue()).getCreateWithdrawalOrderResponse().getReferenceNo();
    }

    public final void tickCountdown() {
        BetOptionIds binding = getBinding();
        if (binding == null) {
            return;
        }
        V9Button btnCancel = binding.btnSubmit;
        // Example: starting from 3, the button shows (3)s, (2)s and (1)s one second apart and
        // stays disabled; the fourth tick, at 0, clears the text and refreshes.
        if (this.countdownSeconds > 0) {
            StringBuilder sb = new StringBuilder("(");
            sb.append(this.countdownSeconds);
            sb.append(")s ");
            sb.append(getString(R.string.statement_cancel_withdrawal));
            btnCancel.setText(sb.toString());
            btnCancel.setEnabled(false);
            this.countdownSeconds--;
            // The next tick is scheduled only while seconds remain, so the chain ends by itself
            // after the last count.
            binding.getRoot().postDelayed(this.countdownTask, 1000);
            return;
        }
        btnCancel.setText("");
        WithdrawalOrderViewModel viewModel = getViewModel();
        app.withdrawal.PendingOrderRefreshKt.launchPendingOrderRefresh(viewModel);
    }

    @Override
    public final Integer getAppBarTitle() {
        return Integer.valueOf(R.string.withdraw);
    }

    @Override
    public final void onDestroyView() {
        BetOptionIds binding = getBinding();
        View v = binding != null ? binding.getRoot() : null;
        if (v != null) {
            // Drops any queued tick so no countdown step runs after the view is gone.
            v.removeCallbacks(this.countdownTask);
        }
        super.onDestroyView();
    }

    @Override
    public final void onRightButtonClicked() {
        Bundle bundle = new Bundle();
        String key = WithdrawalOrderFragment.class.getName();
        // The request key and the boolean entry both use the class name, so a listener must
        // register under exactly that key.
        bundle.putBoolean(key, true);
        this.getParentFragmentManager().setFragmentResult(key, bundle);
        // The result is set before popping, so it is already waiting in the parent fragment
        // manager when the listening screen becomes active.
        popToBackStackUntil(R.id.bankingMainFragment);
        AnalyticManager.INSTANCE.logEvent(new AnalyticEventType.Withdrawal("Done", null));
    }
}
