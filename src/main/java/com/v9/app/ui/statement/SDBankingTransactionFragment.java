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

import databinding.StatementBinding;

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
import statement.LoadAvailableDatesCoroutine;
import statement.StatusSelection;

/**
 * Statement detail for banking transactions; the type, status and date range come from navigation
 * arguments.
 */
public final class SDBankingTransactionFragment extends BaseStatementDetailFragment<BankingSummaryViewModel> {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Arguments are resolved lazily on first getArgs call, so they can only be read once the
     * fragment has its arguments.
     */
    public final NavArgsLazy argsDelegate = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(BankingTransactionFragmentArgs.class),
            new FragmentArgumentsSupplier(this, 24)
    );

    public final BankingTransactionFragmentArgs getArgs() {
        return (BankingTransactionFragmentArgs) this.argsDelegate.getValue();
    }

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
        // The date is read from a Calendar created with the fragment, so it stays at construction
        // time rather than moving with the clock.
        Date time = this.todayCalendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "todayCalender.time");
        // Example: a time of 5 March 2024 at 14:30:00 is formatted as "2024-03-05T14:30:00".
        String str = SbkUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss", time);
        viewModel.getClass();
        // Loading of available dates runs in the view model scope, so it is cancelled when the
        // view model is cleared.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, new LoadAvailableDatesCoroutine(viewModel, str, null), 3);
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
        // A missing start date falls back to now; the same rule applies to the end date, so a call
        // with no dates covers a single instant.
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
        // A pending statement only offers the Pending filter; otherwise the choices depend on the
        // transaction type.
        if (isPendingStatus) {
            statuses = Intrinsics.listOf(TransactionStatusType.Pending);
        } else {
            switch (bankingTransactionType) {
                case Withdrawal:
                case Deposit:
                    statuses = Intrinsics.listOfElements(new TransactionStatusType[]{TransactionStatusType.Success,
                            TransactionStatusType.Failed});
                    break;
                case Promotion:
                    statuses = Intrinsics.listOfElements(new TransactionStatusType[]{TransactionStatusType.Approved,
                            TransactionStatusType.Failed});
                    break;
                default:
                    // Any type other than Withdrawal, Deposit or Promotion gets only Approved.
                    statuses = Intrinsics.listOf(TransactionStatusType.Approved);
                    break;
            }
        }
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(statuses, 10));
        for (TransactionStatusType transactionStatusType : (Iterable<TransactionStatusType>) statuses) {
            // A status of None selects every offered filter; otherwise only the entry equal to the
            // argument is selected, so a status outside the list leaves nothing selected.
            arrayList.add(statusType == TransactionStatusType.None ? new StatusSelection(transactionStatusType, true) : new StatusSelection(transactionStatusType, transactionStatusType == statusType));
        }
        // Filters and the date range must be in place before loadSummary, since the summary reads
        // both.
        mutableLiveData.setValue(arrayList);
        viewModel.dateRangeInput.setValue(new Pair(selectedStartDate, selectedEndDate));
        viewModel.loadSummary();
        // In pending mode the filter is removed (GONE) while the header and content stay in the
        // layout as INVISIBLE and keep their space.
        if (isPendingStatus()) {
            toggleEmptyState(false);
            View view = getFilterView();
            if (view != null) {
                view.setVisibility(8);
            }
            StatementBinding vb = (StatementBinding) getBinding();
            View contentView = vb != null ? vb.headerView : null;
            if (contentView != null) {
                contentView.setVisibility(4);
            }
            StatementBinding vb2 = (StatementBinding) getBinding();
            View view2 = vb2 != null ? vb2.contentView : null;
            if (view2 != null) {
                view2.setVisibility(4);
            }
            StatementBinding vb3 = (StatementBinding) getBinding();
            View view3 = vb3 != null ? vb3.contentView : null;
            if (view3 != null) {
                StatementBinding vb4 = (StatementBinding) getBinding();
                View contentView2;
                ViewGroup.LayoutParams layoutParams = (vb4 == null || (contentView2 = vb4.contentView) == null) ? null : contentView2.getLayoutParams();
                ViewGroup.MarginLayoutParams it3 = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                ViewGroup.MarginLayoutParams layoutParams2 = null;
                if (it3 != null) {
                    // The bottom margin is set to zero; if the params are not margin params, null
                    // is passed to setLayoutParams instead.
                    it3.bottomMargin = Views.dpToPx(0);
                    layoutParams2 = it3;
                }
                view3.setLayoutParams(layoutParams2);
            }
        }
    }

    @Override
    public final void setupObservers() {
        getViewModel().dateRange.observe(getViewLifecycleOwner(), new StartupObserver(1, new BankingTransactionCallback(this, 0)));
        getViewModel().statusItems.observe(getViewLifecycleOwner(), new StartupObserver(2, new BankingTransactionCallback(this, 2)));
        getViewModel().statements.observe(getViewLifecycleOwner(), new StartupObserver(3, new BankingTransactionCallback(this, 3)));
        FlowLiveDataConversions.asLiveData(getViewModel().transactionFlow).observe(getViewLifecycleOwner(), new StartupObserver(4, new BankingTransactionCallback(this, 4)));
        getViewModel().loadingState.observe(getViewLifecycleOwner(), new StartupObserver(5, new BankingTransactionCallback(this, 6)));
        getViewModel().summary.observe(getViewLifecycleOwner(), new StartupObserver(6, new BankingTransactionCallback(this, 8)));
    }

    @Override
    public final Pair getDefaultDateRange() {
        // May be null until the view model has posted a date range.
        return (Pair) getViewModel().dateRange.getValue();
    }

    @Override
    public final void onDateRangeChanged(Date startDate, Date endDate) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        BankingSummaryViewModel viewModel = getViewModel();
        viewModel.getClass();
        // A new range replaces the input, then the summary is reloaded for it.
        viewModel.dateRangeInput.setValue(new Pair(startDate, endDate));
        viewModel.loadSummary();
    }

    public final Calendar todayCalendar = Calendar.getInstance();
}
