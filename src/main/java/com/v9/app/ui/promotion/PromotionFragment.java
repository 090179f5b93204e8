/*
 * Shows promotions as one scrolling list built from three groups: an announcement header, a
 * promotion list adapter and an empty footer section. setupViews wires the RecyclerView, item
 * clicks and pull-to-refresh, then fills the list through refreshItems, which can be called again
 * to rebuild it. setupObservers ties six view-model sources to handlers that each receive this
 * fragment, all bound to the view lifecycle.
 */
package com.v9.app.ui.promotion;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.Group;
import com.xwray.groupie.Section;
import com.xwray.groupie.GroupieAdapter;

import app.home.item.SystemAnnouncementItem;

import app.common.base.BaseFragment;

import com.selvenia.v9.R;

import app.databinding2.RecyclerRefreshBinding;

import kotlin.Lazy;
import kotlin.LazyKt;


import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import app.lobby2.FragmentObserver;

import app.promotion.detail.PromotionFragmentHandler;
import app.promotion.detail.PromotionListAdapterFactory;
import app.promotion.detail.PromotionListObserver;
import app.promotion.detail.PromotionListViewModel;

import adapter.PromotionListAdapter;

import app.velderio.ui.RefreshCallback;
import androidx.lifecycle.Transformations;
import app.util.Views;

public final class PromotionFragment
        extends BaseFragment<PromotionListViewModel, RecyclerRefreshBinding> {
    /** The static its callers read before using the screen (R8's class-initialisation marker). */
    public static final int defaultValue = 0;

    /**
     * The only adapter handed to the RecyclerView; refreshItems empties it and refills it from the
     * three group fields below.
     */
    public final GroupieAdapter adapter =
            new GroupieAdapter();

    public final Section footerItem = new Section();

    /**
     * Header and footer are kept as fields, so each refresh puts the same instances back instead
     * of new ones.
     */
    public final SystemAnnouncementItem headerItem = new SystemAnnouncementItem(null, false);

    /**
     * PromotionListAdapterFactory builds this on the first getValue; every later refreshItems call
     * reuses that same adapter.
     */
    public final Lazy promotionItem =
            LazyKt.lazy(new PromotionListAdapterFactory(this));


    @Override
    public void setupViews() {
        RecyclerRefreshBinding binding = getBinding();

        // With no binding the view wiring is skipped, but refreshItems below still runs and fills
        // the adapter.
        if (binding != null) {
            RecyclerView rv = binding.recyclerView;

            Context context = rv.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");

            Views.useLinearLayout(rv, context);

            rv.setAdapter(adapter);

            // The listener is set on the adapter, so it receives clicks from items in all three
            // groups.
            adapter.setOnItemClickListener(
                    new PromotionClickListener(this));

            binding.refreshLayout.setOnRefreshListener(new RefreshCallback(this, 11));
        }

        refreshItems();
    }

    @Override
    public void setupObservers() {
        getViewModel().categoryFlow.observe(
                getViewLifecycleOwner(),
                new FragmentObserver(8, new PromotionListObserver(this))
        );
        getViewModel().selectedCategoryIndex.observe(
                getViewLifecycleOwner(),
                new FragmentObserver(9, new PromotionFragmentHandler(this, 1))
        );
        getViewModel().categoryTabs.observe(
                getViewLifecycleOwner(),
                new FragmentObserver(10, new PromotionFragmentHandler(this, 2))
        );
        getViewModel().categories.observe(
                getViewLifecycleOwner(),
                new FragmentObserver(11, new PromotionFragmentHandler(this, 3))
        );
        getViewModel().announcement.observe(
                getViewLifecycleOwner(),
                new FragmentObserver(12, new PromotionFragmentHandler(this, 4))
        );

        // selectCategoryChannel is a flow, not LiveData; asLiveData wraps it so it can be observed
        // with the view lifecycle like the others.
        LiveData sixthLive =
                androidx.lifecycle.FlowLiveDataConversions.asLiveData(getViewModel().selectCategoryChannel);

        sixthLive.observe(
                getViewLifecycleOwner(),
                new FragmentObserver(13, new PromotionFragmentHandler(this, 6))
        );
    }

    public void refreshItems() {
        // Clearing first stops repeated calls from stacking duplicate groups; the order added is
        // the on-screen order: header, promotions, footer.
        adapter.clear();

        adapter.addAll(CollectionsKt.listOf(new Group[]{
                headerItem,
                (PromotionListAdapter) promotionItem.getValue(),
                footerItem
        }));
    }

    @Override
    public boolean isShowBottomNav() {
        return false;
    }

    @Override
    public Integer getAppBarTitle() {
        return R.string.text_promotion;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_promotion;
    }
}
