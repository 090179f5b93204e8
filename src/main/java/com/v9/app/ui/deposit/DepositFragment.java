/*
 * Deposit form screen that reads its deposit method from navigation arguments and hands work to
 * DepositFormViewModel through coroutines launched in the view model's scope.
 * setBankSelectionEnabled starts a PaymentMethodLoader for that method. refreshBanks collects the
 * current amount, bank and bank account from the form items and launches a BankAccountSubmitAction
 * with them. isFormValid reports a failure only when a bank picker exists without a selected bank.
 * setupObservers subscribes ApiResultCallback handlers to the view model's event flow and result
 * LiveData for the life of the view.
 */
package com.v9.app.ui.deposit;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.Transformations;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.v9.app.data.services.model.response.MemberBankAccountDataResponse;
import com.v9.app.data.services.model.response.PaymentMethod;
import com.v9.app.domain.entity.Bank;
import com.selvenia.v9.R;

import app.banking3.BaseDepositFragment;
import app.banking3.FragmentObserver;

import app.banking.ui.AmountInputItem;
import app.banking.ui.BankPickerItem;


import app.deposit.DepositFragmentArgs;
import app.deposit.ApiResultCallback;
import app.deposit.DepositFormViewModel;
import app.deposit.BankAccountSubmitAction;
import app.deposit.PaymentMethodLoader;

import androidx.navigation.NavArgsLazy;

import app.lobby.events.FragmentArgumentsSupplier;

import kotlin.jvm.internal.Reflection;

import app.bankaccount.form.BankAccountPickerItem;

public final class DepositFragment extends BaseDepositFragment<DepositFormViewModel> {
   public static final int $stable = 0;

   /**
    * Bank picker item of the form. It stays null until it is assigned, and isFormValid and
    * refreshBanks treat null as no picker.
    */
   public BankPickerItem depositState;
   /**
    * NavArgsLazy builds the DepositFragmentArgs on the first getValue from the bundle the supplier
    * provides, and returns that same object afterwards.
    */
   public final NavArgsLazy navArgs$delegate = new NavArgsLazy(
      Reflection.getOrCreateKotlinClass(DepositFragmentArgs.class),
      new FragmentArgumentsSupplier(this, 6)
   );

   public final DepositFragmentArgs getArgs() {
      return (DepositFragmentArgs) this.navArgs$delegate.getValue();
   }

   @Override
   public final Integer getAppBarTitle() {
      return R.string.deposit;
   }

   @Override
   public final boolean isBankSelectable() {
      return true;
   }

   @Override
   public final void setBankSelectionEnabled(boolean enable) {
      // Reload the payment method when forced or when nothing has been loaded yet
      if (enable || getViewModel().resultLiveData.getValue() == null) {
         DepositFormViewModel viewModel = getViewModel();
         PaymentMethod paymentMethod = ((DepositFragmentArgs) this.navArgs$delegate.getValue()).getDepositMethod();
         // The loader runs in viewModelScope, so it is cancelled when the view model is cleared
         // rather than when the view is destroyed.
         BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentMethodLoader(viewModel, paymentMethod));
      }
   }

   @Override
   public final void refreshBanks() {
      DepositFormViewModel viewModel = getViewModel();
      PaymentMethod paymentMethod = ((DepositFragmentArgs) this.navArgs$delegate.getValue()).getDepositMethod();
      AmountInputItem amountItem = this.depositAdapter;
      // Each form value is null when its item has not been created, so the submit action may
      // receive nulls for the amount, bank and account.
      Double amount = amountItem != null ? amountItem.amount : null;

      BankPickerItem bankPicker = this.depositState;
      Bank selectedBank = bankPicker != null ? bankPicker.selectedBank : null;

      BankAccountPickerItem accountPicker = this.bankListAdapter;
      MemberBankAccountDataResponse selectedAccount = accountPicker != null ? accountPicker.selectedBankAccount : null;

      BuildersKt.launch(
         androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
         (scope, continuation) -> new BankAccountSubmitAction(viewModel, paymentMethod, amount, selectedBank, selectedAccount).run(continuation));
   }

   @Override
   public final Boolean isFormValid() {
      BankPickerItem bankPicker = this.depositState;
      // Returns FALSE only when a picker exists and has no bank. With no picker, or with a bank
      // chosen, it returns null.
      if (bankPicker != null) {
         Bank selectedBank = bankPicker.selectedBank;
         if (selectedBank == null) {
            return Boolean.FALSE;
         }
      }

      return null;
   }

   @Override
   public final void setupObservers() {
      super.setupObservers();
      androidx.lifecycle.FlowLiveDataConversions.asLiveData(getViewModel().eventFlow)
         .observe(getViewLifecycleOwner(), new FragmentObserver(12, new ApiResultCallback(this, 1)));
      LiveData resultLiveData = getViewModel().resultLiveData;
      LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
      ApiResultCallback resultCallback = new ApiResultCallback(this, 3);
      resultLiveData.observe(lifecycleOwner, new FragmentObserver(13, resultCallback));
   }
}
