/*
 * Base screen that lists payment methods in a two-column grid, using a deposit flag from
 * isDeposit. Each resume restarts loading and launches the page load in the view model's scope.
 * setupObservers forwards four view model streams to list callbacks. setupViews builds the grid
 * and fills the adapter with the wallet, bank, card and regular sections, in that order. A tapped
 * method item launches that method's load.
 */
package app.banking;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ContentListBinding;
import app.campaign2.ForwardingObserver;
import app.ui.items.SpanSizeLookup;
import app.ui.input.SpacingItemDecoration;

import com.selvenia.v9.R;

import com.xwray.groupie.Section;
import com.xwray.groupie.GroupieAdapter;

import app.util.Views;

import app.banking.methods.PaymentMethodItem;


public abstract class PaymentMethodSelectionFragment<T extends BankingViewModel> extends BankingOptionFragment<T, ContentListBinding> {
   public static final int DEFAULT_VALUE;
   public final GroupieAdapter methodAdapter = new GroupieAdapter();
   public final Section regularSection = new Section();
   public final Section bankSection = new Section();
   public final Section cardSection = new Section();
   public final Section walletSection = new Section();
   /** The grid's section: its methods take one of the two spans (SpanSizeLookup kind 2). */
   public final Section methodSection = regularSection;
   /**
    * Same object as methodAdapter, so either name reaches the adapter the grid uses.
    */
   public final GroupieAdapter adapter = methodAdapter;

   static {
      DEFAULT_VALUE = 0;
   }


   @Override
   public final int getLayout() {
      return R.layout.fragment_payment_method_selection;
   }


   @Override
   public final boolean isShowAppBar() {
      return true;
   }


   @Override
   public final boolean isShowBottomNav() {
      return false;
   }

   @Override
   public final void onResume() {
      super.onResume();
      ((BankingViewModel)this.getViewModel()).startLoading(false);
      // The deposit flag is read before launching. loadPage runs in the view model's scope, so it
      // runs again on every resume and is cancelled only when the view model is cleared.
      BankingViewModel viewModel = (BankingViewModel)this.getViewModel();
      boolean deposit = this.isDeposit();
      viewModel.getClass();
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> BankingPageLoaderKt.loadPage(viewModel, deposit, continuation));
   }


   @Override
   public final void setupObservers() {
      super.setupObservers();
      // Each stream is observed with the view lifecycle owner, so the observers stop when the view
      // is destroyed and are added afresh for the next view. The callback case numbers 0, 3, 4 and
      // 5 pick what each callback does.
      LiveData liveData = ((BankingViewModel)this.getViewModel()).member;
      LifecycleOwner owner = this.getViewLifecycleOwner();
      PaymentMethodListCallback callback = new PaymentMethodListCallback(this, 0);
      liveData.observe(owner, new ForwardingObserver(22, callback));
      liveData = ((BankingViewModel)this.getViewModel()).resultLiveData;
      owner = this.getViewLifecycleOwner();
      callback = new PaymentMethodListCallback(this, 3);
      liveData.observe(owner, new ForwardingObserver(23, callback));
      liveData = ((BankingViewModel)this.getViewModel()).getState();
      owner = this.getViewLifecycleOwner();
      callback = new PaymentMethodListCallback(this, 4);
      liveData.observe(owner, new ForwardingObserver(24, callback));
      liveData = ((BankingViewModel)this.getViewModel()).announcement;
      owner = this.getViewLifecycleOwner();
      callback = new PaymentMethodListCallback(this, 5);
      liveData.observe(owner, new ForwardingObserver(25, callback));
   }


   @Override
   public final void setupViews() {
      ContentListBinding binding;
      binding = this.getBinding();
      GroupieAdapter adapter;
      adapter = this.methodAdapter;
      if (binding != null) {
         RecyclerView recyclerView = binding.recyclerView;
         Context context = recyclerView.getContext();
         // Two spans per row; SpanSizeLookup decides for each position whether the item fills one
         // span or both.
         GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
         SpanSizeLookup spanSizeLookup = new SpanSizeLookup(2, this);
         layoutManager.setSpanSizeLookup(spanSizeLookup);
         recyclerView.setLayoutManager(layoutManager);
         recyclerView.setAdapter(adapter);
         // With no item animator, list updates appear without change animations.
         recyclerView.setItemAnimator(null);
         // 10 dp is converted to pixels for the gap between grid items.
         int spacing = Views.dpToPx(10);
         SpacingItemDecoration decoration = new SpacingItemDecoration(spacing);
         recyclerView.addItemDecoration(decoration);
         // Click handling is set only when the binding exists, but sections below are added either
         // way.
         // A tapped method is loaded as the single-method list loads its one method (PaymentMethodsCollector):
         // the member's suspension and missing-data checks, then the method's form.
         adapter.setOnItemClickListener((item, clicked) -> {
            if (item instanceof PaymentMethodItem) {
               BankingViewModel viewModel = (BankingViewModel) this.getViewModel();
               kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> PaymentMethodLoaderKt.loadPaymentMethod(viewModel, ((PaymentMethodItem) item).paymentMethod, continuation));
            }
         });
      }

      // Clearing first means a repeated setupViews call does not add the four sections twice; the
      // order they are added in is the order they are shown.
      adapter.clear();
      adapter.add(walletSection);
      adapter.add(bankSection);
      adapter.add(cardSection);
      adapter.add(regularSection);
   }
}
