/*
 * Builds the VIP membership screen from a ViewPager2 and a vertical list, both fed from
 * VipViewModel. setupObservers routes plans, benefits, loading and error updates to handlers, each
 * given this fragment. setupViews configures the pager and the list, and binds vipPlanAdapter to
 * the list. It then launches the view model's load in the view model's own coroutine scope.
 */
package com.v9.app.ui.vip;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.xwray.groupie.GroupieAdapter;

import app.common.base.BaseFragment;

import app.databinding2.ListPagerBinding;

import com.selvenia.v9.R;


import app.ui.startup.StartupObserver;

import app.util.UiTaskRunner;

import vip.LoadVipAction;
import vip.VipObserverLambda;
import vip.VipViewModel;

public final class VipFragment extends BaseFragment<VipViewModel, ListPagerBinding> {

    public static final int DEFAULT_TYPE = 0;

    /**
     * The list's adapter, bound in setupViews.
     */
    public final GroupieAdapter vipPlanAdapter = new GroupieAdapter();

    /**
     * Not bound to either view in setupViews.
     */
    public final GroupieAdapter vipBenefitAdapter = new GroupieAdapter();

    @Override
    public final void setupObservers() {
        getViewModel().plans.observe(getViewLifecycleOwner(), new StartupObserver(26, new VipObserverLambda(this, 0)));
        getViewModel().benefits.observe(getViewLifecycleOwner(), new StartupObserver(27, new VipObserverLambda(this, 1)));
        getViewModel().loading.observe(getViewLifecycleOwner(), new StartupObserver(28, new VipObserverLambda(this, 2)));
        getViewModel().error.observe(getViewLifecycleOwner(), new StartupObserver(29, new VipObserverLambda(this, 3)));
    }

    @Override
    public final void setupViews() {
        ListPagerBinding binding = getBinding();
        if (binding != null) {
            ViewPager2 viewPager2 = binding.pager;
            // Keeps one page on each side of the current page laid out.
            viewPager2.setOffscreenPageLimit(1);
            // Posted to the pager's message queue, so the task runs after setupViews returns
            // rather than immediately.
            viewPager2.post(new UiTaskRunner(viewPager2, 14, this));
            // What a page change does here (the merged callback's kind 3) is lost: not in the tree.
            viewPager2.registerOnPageChangeCallback(new app.banking.PageChangeCallback());
            RecyclerView recyclerView = binding.recyclerView;
            // The over-scroll glow is turned off for the list.
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(this.vipPlanAdapter);
        }
        VipViewModel vipViewModel = getViewModel();
        vipViewModel.getClass();
        // Launched in viewModelScope, so the load is cancelled when the view model is cleared, not
        // when this view is destroyed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vipViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadVipAction(vipViewModel, null));
    }

    @Override
    public final Integer getAppBarTitle() {
        return R.string.vip_membership;
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_vip;
    }

    @Override
    public final Integer getMasterBackground() {
        // A layered drawable used as the screen background behind this page.
        return R.drawable.bg_vip_page_layered;
    }

    @Override
    public final boolean isShowBottomNav() {
        return false;
    }
}
