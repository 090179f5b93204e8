/*
 * Shows unsettled bets for one product type, storing the arguments' cash-out flag on the
 * CashOutViewModel as imOnly. setupViews launches a coroutine that loads data for the type and
 * shows the empty state. Observers feed selectable products, loading state, cash-out results and
 * bet statements back to the screen. Refresh reloads bet statements and a bet detail request
 * launches a coroutine. The screen has no date range: no default exists, date changes are ignored
 * and loadStatement does nothing.
 */
package com.v9.app.ui.statement;

import kotlinx.coroutines.BuildersKt;

import com.v9.app.domain.type.Product;
import com.v9.app.domain.type.ProductType;

import java.util.Calendar;
import java.util.Date;


import kotlin.jvm.internal.Intrinsics;

import app.lobby.events.FragmentArgumentsSupplier;

import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Reflection;

import kotlin.Pair;

import app.ui.startup.StartupObserver;

import statement.CashOutViewModel;
import statement.BaseStatementDetailFragment;
import statement.ProductPurchaser;
import statement.ProductTypeLoadAction;
import statement.SettledProductLambda;
import statement.UnSettledProductTransactionFragmentArgs;

public final class SDUnSettledProductTransactionFragment extends BaseStatementDetailFragment<CashOutViewModel> {

    public static final int DEFAULT_INDEX = 0;

    public final NavArgsLazy argsDelegate = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(UnSettledProductTransactionFragmentArgs.class),
            new FragmentArgumentsSupplier(this, 26)
    );

    public SDUnSettledProductTransactionFragment() {
        Intrinsics.checkNotNullExpressionValue(Calendar.getInstance(), "getInstance()");
    }

    @Override
    public final Integer getAppBarTitle() {
        // The title comes from the argument's product type rather than a fixed resource, so it
        // differs per product.
        return ((UnSettledProductTransactionFragmentArgs) argsDelegate.getValue()).getProductType().getProductName();
    }

    @Override
    public final void onRefresh() {
        getViewModel().reloadBetStatements();
    }

    @Override
    public final void onBetDetailRequested(String queryKey, Product product, String gameType, String transactionDate) {
        Intrinsics.checkNotNullParameter(queryKey, "queryKey");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(transactionDate, "transactionDate");
        CashOutViewModel viewModel = getViewModel();
        viewModel.getClass();
        // The coroutine runs in the view model's scope, so it is cancelled when the view model is
        // cleared; the checks above throw first if any argument is null.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ProductPurchaser(viewModel, queryKey, product, gameType, transactionDate).purchase(continuation));
    }

    @Override
    public final void loadStatement() {
        // not implemented here
    }

    @Override
    public final void setupObservers() {
        getViewModel().selectableProducts.observe(getViewLifecycleOwner(), new StartupObserver(12, new SettledProductLambda(this, 1)));
        getViewModel().loadingState.observe(getViewLifecycleOwner(), new StartupObserver(13, new SettledProductLambda(this, 2)));
        getViewModel().cashOutResult.observe(getViewLifecycleOwner(), new StartupObserver(14, new SettledProductLambda(this, 3)));
        getViewModel().betStatementsLive.observe(getViewLifecycleOwner(), new StartupObserver(15, new SettledProductLambda(this, 4)));
    }

    @Override
    public final void setupViews() {
        super.setupViews();
        CashOutViewModel viewModel = getViewModel();
        ProductType productType = ((UnSettledProductTransactionFragmentArgs) this.argsDelegate.getValue()).getProductType();
        Intrinsics.checkNotNullExpressionValue(productType, "args.productType");
        boolean isCashOut = ((UnSettledProductTransactionFragmentArgs) this.argsDelegate.getValue()).isCashOut();
        viewModel.getClass();
        // The flag is stored before the launch below, so it is already in place when the coroutine
        // starts.
        viewModel.imOnly = isCashOut;

        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProductTypeLoadAction(viewModel, productType, null));

        // The empty state shows at once, because the launch above returns without waiting for the
        // load.
        toggleEmptyState(true);
    }

    @Override
    public final Pair getDefaultDateRange() {
        // Unlike the settled screens, this one offers no default range.
        return null;
    }

    @Override
    public final void onDateRangeChanged(Date startDate, Date endDate) {
        // Only the null checks run; the dates themselves are ignored.
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
    }
}
