/*
 * Shows settled bet statements for one product type. setupViews reads the product type, product
 * and date range from the navigation arguments, stores them in the BetStatementViewModel, loads
 * the selectable products and then loads the statement. Observers feed the view model's date
 * range, product list, product filter, statement results and state back to the screen. Refreshes
 * and date range changes reload the statement, and a bet detail request starts a coroutine that
 * requests that product's statement.
 */
package com.v9.app.ui.statement;

import kotlinx.coroutines.BuildersKt;

import com.v9.app.domain.type.Product;
import com.v9.app.domain.type.ProductType;
import com.selvenia.v9.R;

import java.util.Calendar;
import java.util.Date;


import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import app.sbk.util.SbkUtils;

import app.lobby.events.FragmentArgumentsSupplier;

import kotlin.Pair;

import app.ui.startup.StartupObserver;

import statement.BaseStatementDetailFragment;
import statement.BetStatementViewModel;
import statement.ProductLoadContinuation;
import statement.ProductSelectionViewModel;
import statement.ProductTransactionCallback;
import statement.ProductTransactionFragmentArgs;
import statement.RequestProductStatementCoroutineKt;

public final class SDProductTransactionFragment extends BaseStatementDetailFragment<BetStatementViewModel> {
    public static final int DEFAULT_INDEX = 0;

    public final NavArgsLazy argsDelegate = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(ProductTransactionFragmentArgs.class),
            new FragmentArgumentsSupplier(this, 25)
    );

    @Override
    public final Integer getAppBarTitle() {
        return R.string.statement_settled;
    }

    @Override
    public final void onBetDetailRequested(String queryKey, Product product, String gameType, String transactionDate) {
        Intrinsics.checkNotNullParameter(queryKey, "queryKey");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(transactionDate, "transactionDate");
        BetStatementViewModel viewModel = getViewModel();
        viewModel.getClass();
        // The request runs in the view model's scope, so it is cancelled with the view model
        // rather than with this view; the checks above throw first if any argument is null.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RequestProductStatementCoroutineKt.requestProductStatement(viewModel, queryKey, product, gameType, transactionDate, continuation));
    }

    @Override
    public final void onRefresh() {
        getViewModel().loadStatement();
    }

    @Override
    public final void loadStatement() {
        BetStatementViewModel viewModel = getViewModel();
        // The Calendar was captured when the fragment was created, so repeated loads send the same
        // timestamp, formatted as date, a literal T and the time to the second.
        Date time = this.todayCalender.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "todayCalender.time");
        String str = SbkUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss", time);
        viewModel.getClass();
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ProductLoadContinuation(viewModel, str).invoke(continuation));
    }

    @Override
    public final void setupObservers() {
        getViewModel().dateRange.observe(getViewLifecycleOwner(), new StartupObserver(7, new ProductTransactionCallback(0, this)));
        getViewModel().selectableProducts.observe(getViewLifecycleOwner(), new StartupObserver(8, new ProductTransactionCallback(2, this)));
        getViewModel().productFilterState.observe(getViewLifecycleOwner(), new StartupObserver(9, new ProductTransactionCallback(3, this)));
        getViewModel().statementResult.observe(getViewLifecycleOwner(), new StartupObserver(10, new ProductTransactionCallback(4, this)));
        getViewModel().stateLiveData.observe(getViewLifecycleOwner(), new StartupObserver(11, new ProductTransactionCallback(6, this)));
    }

    @Override
    public final void setupViews() {
        super.setupViews();
        BetStatementViewModel viewModel = getViewModel();
        // Each read goes through the lazy delegate, which parses the arguments once and returns
        // the cached object after that. Product type and product are required, while a missing
        // start or end date becomes the current moment.
        ProductType productType = ((ProductTransactionFragmentArgs) this.argsDelegate.getValue()).getProductType();
        Intrinsics.checkNotNullExpressionValue(productType, "args.productType");
        Product product = ((ProductTransactionFragmentArgs) this.argsDelegate.getValue()).getProduct();
        Intrinsics.checkNotNullExpressionValue(product, "args.product");
        Date selectedStartDate = ((ProductTransactionFragmentArgs) this.argsDelegate.getValue()).getSelectedStartDate();
        Date date = selectedStartDate == null ? new Date() : selectedStartDate;
        Date selectedEndDate = ((ProductTransactionFragmentArgs) this.argsDelegate.getValue()).getSelectedEndDate();
        if (selectedEndDate == null) {
            selectedEndDate = new Date();
        }
        viewModel.getClass();
        // Product type, selectable products and date range are all set before loadStatement, so
        // the first load runs with this screen's product and range.
        viewModel.productType = productType;
        ProductSelectionViewModel.loadProductItems(viewModel, productType, product, false, 12);
        viewModel.dateRangeInput.setValue(new Pair(date, selectedEndDate));
        viewModel.loadStatement();
    }

    @Override
    public final Pair getDefaultDateRange() {
        // This is null until the view model holds a date range.
        return (Pair) getViewModel().dateRange.getValue();
    }

    @Override
    public final void onDateRangeChanged(Date startDate, Date endDate) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        BetStatementViewModel viewModel = getViewModel();
        viewModel.getClass();
        // The stored range is replaced, then the statement is reloaded with it.
        viewModel.dateRangeInput.setValue(new Pair(startDate, endDate));
        viewModel.loadStatement();
    }

    public final Calendar todayCalender = Calendar.getInstance();
}
