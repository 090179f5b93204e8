/*
 * Drives a deposit form built as a single RecyclerView of Groupie rows. setupViews wires up the
 * list and hides the next button. setupContent then clears the shared adapter and lets a
 * caller-supplied function fill it through submitBankList and submitAmounts. After that it shows
 * the button and restores input focus. Row items are created on first use and reused on later
 * rebuilds, and view model LiveData changes are forwarded to BankFormCallback handlers. Subclasses
 * decide bank selectability, enabling, refreshing and form validity.
 */
package app.banking3;

import com.xwray.groupie.GroupieAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.account.cards.ManageCardSectionRow;
import app.banking.ui.AmountInputItem;
import app.bankaccount.form.BankAccountFormItem;
import app.bankaccount.form.BankAccountPickerItem;
import app.bankaccount.form.PersonalDetailFormItem;
import app.common.base.BaseInputFragment;
import app.home.item.SystemAnnouncementItem;
import app.ui.input.ViewActionHandler;

import app.databinding2.WithdrawDepositBinding;


import app.util.Views;
import com.selvenia.v9.R;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import java.util.List;

import app.util.ScrollNudgeTask;

import app.campaign2.ForwardingObserver;

import app.ui.support.SingleClickKt;

public abstract class BaseDepositFragment<T extends BankingViewModel> extends BaseInputFragment<T, WithdrawDepositBinding> {
    /**
     * Set in setupContent when the remembered focused input is the bank list field; onPause then
     * uses no focus delay.
     */
    public boolean bankListFocused;
    /**
     * Bank picker row, created on the first submitBankList call and reused afterwards, so the same
     * instance survives list rebuilds.
     */
    public BankAccountPickerItem bankListAdapter;
    public BankAccountFormItem selectionAdapter;
    /**
     * Read here only in onBiometricAvailabilityChanged, where a non-null value suppresses the
     * scroll nudge.
     */
    public PersonalDetailFormItem loadingAdapter;
    public SystemAnnouncementItem infoBanner;
    /**
     * Amount row, built once in submitAmounts with the currency code and selectability of that
     * moment.
     */
    public AmountInputItem depositAdapter;
    /**
     * The only adapter for rvDeposit; setupContent clears and refills it on each rebuild.
     */
    public final GroupieAdapter listAdapter = new GroupieAdapter();
    /**
     * Shared action handler passed to both the bank picker row and the amount row; the 2 selects
     * its kind.
     */
    public final BankFormAction actionCallback = new BankFormAction(this, 2);

    public final void submitBankList(List bankAccounts, boolean hideInfoText) {
        // Drops any cached selection row reference each time the bank list section is submitted.
        this.selectionAdapter = null;
        // The header row receives the inverse of hideInfoText, while its ViewActionHandler
        // receives hideInfoText itself together with this fragment; for example, true gives the
        // row false.
        this.listAdapter.add(new ManageCardSectionRow(!hideInfoText, "", new ViewActionHandler(hideInfoText, this)));
        // Lazy creation keeps one picker across calls; only its account list is replaced each
        // time.
        if (this.bankListAdapter == null) {
            this.bankListAdapter = new BankAccountPickerItem(this.actionCallback);
        }
        BankAccountPickerItem bankAccountPickerItem = this.bankListAdapter;
        if (bankAccountPickerItem != null) {
            this.listAdapter.add(bankAccountPickerItem);
        }
        BankAccountPickerItem bankAccountPickerItem2 = this.bankListAdapter;
        if (bankAccountPickerItem2 != null) {
            bankAccountPickerItem2.setBankAccounts(bankAccounts);
        }
    }

    /**
     * Adds the amount row, then pushes the preset amounts and the allowed range into it.
     */
    public final void submitAmounts(List amountList, Pair amountRange) {
        // The currency code and isBankSelectable are read only when the row is first created;
        // later calls keep the values captured then.
        if (this.depositAdapter == null) {
            boolean bankSelectable = isBankSelectable();
            String currencyCode = ((BankingViewModel) getViewModel()).getGetMemberCurrencyCodeUseCase().getCurrencyCode();
            BankFormAction bankFormAction = this.actionCallback;
            this.depositAdapter = new AmountInputItem(currencyCode, bankSelectable, bankFormAction);
        }
        AmountInputItem amountInputItem = this.depositAdapter;
        if (amountInputItem != null) {
            this.listAdapter.add(amountInputItem);
        }
        AmountInputItem amountInputItem2 = this.depositAdapter;
        // The amount list and range are replaced on every call, even when the row instance is
        // reused.
        if (amountInputItem2 != null) {
            amountInputItem2.setAmountList(amountList);
        }
        AmountInputItem amountInputItem3 = this.depositAdapter;
        if (amountInputItem3 != null) {
            amountInputItem3.setAmountRange(amountRange);
        }
    }

    /**
     * Rebuilds the list after setupViews has attached listAdapter; resultCallback receives the
     * cleared adapter and is responsible for adding the rows.
     */
    public final void setupContent(Function1 resultCallback) {
        WithdrawDepositBinding withdrawDepositBinding = getBinding();
        View root = withdrawDepositBinding != null ? withdrawDepositBinding.getRoot() : null;
        ViewGroup viewGroup = root instanceof ViewGroup ? (ViewGroup) root : null;
        if (viewGroup != null) {
            // Before clearing, records the id of the current input view so that focusFirstInput
            // and the bank list check can see it. A missing binding, a root that is not a
            // ViewGroup, or no input view each leave focusedViewId unchanged.
            View childView = BaseInputFragment.Companion.findInputView(viewGroup, false);
            Integer childId = childView != null ? Integer.valueOf(childView.getId()) : null;
            if (childId != null && this.focusedViewId != childId.intValue()) {
                this.focusedViewId = childId.intValue();
            }
        }
        GroupieAdapter participateGameAdapter = this.listAdapter;
        participateGameAdapter.clear();
        resultCallback.invoke(participateGameAdapter);
        WithdrawDepositBinding withdrawDepositBinding2 = getBinding();
        View view = withdrawDepositBinding2 != null ? withdrawDepositBinding2.btnNext : null;
        if (view != null) {
            // The next button, hidden in setupViews, becomes visible only once content has been
            // built.
            view.setVisibility(View.VISIBLE);
        }
        if (this.focusedViewId == R.id.etBankList) {
            this.bankListFocused = true;
        }
        focusFirstInput();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // focusDelayMs becomes 0 when the bank list had focus and 500 otherwise.
        this.focusDelayMs = this.bankListFocused ? 0L : 500L;
    }

    /**
     * Each view model LiveData is observed with the view lifecycle owner and routed to a
     * BankFormCallback whose number, 3 to 9, selects the handler. Selected bank, card number,
     * start date and salutation go through ForwardingObserver kinds 26 to 29. Full name and both
     * announcement sources go through FragmentObserver kinds 0 to 2.
     */
    @Override
    public void setupObservers() {
        ((BankingViewModel) getViewModel()).getSelectedBank().observe(getViewLifecycleOwner(), new ForwardingObserver(26, new BankFormCallback(this, 3)));
        ((BankingViewModel) getViewModel()).getBankCardNumber().observe(getViewLifecycleOwner(), new ForwardingObserver(27, new BankFormCallback(this, 4)));
        ((BankingViewModel) getViewModel()).getStartDateLive().observe(getViewLifecycleOwner(), new ForwardingObserver(28, new BankFormCallback(this, 5)));
        ((BankingViewModel) getViewModel()).getSalutationLive().observe(getViewLifecycleOwner(), new ForwardingObserver(29, new BankFormCallback(this, 6)));
        ((BankingViewModel) getViewModel()).getFullNameLive().observe(getViewLifecycleOwner(), new FragmentObserver(0, new BankFormCallback(this, 7)));
        ((BankingViewModel) getViewModel()).getAnnouncementLive().observe(getViewLifecycleOwner(), new FragmentObserver(1, new BankFormCallback(this, 8)));
        ((BankingViewModel) getViewModel()).getAnnouncementFlow().observe(getViewLifecycleOwner(), new FragmentObserver(2, new BankFormCallback(this, 9)));
    }

    @Override
    public final void setupViews() {
        WithdrawDepositBinding withdrawDepositBinding = getBinding();
        if (withdrawDepositBinding != null) {
            RecyclerView recyclerView = withdrawDepositBinding.rvDeposit;
            // With no item animator, clearing and refilling the adapter in setupContent does not
            // animate rows.
            recyclerView.setItemAnimator(null);
            Context context = recyclerView.getContext();
            Views.useLinearLayout(recyclerView, context);
            GroupieAdapter participateGameAdapter = this.listAdapter;
            recyclerView.setAdapter(participateGameAdapter);
            // Tapping any row removes focus from the current input.
            participateGameAdapter.setOnItemClickListener((item, clicked) -> clearInputFocus());
            // Bank selection starts disabled; a true boolean fragment result handled by
            // FragmentResultListener enables it later.
            setBankSelectionEnabled(false);
            View btnNext = withdrawDepositBinding.btnNext;
            btnNext.setVisibility(View.GONE);
            // btnNext stays hidden until setupContent runs; its clicks go to BankFormCallback kind
            // 11 through setOnSingleClickListener, with 600 as the interval argument.
            SingleClickKt.setOnSingleClickListener(btnNext, 600, null, new BankFormCallback(this, 11));
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_deposit;
    }

    @Override
    public final boolean isShowAppBar() {
        return true;
    }

    @Override
    public final boolean isShowLeftButton() {
        return true;
    }

    @Override
    public final boolean isShowBottomNav() {
        return false;
    }

    @Override
    public final boolean isShowCSButton() {
        return true;
    }

    @Override
    public final boolean isCloseButton() {
        return false;
    }

    @Override
    public final void onBiometricAvailabilityChanged(boolean visible) {
        View view;
        // A ScrollNudgeTask is posted only when visible is true, no loading row is cached and a
        // scroll view exists; the zero delay still defers it to a later pass of the main message
        // queue.
        if (visible && this.loadingAdapter == null && (view = getScrollView()) != null) {
            view.postDelayed(new ScrollNudgeTask(view), 0L);
        }
    }

    /**
     * Subclass hook, called with false in setupViews and with true from FragmentResultListener.
     */
    public abstract void setBankSelectionEnabled(boolean enabled);

    /**
     * Read once, when the amount row is first built in submitAmounts.
     */
    public abstract boolean isBankSelectable();

    public abstract void refreshBanks();

    public abstract Boolean isFormValid();
}
