/*
 * Drives one banking screen for three journeys (deposit, withdrawal and add-new-bank-account),
 * picked by the journey type in the navigation arguments. That type sets the app bar title and
 * whether the CS button shows. On start, if the view model holds no member data yet, a coroutine
 * in the view model's scope saves the payment method type taken from the deposit method argument.
 * setupViews hides the root and wires the next button, and setupObservers binds nine view model
 * LiveData streams to update actions on this fragment.
 */
package com.v9.app.ui.norranix;

import android.view.View;


import app.common.base.BaseInputFragment;
import kotlin.jvm.internal.Intrinsics;
import app.ui.clicks.ClickDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.v9.app.data.services.model.response.PaymentMethod;
import com.v9.app.domain.type.PaymentMethodType;
import com.v9.app.domain.type.NorraNixJourneyType;
import com.selvenia.v9.R;
import app.databinding2.CompleteProfileBaseBinding;
import androidx.navigation.NavArgsLazy;
import app.profile.ChangeObserver;
import app.norranix.FunctionObserver;
import app.norranix.PaymentMethodSaveCoroutineKt;
import app.norranix.NorraNixClickAction;
import app.norranix.NorraNixFragmentArgs;
import app.norranix.NorraNixUpdateAction;
import app.norranix.NorraNixViewModel;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelKt;
import app.lobby.events.FragmentArgumentsSupplier;

public final class NorraNixFragment extends BaseInputFragment<NorraNixViewModel, CompleteProfileBaseBinding> {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public boolean animateOnPause;
    /**
     * The navigation arguments are parsed from the fragment's arguments bundle on the first
     * getArgs call, not when the fragment is built.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(NorraNixFragmentArgs.class),
            new FragmentArgumentsSupplier(this, 19));
    public final NorraNixClickAction clickListener = new NorraNixClickAction(this, 0);

    public final NorraNixFragmentArgs getArgs() {
        return (NorraNixFragmentArgs) this.args.getValue();
    }

    @Override
    public final boolean isShowAppBar() {
        return true;
    }

    @Override
    public final boolean isShowBottomNav() {
        return false;
    }

    @Override
    public final boolean isShowCSButton() {
        // True for Deposit and Withdrawal, and false only for AddNewBankAccount.
        return getArgs().getType() != NorraNixJourneyType.AddNewBankAccount;
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_pre_banking;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Writes the inherited focusDelayMs: 0 ms when animateOnPause is true, 500 ms otherwise.
        this.focusDelayMs = this.animateOnPause ? 0L : 500L;
    }

    @Override
    public final boolean shouldRequestFocus() {
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Only request the payment details when nothing has been loaded yet
        if (getViewModel().mutableMemberLiveDataAlias.getValue() == null) {
            NorraNixViewModel viewModel = getViewModel();
            PaymentMethod method = getArgs().getDepositMethod();
            // A null deposit method gives a null payment method type, and that null is still
            // passed to the save call.
            PaymentMethodType paymentMethodType = method != null ? method.getPaymentMethodType() : null;
            viewModel.getClass();
            // The coroutine runs in the view model's scope, so it is not tied to this fragment's
            // start/stop cycle. The guard above stops later starts from relaunching it once member
            // data is non-null.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> PaymentMethodSaveCoroutineKt.saveSelectedPaymentMethod(viewModel, paymentMethodType, continuation));
        }
    }

    @Override
    public final void setupViews() {
        CompleteProfileBaseBinding binding = getBinding();
        // With a null binding, the root is not hidden and the next button gets no listener.
        if (binding != null) {
            View root = binding.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "root");
            // The root starts as GONE. Nothing in this method makes it visible again.
            root.setVisibility(View.GONE);
            ClickDispatcher listener = new ClickDispatcher(binding, 20, this);
            binding.btnNext.setOnClickListener(listener);
        }
    }

    @Override
    public final void setupObservers() {
        // Each observer is bound to the view lifecycle owner, so it is removed when the fragment's
        // view is destroyed rather than when the fragment is.
        getViewModel().mutableMemberLiveDataAlias.observe(getViewLifecycleOwner(),
                new ChangeObserver(29, new NorraNixUpdateAction(this, 3)));
        getViewModel().loadingLiveData.observe(getViewLifecycleOwner(),
                new FunctionObserver(0, new NorraNixUpdateAction(this, 4)));
        getViewModel().dateOfBirthLiveData.observe(getViewLifecycleOwner(),
                new FunctionObserver(1, new NorraNixUpdateAction(this, 5)));
        getViewModel().stateHolderValue.observe(getViewLifecycleOwner(),
                new FunctionObserver(2, new NorraNixUpdateAction(this, 6)));
        getViewModel().bankNameResultLiveData.observe(getViewLifecycleOwner(),
                new FunctionObserver(3, new NorraNixUpdateAction(this, 7)));
        getViewModel().addressLiveData.observe(getViewLifecycleOwner(),
                new FunctionObserver(4, new NorraNixUpdateAction(this, 8)));
        getViewModel().isBankDetailsVisibleLiveData.observe(getViewLifecycleOwner(),
                new FunctionObserver(5, new NorraNixUpdateAction(this, 9)));
        getViewModel().isAddNewAccountVisibleLiveData.observe(getViewLifecycleOwner(),
                new FunctionObserver(6, new NorraNixUpdateAction(this, 10)));
        getViewModel().pendingActionLiveData.observe(getViewLifecycleOwner(),
                new FunctionObserver(7, new NorraNixUpdateAction(this, 12)));
    }

    @Override
    public final Integer getAppBarTitle() {
        NorraNixJourneyType journeyType = getArgs().getType();
        int title;
        // A null journey type throws NullPointerException at the switch. An enum constant with no
        // case reaches default and throws NoWhenBranchMatchedException. Example: Withdrawal yields
        // R.string.withdraw, boxed as an Integer.
        switch (journeyType) {
            case Deposit: {
                title = R.string.deposit;
                break;
            }
            case Withdrawal: {
                title = R.string.withdraw;
                break;
            }
            case AddNewBankAccount: {
                title = R.string.banking_create_card;
                break;
            }
            default: {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }

        return Integer.valueOf(title);
    }

    /**
     * Static accessor that returns the fragment's view model to code that holds only the fragment.
     */
    public static final NorraNixViewModel getFragmentViewModel(NorraNixFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Static accessor that returns the fragment's binding, which may be null, to code that holds
     * only the fragment.
     */
    public static final CompleteProfileBaseBinding getFragmentBinding(NorraNixFragment fragment) {
        return fragment.getBinding();
    }
}
