/*
 * Shows banking transactions of one type, set up from navigation arguments. setupViews works out
 * which statuses can be filtered and which start selected, stores them and a date range in the
 * BankingSummaryViewModel, and loads the summary. Observers on the view model's LiveData and
 * refresh flow update the screen. Refreshes and date range changes reload the summary, while
 * loadStatement starts a coroutine that loads available dates. A pending status switches to a
 * reduced layout without filter or result counts.
 */
package com.v9.app.ui.statement;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.FlowLiveDataConversions;
import com.v9.app.domain.type.BankingTransactionType;
import com.v9.app.domain.type.TransactionStatusType;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.databinding2.FragmentStatementDetailBinding;

import app.util.Views;


import kotlin.jvm.internal.Intrinsics;

import app.lobby.events.FragmentArgumentsSupplier;

import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Reflection;

import app.sbk.util.SbkUtils;


import kotlin.Pair;

import app.ui.startup.StartupObserver;

import statement.BankingSummaryViewModel;
import statement.BankingTransactionCallback;
import statement.BankingTransactionFragmentArgs;
import statement.BaseStatementDetailFragment;
import statement.LoadAvailableDatesCoroutineKt;
import statement.StatusSelection;

public final class SDBankingTransactionFragment extends BaseStatementDetailFragment<BankingSummaryViewModel> {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Arguments are parsed lazily from the fragment's arguments on first access, and the same
     * object is reused afterwards.
     */
    public final NavArgsLazy argsDelegate = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(BankingTransactionFragmentArgs.class),
            new FragmentArgumentsSupplier(this, 24)
    );

    public final BankingTransactionFragmentArgs getArgs() {
        return (BankingTransactionFragmentArgs) this.argsDelegate.getValue();
    }

    /**
     * setupViews uses this both to pick the status list and to switch to the reduced pending
     * layout.
     */
    public final boolean isPendingStatus() {
        return getArgs().getStatusType() == TransactionStatusType.Pending;
    }

    @Override
    public final Integer getAppBarTitle() {
        return R.string.statement_transaction;
    }

    @Override
    public final void onRefresh() {
        getViewModel().loadSummary();
    }

    @Override
    public final void loadStatement() {
        BankingSummaryViewModel viewModel = getViewModel();
        // The time comes from the Calendar created with the fragment, so every load sends the
        // fragment's creation time. The field is declared at the bottom, but field initializers
        // run before any method can be called.
        Date time = this.todayCalendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "todayCalender.time");
        // The pattern gives year-month-day, a literal T, then hours, minutes and seconds, with no
        // zone or milliseconds.
        String str = SbkUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss", time);
        // Dereferencing the view model makes a null one fail here, before the coroutine is
        // launched.
        viewModel.getClass();
        // The coroutine runs in the view model's scope, so the load is cancelled when the view
        // model is cleared, not when this view goes away.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LoadAvailableDatesCoroutineKt.loadAvailableDates(viewModel, str, continuation));
    }

    @Override
    public final void setupViews() {
        super.setupViews();
        BankingSummaryViewModel viewModel = getViewModel();
        BankingTransactionType bankingTransactionType = getArgs().getBankingTransactionType();
        Intrinsics.checkNotNullExpressionValue(bankingTransactionType, "args.bankingTransactionType");
        TransactionStatusType statusType = getArgs().getStatusType();
        Intrinsics.checkNotNullExpressionValue(statusType, "args.statusType");
        Date selectedStartDate = getArgs().getSelectedStartDate();
        // A missing start or end date falls back to the current moment, so with neither argument
        // the range starts and ends at the current moment.
        if (selectedStartDate == null) {
            selectedStartDate = new Date();
        }
        Date selectedEndDate = getArgs().getSelectedEndDate();
        if (selectedEndDate == null) {
            selectedEndDate = new Date();
        }
        boolean isPendingStatus = isPendingStatus();
        viewModel.getClass();
        viewModel.transactionType = bankingTransactionType;
        MutableLiveData mutableLiveData = viewModel.summaryTrigger;
        Iterable statuses;
        // Worked example: type Deposit with status Failed gives the list Success, Failed. The loop
        // below marks Success unselected and Failed selected; with status None, both are selected.
        // In the pending case the list is just Pending, and it is selected because isPendingStatus
        // means the argument is Pending.
        if (isPendingStatus) {
            statuses = kotlin.collections.CollectionsKt.listOf(TransactionStatusType.Pending);
        } else {
            switch (bankingTransactionType) {
                case Withdrawal:
                case Deposit:
                    statuses = kotlin.collections.CollectionsKt.listOf(new TransactionStatusType[]{TransactionStatusType.Success,
                            TransactionStatusType.Failed});
                    break;
                case Promotion:
                    statuses = kotlin.collections.CollectionsKt.listOf(new TransactionStatusType[]{TransactionStatusType.Approved,
                            TransactionStatusType.Failed});
                    break;
                default:
                    statuses = kotlin.collections.CollectionsKt.listOf(TransactionStatusType.Approved);
                    break;
            }
        }
        // The list is pre-sized to the status count, or to 10 if the iterable does not report a
        // size.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(statuses, 10));
        for (TransactionStatusType transactionStatusType : (Iterable<TransactionStatusType>) statuses) {
            arrayList.add(statusType == TransactionStatusType.None ? new StatusSelection(transactionStatusType, true) : new StatusSelection(transactionStatusType, transactionStatusType == statusType));
        }
        // The status selections and date range are stored before loadSummary is called, so the
        // load starts with this screen's filters.
        mutableLiveData.setValue(arrayList);
        viewModel.dateRangeState.setValue(new Pair(selectedStartDate, selectedEndDate));
        viewModel.loadSummary();
        // Pending transactions get no filter or result count. The empty state is hidden, the
        // filter view is removed from layout, both result labels turn invisible but keep their
        // space, and the result label's bottom margin is cleared.
        if (isPendingStatus()) {
            toggleEmptyState(false);
            View view = getFilterView();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            FragmentStatementDetailBinding vb = getBinding();
            View contentView = vb != null ? vb.tvResultCount : null;
            if (contentView != null) {
                contentView.setVisibility(View.INVISIBLE);
            }
            FragmentStatementDetailBinding vb2 = getBinding();
            View view2 = vb2 != null ? vb2.tvResult : null;
            if (view2 != null) {
                view2.setVisibility(View.INVISIBLE);
            }
            FragmentStatementDetailBinding vb3 = getBinding();
            View view3 = vb3 != null ? vb3.tvResult : null;
            if (view3 != null) {
                FragmentStatementDetailBinding vb4 = getBinding();
                View contentView2;
                ViewGroup.LayoutParams layoutParams = (vb4 == null || (contentView2 = vb4.tvResult) == null) ? null : contentView2.getLayoutParams();
                ViewGroup.MarginLayoutParams it3 = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                ViewGroup.MarginLayoutParams layoutParams2 = null;
                if (it3 != null) {
                    // This is applied only when the label's layout params support margins.
                    it3.bottomMargin = Views.dpToPx(0);
                    layoutParams2 = it3;
                }
                view3.setLayoutParams(layoutParams2);
            }
        }
    }

    @Override
    public final void setupObservers() {
        getViewModel().dateRange.observe(getViewLifecycleOwner(), new StartupObserver(1, new BankingTransactionCallback(0, this)));
        getViewModel().summaryState.observe(getViewLifecycleOwner(), new StartupObserver(2, new BankingTransactionCallback(2, this)));
        getViewModel().reloadTrigger.observe(getViewLifecycleOwner(), new StartupObserver(3, new BankingTransactionCallback(3, this)));
        FlowLiveDataConversions.asLiveData(getViewModel().refreshFlow).observe(getViewLifecycleOwner(), new StartupObserver(4, new BankingTransactionCallback(4, this)));
        getViewModel().reloadResult.observe(getViewLifecycleOwner(), new StartupObserver(5, new BankingTransactionCallback(6, this)));
        getViewModel().stateLiveData.observe(getViewLifecycleOwner(), new StartupObserver(6, new BankingTransactionCallback(8, this)));
    }

    @Override
    public final Pair getDefaultDateRange() {
        // This is null until the view model holds a range.
        return (Pair) getViewModel().dateRange.getValue();
    }

    @Override
    public final void onDateRangeChanged(Date startDate, Date endDate) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        BankingSummaryViewModel viewModel = getViewModel();
        viewModel.getClass();
        // The new range replaces the stored one and starts a fresh summary load; a null date makes
        // the parameter checks above throw.
        viewModel.dateRangeState.setValue(new Pair(startDate, endDate));
        viewModel.loadSummary();
    }

    public final Calendar todayCalendar = Calendar.getInstance();
}
