/*
 * Shows one Groupie data-binding row: a tab bar of the product types in productGroupType above a
 * horizontal list of product statuses built from statusList. bind stores the binding, fills the
 * tabs, selects the tab for productType and turns the statuses into sorted ProductItem rows. It
 * then wires the tab click handler, layout manager and adapter, and restores the list's scroll
 * state. recycleBinding, which unbind also calls, saves that scroll state into recyclerState and
 * detaches the tab handler, so the next bind can put the list back where it was. Callers set
 * productGroupType, productType and statusList before binding, and a null field skips its step.
 */
package app.product.item;

import android.os.Parcelable;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.DataBindingItem;
import app.databinding2.ProductTabListBinding;
import com.v9.app.domain.entity.ProductStatus;
import com.v9.app.domain.type.ProductGroupType;
import com.v9.app.domain.type.ProductType;
import com.selvenia.v9.R;
import app.compose.ComposeResultLambda;
import com.xwray.groupie.Item;
import app.lobby2.ProductClickLambda;
import app.lobby2.ProductFragmentCallback;
import app.jalvedor.SortComparator;
import kotlin.jvm.internal.Intrinsics;
import app.ui.input.TabBarLayout;
import app.ui.input.TabItem;


import com.xwray.groupie.databinding.GroupieViewHolder;
import com.xwray.groupie.GroupieAdapter;

import org.koin.core.Koin;


import org.koin.core.component.KoinComponent;

import kotlin.jvm.functions.Function1;

import app.util.Views;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProductTypeGroupItem extends DataBindingItem implements KoinComponent {
    public static final int VIEW_TYPE = 0;

    public final Function1 onTabSelected;
    /**
     * Receives the ProductStatus of a status row the user taps in the horizontal list.
     */
    public final Function1 onProductClicked;
    /**
     * Passed to every ProductItem that bindStatuses builds.
     */
    public final Function1 onStatusClicked;

    /**
     * One adapter for the status list, kept across binds so bindStatuses can replace its rows with
     * update.
     */
    public final GroupieAdapter adapter = new GroupieAdapter();

    public List statusList;
    public ProductGroupType productGroupType;
    public ProductType productType;

    /**
     * Scroll state of the horizontal list, saved by recycleBinding and cleared at the end of bind
     * once it has been applied.
     */
    public Parcelable recyclerState;

    public ProductTypeGroupItem(final ProductFragmentCallback productFragmentCallback,
                                final ProductFragmentCallback callback,
                                ProductFragmentCallback statusCallback) {
        onTabSelected = productFragmentCallback;
        onProductClicked = callback;
        onStatusClicked = statusCallback;
    }

    @Override
    public int getLayout() {
        return R.layout.item_product_type_group_item;
    }

    @Override
    public final Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public void bind(final ViewDataBinding binding, final int position) {
        ProductTabListBinding viewBinding = (ProductTabListBinding) binding;
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        this.binding = viewBinding;

        // Tabs must be rebuilt before selectCurrentTab, because the selection is an index into the
        // tab list built here.
        bindTabs();

        selectCurrentTab();

        bindStatuses();


        viewBinding.tabView.setOnTabClicked(new ComposeResultLambda(1, this));
        Parcelable state = recyclerState;
        RecyclerView recyclerView = viewBinding.recyclerView;
        if (state == null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            this.recyclerState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        }
        // Turns off item animations so status updates appear without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(viewBinding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // The cast holds because bindStatuses fills this adapter only with ProductItem rows.
        adapter.setOnItemClickListener((Item item, android.view.View view) -> onProductClicked.invoke(((ProductItem) item).productStatus));

        Parcelable state2 = recyclerState;
        RecyclerView recyclerView2 = viewBinding.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.onRestoreInstanceState(state2);
        }
        // Cleared so a state that has already been applied is not applied again on a later bind.
        this.recyclerState = null;

    }

   @Override
   public final void recycleBinding(final GroupieViewHolder viewHolder) {
       Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
       super.recycleBinding(viewHolder);
       RecyclerView recyclerView = ((ProductTabListBinding) viewHolder.binding).recyclerView;
       // Saved here because the view holder, and its list, may next be bound to another item.
       this.recyclerState = recyclerView.getLayoutManager() != null ? recyclerView.getLayoutManager().onSaveInstanceState() : null;
       ProductTabListBinding productTabListBinding = (ProductTabListBinding) this.binding;
       TabBarLayout tabBarLayout = productTabListBinding != null ? productTabListBinding.tabView : null;
       if (tabBarLayout != null) {
           // Detaches the tab callback so a recycled view no longer calls back into this item.
           tabBarLayout.setOnTabClicked(null);
       }
   }

    /**
     * Does nothing until productGroupType is set, and nothing if there is no binding yet.
     */
    public final void bindTabs() {
        ProductGroupType groupType = productGroupType;
        if (groupType == null) {
            return;
        }
        ProductTabListBinding binding = (ProductTabListBinding) this.binding;
        if (binding != null) {
            Iterable tab = groupType.getProductTypeList();
            ProductClickLambda productClickLambda = new ProductClickLambda(3, binding);

            TabBarLayout tabBarLayout = binding.tabView;
            tabBarLayout.getClass();
            Intrinsics.checkNotNullParameter(tab, "tab");
            // Presizes the list to the product-type count, or to 10 when the iterable does not
            // report a size.
            ArrayList tab2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tab, 10));
            for (Iterator it = tab.iterator(); it.hasNext(); ) {
                tab2.add(new TabItem(it.next(), tabBarLayout.tabType, productClickLambda));
            }
            ArrayList arrayList = tabBarLayout.tabs;
            // Both the bar's tabs list and its adapter are replaced, so repeated binds do not
            // stack duplicate tabs.
            arrayList.clear();
            arrayList.addAll(tab2);
            GroupieAdapter participateGameAdapter = tabBarLayout.adapter;
            participateGameAdapter.clear();
            participateGameAdapter.addAll(tab2);
            // A tapped tab is selected by its position in the bar's adapter.
            participateGameAdapter.setOnItemClickListener((Item item, android.view.View view) -> tabBarLayout.selectTab(participateGameAdapter.getAdapterPosition(item)));
            // With no productType set, the first tab is selected; for types [A, B, C] that is A.
            if (productType == null) {
                tabBarLayout.selectTab(0);

            }
        }

    }


    @Override
    public final void unbind(final GroupieViewHolder holder) {
        recycleBinding(holder);
    }

    /**
     * With a null statusList it returns at once and leaves the previous rows in the adapter.
     */
    public final void bindStatuses() {
        List statusList = this.statusList;
        if (statusList == null) {
            return;
        }
        // The order of the rows comes from SortComparator(8).
        Iterable sorted = kotlin.collections.CollectionsKt.sortedWith(statusList, new SortComparator(8));
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sorted, 10));
        Iterator it = sorted.iterator();
        while (it.hasNext()) {
            arrayList.add(new ProductItem((ProductStatus) it.next(), onStatusClicked));
        }
        ArrayList items = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) arrayList);
        adapter.update(items);
        // After the update, re-applies the saved scroll state; a missing binding, list or layout
        // manager ends the method quietly.
        Parcelable state = recyclerState;
        ProductTabListBinding binding = (ProductTabListBinding) this.binding;
        if (binding == null) {
            return;
        }
        RecyclerView recyclerView = binding.recyclerView;
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        layoutManager.onRestoreInstanceState(state);
    }

    /**
     * Needs both productType and productGroupType set, and does nothing otherwise.
     */
    public final void selectCurrentTab() {
        ProductType productType = this.productType;
        if (productType == null) {
            return;
        }
        ProductGroupType productGroupType = this.productGroupType;
        if (productGroupType == null) {
            return;
        }

        ProductTabListBinding binding = (ProductTabListBinding) this.binding;
        if (binding != null) {
            // The index comes from the group's type list: for types [A, B, C] and productType C
            // this selects tab 2, and a type not in the list gives -1.
            int indexOf = productGroupType.getProductTypeList().indexOf(productType);
            binding.tabView.selectTab(indexOf);
        }

    }
}
