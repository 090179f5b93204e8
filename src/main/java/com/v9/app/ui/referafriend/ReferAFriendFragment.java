/*
 * Shows the refer-a-friend screen as a list of up to four groups: an invite item, a rewards item,
 * a share item and a footer section. setupViews sets up the list, starts two view-model coroutines
 * that fetch and load data, and opens a tutorial bottom sheet when the tutorial use case asks for
 * it. Four view-model LiveData sources feed handlers bound to this fragment. The rewards item is
 * shared state: the right app-bar button reads its rewards response to open a QR dialog.
 */
package com.v9.app.ui.referafriend;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.Group;
import com.xwray.groupie.Section;
import com.xwray.groupie.GroupieAdapter;

import tutorial.TutorialArgs;

import app.common.base.BaseFragment;

import com.v9.app.data.services.model.response.referafriend.ReferAFriendRewardsResponse;
import com.v9.app.domain.type.TutorialPageType;
import com.v9.app.ui.tutorial.TutorialFragment;
import com.selvenia.v9.R;

import app.databinding2.RecyclerBinding3;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import app.lobby2.FragmentObserver;

import app.betting.ServiceProvider;

import app.referafriend.ReferAFriendCallback;
import app.referafriend.ReferAFriendFetchCoroutineKt;
import app.referafriend.ReferAFriendItemsFactory;
import app.referafriend.ReferAFriendLoadCoroutineKt;
import app.referafriend.ReferAFriendQrDialog;
import app.referafriend.ReferAFriendViewModel;

import app.profile2.ReferAFriendPreLoginItem;
import app.profile2.ReferAFriendItem;

import app.referafriend2.ReferAFriendFilterItem;

public final class ReferAFriendFragment
        extends BaseFragment<
        ReferAFriendViewModel,
        RecyclerBinding3
> {
    /** The static its callers read before using the screen (R8's class-initialisation marker). */
    public static final int defaultValue = 0;

    public final GroupieAdapter adapter =
            new GroupieAdapter();

    /**
     * Invite and share items both come from ReferAFriendItemsFactory, told apart by its second
     * argument; each is built once, on its first getValue.
     */
    public final Lazy inviteSection =
            LazyKt.lazy(new ReferAFriendItemsFactory(this, 1));

    public final Lazy shareSection =
            LazyKt.lazy(new ReferAFriendItemsFactory(this, 0));

    /**
     * Because this lazy keeps one instance, getRewardsSection gives onRightButtonClicked the same
     * item that sits in the list.
     */
    public final Lazy rewardsSection =
            LazyKt.lazy(ServiceProvider.EIGHTEEN);

    public final Section footerItem = new Section();

    @Override
    public void setupViews() {
        RecyclerBinding3 binding = getBinding();

        if (binding != null) {
            RecyclerView rv = binding.recyclerView;

            Context context = rv.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");

            app.util.Views.useLinearLayout(rv, context);
            // With no item animator, groups change in place without animation when updates arrive.
            rv.setItemAnimator(null);
            rv.setAdapter(adapter);
        }

        // update diffs against the current content; listOfNotNull drops any null group, so the
        // list can hold fewer than four. This runs even when the binding is null.
        adapter.update(
                kotlin.collections.CollectionsKt.listOfNotNull(new Group[]{
                        (ReferAFriendPreLoginItem) inviteSection.getValue(),
                        getRewardsSection(),
                        getShareSection(),
                        footerItem
                })
        );

        ReferAFriendViewModel viewModel = getViewModel();
        // Both coroutines run in the view model's scope, so they end when the view model is
        // cleared, not when the view goes; they start together and neither waits for the other.
        // Each setupViews call launches a new pair.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ReferAFriendFetchCoroutineKt.fetch(viewModel, continuation));
        ReferAFriendViewModel viewModel1 = getViewModel();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel1), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ReferAFriendLoadCoroutineKt.load(viewModel1, true, continuation));

        TutorialPageType pageType = TutorialPageType.RAF;

        // The tutorial opens only when the use case allows it for the RAF page; the page type
        // reaches the tutorial through its args bundle under the key pageType.
        if (getViewModel().tutorialUseCase.shouldShowTutorial(pageType)) {
            TutorialFragment tutorial = new TutorialFragment();
            FragmentActivity activity = requireActivity();

            HashMap map = new HashMap();
            map.put("pageType", pageType);

            app.util.BottomSheets.showAsBottomSheet(tutorial, activity, false, new TutorialArgs(map).toBundle());
        }
    }

    @Override
    public void setupObservers() {
        getViewModel().records.observe(
                getViewLifecycleOwner(),
                new FragmentObserver(14, new ReferAFriendCallback(this, 2))
        );
        getViewModel().reward.observe(
                getViewLifecycleOwner(),
                new FragmentObserver(15, new ReferAFriendCallback(this, 3))
        );
        getViewModel().filteredRecords.observe(
                getViewLifecycleOwner(),
                new FragmentObserver(16, new ReferAFriendCallback(this, 4))
        );
        getViewModel().banner.observe(
                getViewLifecycleOwner(),
                new FragmentObserver(17, new ReferAFriendCallback(this, 6))
        );
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRightButtonClicked() {
        // The QR dialog needs a rewards response: until the rewards item holds one, a tap does
        // nothing.
        ReferAFriendItem rewardItem = getRewardsSection();

        if (rewardItem != null) {
            ReferAFriendRewardsResponse response = rewardItem.rewardsResponse;

            if (response != null) {
                ReferAFriendQrDialog dialog = new ReferAFriendQrDialog();
                dialog.referAFriendRewardsResponse = response;

                // Showing through the child fragment manager ties the dialog to this fragment
                // rather than to the activity.
                dialog.show(getChildFragmentManager(), null);
            }
        }
    }

    @Override
    public Integer getAppBarTitle() {
        return R.string.refer_a_friend;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_refer_a_friend;
    }

    @Override
    public boolean isShowBottomNav() {
        return false;
    }

    /**
     * Turns on the right app-bar button, paired with the QR icon from getIconRightRes and the
     * dialog logic in onRightButtonClicked.
     */
    @Override
    public boolean isShowRightButton() {
        return true;
    }

    @Override
    public Integer getIconRightRes() {
        return R.drawable.ic_qr_scan;
    }

    public ReferAFriendFilterItem getShareSection() {
        return (ReferAFriendFilterItem) shareSection.getValue();
    }

    public ReferAFriendItem getRewardsSection() {
        return (ReferAFriendItem) rewardsSection.getValue();
    }
}
