/*
 * Drives the withdrawal form screen on top of the shared deposit fragment base. Bank,
 * payment-method and submission work all run as coroutines in the view model's scope, and each one
 * reads the withdrawal method from the navigation arguments. The view model's withdrawalResult and
 * submitEvents are observed against the view lifecycle. A header scroll listener is added to the
 * view tree in onViewCreated and removed in onDestroyView, so those two calls must stay paired.
 */
package com.v9.app.ui.withdrawal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import app.banking3.BaseDepositFragment;
import app.banking3.PaymentTypeLoader;
import app.databinding2.WithdrawDepositBinding;
import app.lobby2.ProductClickLambda;
import app.profile2.BalanceItem;
import app.ui.lambda.WithdrawalResultObserver;
import androidx.navigation.NavArgsLazy;
import kotlin.jvm.internal.Intrinsics;
import app.withdrawal.BankVerifyOtpNavigator;
import app.withdrawal.CreateWithdrawalViewModel;
import app.withdrawal.FragmentArgumentsGetter;
import app.withdrawal.HeaderScrollListener;
import app.withdrawal.LoadPaymentMethodCoroutine;
import app.withdrawal.VerifyBankAccountCoroutine;
import app.withdrawal.WithdrawalAction;
import app.withdrawal.WithdrawalFragmentArgs;


import androidx.lifecycle.Transformations;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.v9.app.data.services.model.response.MemberBankAccountDataResponse;
import com.v9.app.data.services.model.response.PaymentMethod;
import com.selvenia.v9.R;

import eltatix.CallbackObserver;

public final class WithdrawalFragment extends BaseDepositFragment<CreateWithdrawalViewModel> {
    public static final int stable;
    /**
     * Resolves WithdrawalFragmentArgs lazily, so every getValue() below reads the same cached
     * arguments; getWithdrawalMethod() must be non-null or the null checks that follow throw.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WithdrawalFragmentArgs.class), new FragmentArgumentsGetter(this, 0));
    /**
     * Built with this fragment, and the same instance must reach both add and remove so the view
     * tree lets go of it.
     */
    public final HeaderScrollListener scrollListener = new HeaderScrollListener(this);
    public BalanceItem balanceItem;

    static {
        stable = 0;
    }

    // Submit a withdrawal
    public final void submitWithdrawal(boolean skipOtp) {
        // A missing bank list adapter gives a null bank and a missing deposit adapter gives a null
        // amount; both nulls go to VerifyBankAccountCoroutine unchanged.
        MemberBankAccountDataResponse selectedBank = this.bankListAdapter != null ? this.bankListAdapter.selectedBankAccount : null;
        CreateWithdrawalViewModel viewModel = getViewModel();
        PaymentMethod withdrawalMethod = ((WithdrawalFragmentArgs) this.navArgs.getValue()).getWithdrawalMethod();
        Intrinsics.checkNotNullExpressionValue(withdrawalMethod, "args.withdrawalMethod");
        // Runs in the view model's scope, so verification continues if the view is destroyed and
        // stops only when the view model is cleared; skipOtp is forwarded as given.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyBankAccountCoroutine(viewModel, withdrawalMethod, selectedBank, this.depositAdapter != null ? this.depositAdapter.amount : null, skipOtp, null));
    }

    @Override
    public final boolean isBankSelectable() {
        return false;
    }

    @Override
    public final Boolean isFormValid() {
        return null;
    }

    @Override
    public final void refreshBanks() {
        // Refreshing resubmits through submitWithdrawal with skipOtp set to false.
        submitWithdrawal(false);
    }

    @Override
    public final void setBankSelectionEnabled(boolean enabled) {
        // Loads run when selection is being enabled or no withdrawal result exists yet; with
        // enabled false and a result present, nothing is launched.
        if (enabled || getViewModel().withdrawalResult.getValue() == null) {
            CreateWithdrawalViewModel viewModel = getViewModel();
            // The payment-type load and the method load are launched back to back and run
            // concurrently, with no ordering between them.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentTypeLoader(viewModel, false));
            CreateWithdrawalViewModel methodViewModel = getViewModel();
            PaymentMethod withdrawalMethod = ((WithdrawalFragmentArgs) this.navArgs.getValue()).getWithdrawalMethod();
            Intrinsics.checkNotNullExpressionValue(withdrawalMethod, "args.withdrawalMethod");
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(methodViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPaymentMethodCoroutine(methodViewModel, withdrawalMethod, null));
        }
    }

    @Override
    public final Integer getAppBarTitle() {
        return Integer.valueOf(R.string.withdraw);
    }

    @Override
    public final void onDestroyView() {
        // Removed before super.onDestroyView, while getView() still returns the view whose tree
        // got the listener in onViewCreated.
        View v = getView();
        if (v != null) {
            ViewTreeObserver viewTreeObserver = v.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnScrollChangedListener(this.scrollListener);
            }
        }
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View progressView;
        WithdrawDepositBinding binding = getBinding();
        if (!(binding == null || (progressView = binding.progressView) == null)) {
            // The progress view is hidden but still takes up its layout
            // space.
            progressView.setVisibility(View.INVISIBLE);
        }
        View v = getView();
        if (v != null) {
            ViewTreeObserver viewTreeObserver = v.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnScrollChangedListener(this.scrollListener);
            }
        }
    }

    @Override
    public final void setupObservers() {
        // Bound to the view lifecycle owner, so these observers detach when the view is destroyed.
        getViewModel().withdrawalResult.observe(getViewLifecycleOwner(), new CallbackObserver(1, new ProductClickLambda(9, this)));
        // submitEvents is a Flow turned into LiveData so it can be observed like the rest; the
        // four actions are handed to WithdrawalResultObserver to dispatch.
        WithdrawalResultObserver.observe(this, androidx.lifecycle.FlowLiveDataConversions.asLiveData(getViewModel().submitEvents), new WithdrawalAction(this, 0), new BankVerifyOtpNavigator(this), new WithdrawalAction(this, 1), new WithdrawalAction(this, 2));
    }

    // setupObservers does not call the base setup; callers reach it through here
    public static final void callSuperSetupObservers(WithdrawalFragment fragment) {
        fragment.superSetupObservers();
    }

    private void superSetupObservers() {
        // A super call is only legal inside the subclass, so the static helper goes through this
        // private bridge.
        super.setupObservers();
    }
}
