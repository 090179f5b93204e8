/*
 * Screen listing a euro tournament top list in a vertical RecyclerView backed by topListAdapter.
 * setupViews sets up the list, launches EuroTopListLoader in the view model's scope, and wires
 * pull-to-refresh and the terms text. setupObservers routes the view model's top list, top-list
 * LiveData and selected-value streams to EuroTopListActionHandler and EuroTopListObserver, which
 * receive the fragment and the binding. showNoData and setInfoVisible switch the empty-state view
 * and the info and header views.
 */
package com.v9.app.ui.euro.toplist;

import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.support.SingleClickKt;
import com.v9.app.domain.entity.Promotion;
import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.v9.app.common.view.V9TextView;
import com.v9.app.data.services.model.response.euro.toplist.PromotionId;
import com.selvenia.v9.R;

import app.databinding2.ViewBindingBaseTwo;

import app.util.Views;

import app.common.base.BaseFragment;

import app.euro.toplist.EuroTopListActionHandler;
import app.euro.toplist.EuroTopListObserver;
import app.euro.toplist.EuroTopListLoader;
import app.euro.toplist.EuroTopViewModel;

import com.xwray.groupie.GroupieAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.velderio.ui.RefreshCallback;


public final class EuroTopListFragment extends BaseFragment<EuroTopViewModel, ViewBindingBaseTwo> {
   public static final int $stable = 0;
   public static final int DEFAULT_INT = 0;
   public PromotionId selectedPromotion;
   public boolean isLoaded;
   public final GroupieAdapter topListAdapter = new GroupieAdapter();

   // Shows the empty state and clears the list
   public static final void showNoData(EuroTopListFragment fragment) {
      ViewBindingBaseTwo binding = fragment.getBinding();
      if (binding != null) {
         LinearLayoutCompat noDataView = binding.contentLayout;
         Views.show(noDataView);
         fragment.topListAdapter.clear();
         binding.refreshLayout.finishRefresh();
      }
   }

   /**
    * The info and header views are always shown or hidden together, and nothing happens when the
    * binding is null.
    */
   public final void setInfoVisible(boolean visible) {
      ViewBindingBaseTwo binding = getBinding();
      if (binding != null) {
         ConstraintLayout infoView = binding.llInfo;
         Views.showIf(infoView, visible);
         ConstraintLayout headerView = binding.clTopListHeader;
         Views.showIf(headerView, visible);
      }
   }

   @Override
   public final Integer getAppBarTitle() {
      return R.string.euro_tournament_top_list;
   }

   @Override
   public final int getLayout() {
      return R.layout.fragment_euro_top_list;
   }

   @Override
   public final boolean isCloseButton() {
      return true;
   }

   @Override
   public final boolean isShowBottomNav() {
      return false;
   }

   @Override
   public final void setupObservers() {
      // Observers are registered only when a binding exists. Each is bound to the view lifecycle,
      // so it is removed when the view is destroyed.
      ViewBindingBaseTwo binding = getBinding();
      if (binding != null) {
         getViewModel()
            .euroTopList
            .observe(getViewLifecycleOwner(), new EuroTopListActionHandler(this));
         getViewModel()
            .euroTopLiveData
            .observe(getViewLifecycleOwner(), new EuroTopListObserver(binding, this));
         getViewModel()
            .selectedCurrency
            .observe(getViewLifecycleOwner(), promotion -> new EuroTopListObserver(binding, this).onPromotionChanged((Promotion) promotion));
      }
   }

   @Override
   public final void setupViews() {
      ViewBindingBaseTwo binding = getBinding();
      if (binding != null) {
         RecyclerView recyclerView = binding.rvTopList;
         recyclerView.setItemAnimator(null);
         Context context = recyclerView.getContext();
         recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
         recyclerView.setAdapter(this.topListAdapter);
         EuroTopViewModel viewModel = getViewModel();
         // The load starts on every setupViews call and runs in viewModelScope, so it continues
         // past the view and stops only when the view model is cleared.
         BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EuroTopListLoader(viewModel).load((kotlin.coroutines.Continuation) continuation));
         ViewBindingBaseTwo currentBinding = getBinding();
         if (currentBinding != null) {
            // Pull-to-refresh is forwarded to RefreshCallback, with the layout cast to
            // SmartRefreshLayout.
            currentBinding.refreshLayout.setOnRefreshListener(layout -> new RefreshCallback(this, 6).onRefresh((SmartRefreshLayout) layout));
            V9TextView termsText = currentBinding.tvTnC;
            // Clicks on the terms text go through the single-click helper, with 500 passed along,
            // and are handled by EuroTopListActionHandler.onPromotionClick.
            SingleClickKt.setOnSingleClickListener(termsText, 500, null, view -> { new EuroTopListActionHandler(this).onPromotionClick(view); return Unit.INSTANCE; });
         }
      }
   }
}
