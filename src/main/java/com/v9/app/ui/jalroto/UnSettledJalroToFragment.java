/*
 * Shows a refreshable list summarising unsettled items, fed by the shared JalroToViewModel.
 * setupViews prepares the RecyclerView and pull-to-refresh, and installs summaryAdapter with
 * loadStateAdapter as its single group. It then turns product-row clicks into navigation and asks
 * the view model to reload. setupObservers routes dateRange and betStatementSummaries updates to
 * handlers that are each given this fragment.
 */
package com.v9.app.ui.jalroto;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.Section;
import com.xwray.groupie.GroupieAdapter;

import app.common.base.BaseFragment;

import app.databinding2.RefreshListBinding;

import com.selvenia.v9.R;

import app.statement.ui.JalroToProductRowItem;
import statement.UnSettledProductTransactionFragmentArgs;

import app.lobby2.ProductClickLambda;

import app.velderio.ui.RefreshCallback;

import app.ui.startup.StartupObserver;

import app.jalroto.JalroToViewModel;
import app.jalroto.UnsettledJalroToHandler;


public final class UnSettledJalroToFragment extends BaseFragment<JalroToViewModel, RefreshListBinding> {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Outer adapter bound to the RecyclerView. It lives as long as the fragment, so setupViews
     * rebuilds its contents for each new view instead of creating a new adapter.
     */
    public final GroupieAdapter summaryAdapter = new GroupieAdapter();

    /**
     * Nested section held inside summaryAdapter. Anything placed in it appears in the list without
     * the adapter being reattached, because the section itself is one of the adapter's groups.
     */
    public final Section loadStateAdapter = new Section();

    @Override
    public final void setupObservers() {
        getViewModel().dateRange.observe(getViewLifecycleOwner(), new StartupObserver(23, new ProductClickLambda(8, this)));
        getViewModel().betStatementSummaries.observe(getViewLifecycleOwner(), new StartupObserver(24, new UnsettledJalroToHandler(this)));
    }

    @Override
    public final void setupViews() {
        RefreshListBinding binding = getBinding();
        RecyclerView recyclerView2 = null;
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            // With item animations off, list updates redraw rows in place instead of animating
            // them.
            recyclerView.setItemAnimator(null);
            Context context = recyclerView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            app.util.Views.useLinearLayout(recyclerView, context);
            binding.refreshLayout.setOnRefreshListener(new RefreshCallback(this, 14));
        }
        GroupieAdapter adapter = this.summaryAdapter;
        // Clearing first means a later setupViews call for a recreated view still leaves exactly
        // one loadStateAdapter in the adapter, rather than adding a duplicate.
        adapter.clear();
        adapter.add(this.loadStateAdapter);
        // The binding is read again here. If it is null, the adapter is never attached, but the
        // click listener and the reload below still run.
        RefreshListBinding binding3 = getBinding();
        if (binding3 != null) {
            recyclerView2 = binding3.recyclerView;
        }
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(adapter);
        }
        // A product row opens that product type's unsettled bets, as the settled summary's rows open their
        // transactions.
        adapter.setOnItemClickListener((item, clicked) -> {
            // Clicks on any other item type do nothing.
            if (item instanceof JalroToProductRowItem) {
                java.util.HashMap<String, Object> arguments = new java.util.HashMap<>();
                arguments.put("productType", ((JalroToProductRowItem) item).productType);
                // productType is the only navigation argument passed to the unsettled product
                // transaction screen.
                navigateTo(R.id.sdUnSettledProductTransactionFragment, new UnSettledProductTransactionFragmentArgs(arguments).toBundle(), false, false, false, false);
            }
        });
        // The reload starts only after the adapter and the click listener are in place.
        getViewModel().reload(false);
    }

    @Override
    public final Integer getAppBarTitle() {
        return R.string.statement_unsettled;
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_statement_summary;
    }

    @Override
    public final boolean isShowBottomNav() {
        return false;
    }
}
