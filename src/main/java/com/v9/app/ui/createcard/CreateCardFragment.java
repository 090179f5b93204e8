/*
 * Form for adding a bank account or card. It has a bank dropdown, an account number input, deposit
 * and withdrawal check views, and a submit button. setupViews gives both inputs one shared
 * validation callback, puts the bank field in dropdown mode and binds the account number input to
 * the view model. setupObservers sends loading, submitEnabled, errorMessage, cardInput and the
 * event flow to CreateCardResultCallback variants 0, 1, 2, 3 and 5. Navigation arguments are read
 * lazily through getArgs.
 */
package com.v9.app.ui.createcard;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.lobby.events.FragmentArgumentsSupplier;

import app.banking3.FragmentObserver;

import app.common.base.BaseInputFragment;

import app.card.CreateCardClickListener;
import app.card.CreateCardFragmentArgs;
import app.card.CreateCardResultCallback;
import app.card.CreateCardUiCallback;
import app.card.CreateCardViewModel;

import androidx.lifecycle.FlowLiveDataConversions;
import com.v9.app.common.view.V9InputView;
import com.selvenia.v9.R;

import app.databinding2.BaseBankAccountFormBinding;

import kotlin.Unit;

import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class CreateCardFragment extends BaseInputFragment<CreateCardViewModel, BaseBankAccountFormBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Decides the focus delay set on each pause: true gives 0 ms and false gives 500 ms.
     */
    public boolean isDelayDisabled;
    public final NavArgsLazy cardArgsHolder = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CreateCardFragmentArgs.class), new FragmentArgumentsSupplier(this, 5));

    /**
     * Casts the lazily resolved navigation arguments. The first call resolves them from the
     * fragment arguments.
     */
    public final CreateCardFragmentArgs getArgs() {
        return (CreateCardFragmentArgs) this.cardArgsHolder.getValue();
    }
    /**
     * One instance is shared by both inputs, so validation results from either field reach the
     * same handler.
     */
    public final CreateCardUiCallback validationListener = new CreateCardUiCallback(this, 0);

    @Override
    public String getAppBarTitleStr() {
        String string = getResources().getString(R.string.banking_create_card);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.banking_create_card)");
        return string;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_create_card;
    }

    @Override
    public boolean isShowBottomNav() {
        return false;
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // focusDelayMs belongs to BaseInputFragment. It is rewritten on every pause, so changing
        // isDelayDisabled takes effect at the next pause.
        this.focusDelayMs = this.isDelayDisabled ? 0L : 500L;
    }

    @Override
    public void setupObservers() {
        LiveData liveData = getViewModel().loading;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        CreateCardResultCallback createCardResultCallback = new CreateCardResultCallback(this, 0);
        liveData.observe(viewLifecycleOwner, new FragmentObserver(7, createCardResultCallback));
        LiveData liveData2 = getViewModel().submitEnabled;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        CreateCardResultCallback createCardResultCallback2 = new CreateCardResultCallback(this, 1);
        liveData2.observe(viewLifecycleOwner2, new FragmentObserver(8, createCardResultCallback2));
        LiveData liveData3 = getViewModel().errorMessage;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        CreateCardResultCallback createCardResultCallback3 = new CreateCardResultCallback(this, 2);
        liveData3.observe(viewLifecycleOwner3, new FragmentObserver(9, createCardResultCallback3));
        LiveData liveData4 = getViewModel().cardInput;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        CreateCardResultCallback createCardResultCallback4 = new CreateCardResultCallback(this, 3);
        liveData4.observe(viewLifecycleOwner4, new FragmentObserver(10, createCardResultCallback4));
        // The event flow is wrapped as LiveData on each call and observed with the view lifecycle,
        // so events are collected only while the view is active.
        LiveData eventLiveData = FlowLiveDataConversions.asLiveData(getViewModel().eventChannel);
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        CreateCardResultCallback createCardResultCallback5 = new CreateCardResultCallback(this, 5);
        eventLiveData.observe(viewLifecycleOwner5, new FragmentObserver(11, createCardResultCallback5));
    }

    @Override
    public void setupViews() {
        BaseBankAccountFormBinding binding = getBinding();
        if (binding != null) {
            V9InputView v9InputView = binding.etBankList;
            CreateCardUiCallback createCardUiCallback = this.validationListener;
            v9InputView.setOnValidated(createCardUiCallback);
            V9InputView v9InputView2 = binding.etBankAccNumber;
            v9InputView2.setOnValidated(createCardUiCallback);
            // The bank field becomes a dropdown with its arrow icon. Its click goes to
            // CreateCardUiCallback variant 1.
            v9InputView.setDropdownMode(R.drawable.ic_arrow_drop_down_bank, true, new CreateCardUiCallback(this, 1));
            // Links the account number input to the view model through StringHandlerReference
            // variant 3 and navigateEvent. The remaining arguments are passed as fixed values.
            V9InputView.attachInput(v9InputView2, new app.model.StringHandlerReference(3, getViewModel()), getViewModel().navigateEvent, true, null, false, null, false, null);
            // Submit and the two check views share CreateCardClickListener, told apart by index 0,
            // 1 and 2.
            binding.btnSubmit.setOnClickListener(new CreateCardClickListener(this, 0));
            binding.ivCheckDeposit.setOnClickListener(new CreateCardClickListener(this, 1));
            binding.ivCheckWithdrawal.setOnClickListener(new CreateCardClickListener(this, 2));
        }
    }
}
