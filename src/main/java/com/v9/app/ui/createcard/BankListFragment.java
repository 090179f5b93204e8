/*
 * Searchable bank picker for one payment option. onStart loads banks for the paymentOptionId from
 * the navigation arguments. Observers of bankList and searchResults pass the data to
 * BankListCallback variants 0 and 1, which feed the adapter. Search text changes go to variant 2.
 * Tapping a row returns that bank to the opening screen as a fragment result and closes the list.
 */
package com.v9.app.ui.createcard;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.GroupieAdapter;

import app.lobby.events.FragmentArgumentsSupplier;

import app.banking3.FragmentObserver;

import app.common.base.BaseFragment;

import app.card.BankListCallback;
import app.card.BankListFragmentArgs;
import app.card.BankListLoadCoroutineKt;
import app.card.BankListViewModel;

import kotlinx.coroutines.BuildersKt;
import com.v9.app.common.view.V9SearchView;
import com.selvenia.v9.R;

import app.databinding2.SearchListBinding;


import app.util.Views;

import banking.ui.BankRowItem;

import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class BankListFragment extends BaseFragment<BankListViewModel, SearchListBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * One adapter per fragment instance. It is reattached to the RecyclerView each time the view
     * is set up.
     */
    public final GroupieAdapter bankAdapter = new GroupieAdapter();
    /**
     * Holds the navigation arguments, read lazily from the fragment arguments.
     */
    public final NavArgsLazy argsHolder = new NavArgsLazy(Reflection.getOrCreateKotlinClass(BankListFragmentArgs.class), new FragmentArgumentsSupplier(this, 4));

    @Override // app.common.base.BaseFragment
    public int getLayout() {
        return R.layout.dialog_bank_list;
    }

    @Override // app.common.base.BaseFragment
    public boolean isShowBottomNav() {
        return false;
    }

    @Override // app.common.base.BaseFragment
    public boolean isCloseButton() {
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        BankListViewModel bankListViewModel = getViewModel();
        int paymentOptionId = ((BankListFragmentArgs) this.argsHolder.getValue()).getPaymentOptionId();
        // Runs on every onStart, so coming back to the screen reloads the list. It uses the view
        // model scope, so the load survives view recreation.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(bankListViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> BankListLoadCoroutineKt.BankListLoadCoroutine(bankListViewModel, paymentOptionId, continuation));
    }

    @Override // app.common.base.BaseFragment
    public void setupViews() {
        SearchListBinding binding = getBinding();
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            // Nested scrolling and item change animations are turned off, so replaced lists appear
            // at once.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setItemAnimator(null);
            GroupieAdapter participateGameAdapter = this.bankAdapter;
            recyclerView.setAdapter(participateGameAdapter);
            Context context = recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Adds 12 dp of spacing between rows, converted to pixels for the current display.
            Views.addSpacing(recyclerView, context, Views.dpToPx(12));
            // The chosen bank goes back to the screen that opened the list, keyed by this class's name
            // (FragmentResultListener reads it there), and the list closes.
            participateGameAdapter.setOnItemClickListener((item, clicked) -> {
                // The key is the fully qualified class name and is used both as the result key and
                // as the bundle key. The receiving screen must listen under the same key.
                String key = getClass().getName();
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putParcelable(key, ((BankRowItem) item).bank);
                // The result is set on the parent fragment manager, so a listener registered there
                // receives it before the pop below.
                getParentFragmentManager().setFragmentResult(key, bundle);
                popToBackStack();
            });
            String string = getString(R.string.banking_search_bank);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.banking_search_bank)");
            V9SearchView v9SearchView = binding.searchView;
            v9SearchView.setHint(string);
            // Each search text change goes to BankListCallback variant 2.
            v9SearchView.setOnSearchValueChanged(new BankListCallback(this, 2));
        }
    }

    @Override // app.common.base.BaseFragment
    public void setupObservers() {
        LiveData liveData = getViewModel().bankList;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        BankListCallback bankListCallback = new BankListCallback(this, 0);
        // Both observers use the view lifecycle owner, so updates stop once the view is gone.
        liveData.observe(viewLifecycleOwner, new FragmentObserver(5, bankListCallback));
        LiveData liveData2 = getViewModel().searchResults;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        BankListCallback bankListCallback2 = new BankListCallback(this, 1);
        liveData2.observe(viewLifecycleOwner2, new FragmentObserver(6, bankListCallback2));
    }
}
