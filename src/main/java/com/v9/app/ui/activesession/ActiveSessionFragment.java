/*
 * Shows the active session list on a screen without bottom navigation. setupViews starts the
 * session fetch in the view model's coroutine scope and attaches a GroupieAdapter whose only group
 * is the items Section. setupObservers then forwards the view model's activeMembers and
 * resultKickOut LiveData to ActiveSessionCallback instances built around this fragment. Because
 * the adapter and section are fields kept for the fragment's life, any rows added to items appear
 * in the list without rebuilding the adapter.
 */
package com.v9.app.ui.activesession;

import app.activesession.ActiveSessionCallback;
import app.activesession.FetchSessionsContinuation;
import app.activesession.SessionViewModel;
import app.campaign2.ForwardingObserver;
import app.common.base.BaseFragment;
import app.databinding2.ActiveSessionBaseBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Views;
import com.selvenia.v9.R;


import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Section;

public final class ActiveSessionFragment extends BaseFragment<SessionViewModel, ActiveSessionBaseBinding> {

    public final GroupieAdapter adapter = new GroupieAdapter();
    /**
     * Registered as the adapter's only group in setupViews, so rows added to this section show in
     * the list without touching the adapter itself.
     */
    public final Section items = new Section();

    @Override
    public int getLayout() {
        return R.layout.fragment_active_sessions;
    }

    @Override
    public void setupViews() {
        SessionViewModel viewModel = getViewModel();
        // Launch the view model's work in its coroutine scope
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchSessionsContinuation(viewModel));

        ActiveSessionBaseBinding binding = getBinding();
        GroupieAdapter animatable2Compat = this.adapter;
        // If the binding or its recyclerView is null, the list is never attached to the adapter,
        // yet the section is still registered below.
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                Context context = recyclerView.getContext();
                // Throws NullPointerException at once if the view returns a null context.
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Views.useLinearLayout(recyclerView, context);
                recyclerView.setAdapter(animatable2Compat);
            }
        }
        // Replaces the adapter's groups with a list holding only items.
        animatable2Compat.update(CollectionsKt.listOf(this.items));
    }

    @Override
    public void setupObservers() {
        ActiveSessionBaseBinding binding = getBinding();
        LiveData activeMembers = getViewModel().activeMembers;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // This callback, built with tag 2, is the one wired to activeMembers; the one built with
        // tag 4 below receives resultKickOut.
        ActiveSessionCallback kickOutCallback = new ActiveSessionCallback(this, 2);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed and
        // delivers the latest value again when a new view starts observing.
        activeMembers.observe(viewLifecycleOwner, new ForwardingObserver(10, kickOutCallback));
        LiveData kickOutResult = getViewModel().resultKickOut;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        ActiveSessionCallback activeMembersCallback = new ActiveSessionCallback(this, 4);
        // Registered after the activeMembers observer on the same view lifecycle owner, so both
        // observers stop together when the view is destroyed.
        kickOutResult.observe(viewLifecycleOwner2, new ForwardingObserver(11, activeMembersCallback));
    }

    @Override
    public boolean isShowBottomNav() {
        return false;
    }

    @Override
    public Integer getAppBarTitle() {
        return R.string.setting_active_session;
    }
}
