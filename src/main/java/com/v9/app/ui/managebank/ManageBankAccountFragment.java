/*
 * Shows the bank account management screen as one RecyclerView whose adapter holds four fixed
 * sections: header, accounts, transactions and footer. setupViews attaches a linear layout and the
 * adapter, then rebuilds the section list. Observers on the refresh, banking info and state
 * streams each forward to a BankingHandler mode. isExpanded reads the per-key flags in stateMap.
 */
package com.v9.app.ui.managebank;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.BaseFragment;
import app.campaign2.ForwardingObserver;
import app.databinding2.RecyclerViewBinding2;
import kotlin.jvm.internal.Intrinsics;
import bankaccount.BankingHandler;
import bankaccount.BankingViewModel;
import bankaccount.ResponseToLiveDataKt;
import com.selvenia.v9.R;


import com.xwray.groupie.Section;
import com.xwray.groupie.GroupieAdapter;

import java.util.HashMap;

public final class ManageBankAccountFragment extends BaseFragment<BankingViewModel, RecyclerViewBinding2> {
	public static final int DEFAULT_INT = 0;

	public boolean hasLoaded;
	public final GroupieAdapter adapter = new GroupieAdapter();
	/**
	 * Maps int keys to Boolean expanded flags read by isExpanded; a missing key counts as
	 * expanded.
	 */
	public final HashMap stateMap = new HashMap();
	/**
	 * The sections are fields, so they and their contents outlive a recreated view and are simply
	 * re-added to the adapter.
	 */
	public final Section headerSection = new Section();
	public final Section accountsSection = new Section();
	public final Section transactionsSection = new Section();
	public final Section footerSection = new Section();

	@Override
	public final boolean isShowAppBar() {
		return true;
	}

	@Override
	public final Integer getAppBarTitle() {
		return R.string.text_manage_bank_account;
	}

	@Override
	public final int getLayout() {
		return R.layout.fragment_manage_bank_account;
	}

	@Override
	public final boolean isShowBottomNav() {
		return false;
	}

	@Override
	public final void onStart() {
		super.onStart();
		BankingViewModel viewModel = getViewModel();
		viewModel.getClass();
		// Runs on every start, not only the first, so each return to the screen repeats this call
		// with 300L.
		ResponseToLiveDataKt.responseToLiveData(viewModel, 300L);
	}

	@Override
	public final void setupObservers() {
		// Refresh, banking info and the state flow each forward to BankingHandler modes 0, 1 and
		// 2, tied to the view lifecycle.
		LiveData refresh = getViewModel().refresh;
		LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		BankingHandler bankingHandler = new BankingHandler(this, 0);
		refresh.observe(viewLifecycleOwner, new ForwardingObserver(6, bankingHandler));
		LiveData bankingInfo = getViewModel().bankingInfo;
		LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
		BankingHandler bankingHandler1 = new BankingHandler(this, 1);
		bankingInfo.observe(viewLifecycleOwner2, new ForwardingObserver(7, bankingHandler1));
		LiveData stateLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(getViewModel().stateFlow);
		LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
		BankingHandler bankingHandler3 = new BankingHandler(this, 2);
		stateLiveData.observe(viewLifecycleOwner3, new ForwardingObserver(8, bankingHandler3));
	}

	@Override
	public final void setupViews() {
		RecyclerViewBinding2 binding = getBinding();
		GroupieAdapter adapter = this.adapter;
		if (binding != null) {
			RecyclerView recyclerView = binding.recyclerView;
			Intrinsics.checkNotNullExpressionValue(recyclerView, "setupViews$lambda$1$lambda$0");
			Context context = recyclerView.getContext();
			Intrinsics.checkNotNullExpressionValue(context, "context");
			app.util.Views.useLinearLayout(recyclerView, context);
			recyclerView.setAdapter(adapter);
		}
		// Clearing before adding keeps a second setupViews call from duplicating the four
		// sections; this runs even when the binding is null.
		adapter.clear();
		adapter.addAll(kotlin.collections.CollectionsKt.listOf(new Section[] {
				this.headerSection, this.accountsSection, this.transactionsSection, this.footerSection
		}));
	}

	/**
	 * The int key is boxed to an Integer for the lookup, so flags stored under any other key type
	 * are never found; with an empty map isExpanded(2) is true, and after storing false under 2 it
	 * is false.
	 */
	public final boolean isExpanded(int i) {
		Boolean expanded = (Boolean) this.stateMap.get(i);
		return expanded == null ? true : expanded.booleanValue();
	}
}
