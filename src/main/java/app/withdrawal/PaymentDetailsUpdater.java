/*
 * Fills the withdrawal list for one selected payment method, given a Groupie adapter. For
 * withdrawal-type details it adds an announcement banner, then either a personal-details form
 * (when full name or date of birth is missing) or the withdrawable and churn figures, then a
 * balance row. It then adds a bank-account form or submits the bank list, and finally submits the
 * fixed and range amounts. The banner, forms and balance row are cached on the fragment and built
 * only on first use, so later passes add the same instances again.
 */
package app.withdrawal;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.v9.app.data.services.model.response.PaymentMethod;
import com.v9.app.data.services.model.response.banking.BankingInfoResponse;
import com.v9.app.data.services.model.response.member.GetWithdrawalBalanceResponse;
import com.v9.app.data.services.model.response.payment.PaymentOptionDetailsResponse;
import com.v9.app.data.services.model.response.withdrawal.WithdrawalPaymentOptionDetailsResponse;
import com.v9.app.domain.entity.NorraNixDataMissing;
import com.v9.app.ui.withdrawal.WithdrawalFragment;

import java.util.List;

import app.banking3.BankFormAction;
import app.banking3.BankFormCallback;
import app.banking3.BankingViewModel;
import app.bankaccount.form.BankAccountFormItem;
import app.bankaccount.form.PersonalDetailFormItem;
import app.databinding2.WithdrawDepositBinding;
import formatting.AmountFormatKt;
import app.home.item.SystemAnnouncementItem;
import app.profile2.BalanceItem;
import app.model.StringHandlerReference;
import com.xwray.groupie.GroupieAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentDetailsUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

  public final PaymentMethod method;
  public final NorraNixDataMissing missing;

  public final WithdrawalFragment fragment;

  /**
   * Does nothing but return Unit when the method carries no details response.
   */
  @Override public final Object invoke(Object p1) {
    GroupieAdapter it = (GroupieAdapter) p1;
    Intrinsics.checkNotNullParameter(it, "it");
    PaymentOptionDetailsResponse detailsResponse = this.method.getPaymentOptionDetailsResponse();

    if (detailsResponse != null) {
      kotlin.Pair rangeAmountPair = null;
      // Only withdrawal-specific details get the banner, personal-details and balance steps. Other
      // detail types go straight to the bank and amount steps.
      WithdrawalPaymentOptionDetailsResponse detailsResponseValue = detailsResponse instanceof WithdrawalPaymentOptionDetailsResponse
          ? (WithdrawalPaymentOptionDetailsResponse) detailsResponse
          : null;
      NorraNixDataMissing missingValue = this.missing;
      WithdrawalFragment owner = this.fragment;

      if (detailsResponseValue != null) {
        int requestCode = WithdrawalFragment.stable;

        if (owner.infoBanner == null) {
          owner.infoBanner = new SystemAnnouncementItem(null, false);
        }

        SystemAnnouncementItem announcementItem = owner.infoBanner;
        GroupieAdapter adapter = owner.listAdapter;
        if (announcementItem != null) {
          // The banner and forms go to the fragment's listAdapter, while the balance row goes to
          // the adapter passed in as the argument.
          adapter.add(announcementItem);
        }

        // A missing full name or a missing date of birth is enough to show the form. The same flag
        // later hides the balance row.
        boolean isMissingDetails = missingValue.isMissingFullName() || missingValue.isMissingDOB();

        if (isMissingDetails) {
          if (owner.loadingAdapter == null) {
            BankFormAction fullNameAction = new BankFormAction(owner, 1);
            BankFormCallback fullNameCallback = new BankFormCallback(owner, 1);
            MutableLiveData fullNameText = ((BankingViewModel) owner.getViewModel()).getFullNameError();
            MutableLiveData cardError = ((BankingViewModel) owner.getViewModel()).getCardError();
            BankFormCallback dateCallback = new BankFormCallback(owner, 2);
            LifecycleOwner viewLifecycleOwner = owner.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            BankFormAction formAction = owner.actionCallback;
            // Built once, with callback variants 1 and 2 and the view model's full-name and card
            // error LiveData, and stored on the fragment for reuse.
            owner.loadingAdapter = new PersonalDetailFormItem(false, fullNameAction, fullNameCallback,
                fullNameText, cardError, dateCallback, viewLifecycleOwner, formAction);
          }

          PersonalDetailFormItem personalDetailItem = owner.loadingAdapter;

          if (personalDetailItem != null) {
            LifecycleOwner personalDetailItemviewLifecycleOwner = owner.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(personalDetailItemviewLifecycleOwner, "viewLifecycleOwner");
            // Reassigned on every pass so the cached form uses the view lifecycle owner current at
            // the time it is added.
            personalDetailItem.errorObserver = personalDetailItemviewLifecycleOwner;
            adapter.add(personalDetailItem);
          }
        } else {
          double withdrawableBalance = detailsResponseValue.getWithdrawableAmount();
          double remainingChurn = detailsResponseValue.getRemainingChurn();
          WithdrawDepositBinding binding = owner.getBinding();
          if (binding != null) {
            // For example, a withdrawable amount of 1500.0 and a churn of 0.0 are each passed
            // through formatAmount and written into the two value labels.
            String formattedWithdrawable = AmountFormatKt.formatAmount(
                withdrawableBalance);
            binding.tvWithdrawableAmountValue.setText(formattedWithdrawable);
            String formattedChurn = AmountFormatKt.formatAmount(
                remainingChurn);
            binding.tvRemainingChurnValue.setText(formattedChurn);
          }

          // Dropping the cached form means a later missing-details state builds a new one instead
          // of reusing this one.
          owner.loadingAdapter = null;
        }

        String currency = detailsResponseValue.getCurrency();
        double balance = detailsResponseValue.getBalance();
        double withdrawableAmount = detailsResponseValue.getWithdrawableAmount();
        double churn = detailsResponseValue.getRemainingChurn();
        boolean showBalance = !isMissingDetails;
        if (owner.balanceItem == null) {
          owner.balanceItem = new BalanceItem();
        }

        BalanceItem balanceItem = owner.balanceItem;
        // The balance row is added only when personal details are complete. It is still created
        // and rebound either way, so its data stays current.
        if (balanceItem != null && showBalance) {
          it.add(balanceItem);
        }

        balanceItem = owner.balanceItem;
        if (balanceItem != null) {
          // Packs currency, balance, withdrawable amount and churn, in that order, into a balance
          // response for the row to bind.
          balanceItem.bindBalance(
              new GetWithdrawalBalanceResponse(currency, balance, withdrawableAmount, churn));
        }
      }

      // With no card on file, a bank-account form is built once and added. Otherwise the fragment
      // gets the method's bank accounts and whether another bank may be added.
      if (missingValue.isMissingCard()) {
        int requestCode = WithdrawalFragment.stable;
        if (owner.selectionAdapter == null) {
          ViewModel viewModel = owner.getViewModel();
          StringHandlerReference validator = new StringHandlerReference(2, viewModel);
          MutableLiveData loading = ((BankingViewModel) owner.getViewModel()).getLoadingState();
          BankFormAction addAction = new BankFormAction(owner, 0);
          LifecycleOwner viewLifecycleOwner = owner.getViewLifecycleOwner();
          Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
          BankFormAction formAction = owner.actionCallback;
          // The form takes a validator over the view model, the loading-state LiveData and
          // add-action variant 0.
          owner.selectionAdapter = new BankAccountFormItem(validator,
              loading, addAction, viewLifecycleOwner, formAction);
        }

        BankAccountFormItem bankAccountItem = owner.selectionAdapter;
        if (bankAccountItem != null) {
          LifecycleOwner bankAccountItemviewLifecycleOwner = owner.getViewLifecycleOwner();
          Intrinsics.checkNotNullExpressionValue(bankAccountItemviewLifecycleOwner, "viewLifecycleOwner");
          bankAccountItem.errorObserver = bankAccountItemviewLifecycleOwner;
          owner.listAdapter.add(bankAccountItem);
        }
      } else {
        boolean ableToAddBank = detailsResponse.isAbleToAddBank();
        List<BankingInfoResponse.BankAccount> bankAccountList = detailsResponse.getBankAccountList();
        int requestCode = WithdrawalFragment.stable;
        owner.submitBankList(bankAccountList, ableToAddBank);
      }

      List<Double> amountsList = detailsResponse.getFixedAmount();
      PaymentOptionDetailsResponse.RangeAmount rangeAmount = detailsResponse.getRangeAmount();
      // Without a range the pair stays null. A range of 10.0 to 500.0 becomes Pair(10.0, 500.0).
      if (rangeAmount != null) {
        Double minAmount = rangeAmount.getMinAmount();
        Double maxAmount = rangeAmount.getMaxAmount();
        rangeAmountPair = new kotlin.Pair(minAmount, maxAmount);
      }

      // Runs for every details type, so amounts are refreshed even when the banner and balance
      // steps were skipped.
      owner.submitAmounts(amountsList, rangeAmountPair);
    }
    return kotlin.Unit.INSTANCE;
  }

  public PaymentDetailsUpdater(PaymentMethod method, NorraNixDataMissing missing, WithdrawalFragment fragment) {
    super(1);
    this.method = method;
    this.missing = missing;
    this.fragment = fragment;
  }
}
