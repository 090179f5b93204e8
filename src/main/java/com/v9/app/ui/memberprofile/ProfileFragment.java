/*
 * Drives the member profile list: a RecyclerView backed by a GroupieAdapter, a pull-to-refresh
 * layout, a tutorial bottom sheet and a biometric opt-in result. The constructor builds the list
 * item objects, each holding callbacks bound to this fragment. setupObservers subscribes many
 * view-model LiveData and Flow sources to handlers. Member data follows a separate cycle:
 * observeRefresh subscribes memberLiveData, onPause removes those observers, and onResume
 * re-subscribes on every resume except the first after setupObservers, which resumedOnce tracks.
 * onValue receives a boolean outcome and either enables biometrics and shows a success alert, or
 * disables them.
 */
package com.v9.app.ui.memberprofile;

import app.popup.PopupActionAdapter;
import app.popup.ValueCallback;
import app.common.base.BaseFragment;
import app.databinding2.RefreshListBinding;
import app.velderio.ui.KoinLazyResolver;
import app.velderio.ui.RefreshCallback;
import kotlin.Lazy;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.xwray.groupie.Section;
import com.xwray.groupie.GroupieAdapter;
import app.profile2.LeaveMessageItem;
import tutorial.TutorialArgs;
import app.campaign2.ForwardingObserver;
import app.profile.BiometricPromptRunnable;
import app.profile.ChangeObserver;
import app.profile.EnableBiometricAction;
import app.profile.ProfileBiometricCallback;
import app.profile.ProfileFragmentAction;
import app.profile.ProfileFragmentHandler;
import app.profile.ProfileViewModel;
import app.profile.ToggleSessionCoroutine;
import app.profile.WithdrawalSummaryCallback;
import app.profile2.BalanceItem;
import app.profile2.FooterItem;
import app.profile2.InboxMessageItem;
import promotion.ProfilePromotionPager;
import app.profile2.StatementItem;
import app.profile2.VersionItem;
import app.ui.listeners2.ParticipatingGamesToolbarClickListener;
import app.tutorial.IsShowTutorialUseCase;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BottomSheets;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.v9.app.domain.type.BiometricType;
import com.v9.app.domain.type.TutorialPageType;
import com.v9.app.ui.tutorial.TutorialFragment;
import com.selvenia.v9.R;

import java.util.HashMap;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.util.Views;
import app.util.Alerts;
import androidx.lifecycle.Transformations;

public final class ProfileFragment extends BaseFragment<ProfileViewModel, RefreshListBinding> implements ValueCallback {
    /** The static its callers read before using the screen (R8's class-initialisation marker). */
    public static final int defaultIndex = 0;
    public boolean pendingRefresh;
    /**
     * Goes false in setupObservers and true in onResume. Sequence: setupObservers subscribes, the
     * first onResume skips, onPause unsubscribes, and the next onResume subscribes again, so
     * memberLiveData never has two observers from this fragment.
     */
    public boolean resumedOnce;
    /**
     * Created on first access; the SYNCHRONIZED mode makes concurrent first reads share a single
     * initialisation.
     */
    public final Lazy lazyState = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinLazyResolver(this, 8));
    /**
     * Attached to the RecyclerView only when it has no layout manager yet, so one adapter instance
     * serves the fragment across views.
     */
    public final GroupieAdapter adapter = new GroupieAdapter();
    public final Section diffHelper = new Section();
    public final int spanCount;
    public final LeaveMessageItem sectionCallbacks;
    public final BalanceItem dialogHolder;
    public final VersionItem itemCallbacks;
    public final Lazy tutorialHolder;
    public final Lazy biometricHolder;
    public final InboxMessageItem launcherHolder;
    public final StatementItem statementHolder;
    public final ProfilePromotionPager menuHolder;

    /**
     * The item objects are final and built once per fragment instance, so they survive recreation
     * of the fragment's view; every callback wrapper they receive holds this fragment.
     */
    public ProfileFragment() {
        spanCount = 5;
        sectionCallbacks = new LeaveMessageItem(new ProfileFragmentAction(this, 3), new ProfileFragmentHandler(this, 3));
        dialogHolder = new BalanceItem();
        itemCallbacks = new VersionItem();
        // Both holders are created lazily, on first access, rather than during construction.
        tutorialHolder = LazyKt.lazy(new ProfileFragmentAction(this, 9));
        biometricHolder = LazyKt.lazy(new ProfileFragmentAction(this, 10));
        launcherHolder = new InboxMessageItem(new ProfileFragmentAction(this, 2));
        statementHolder = new StatementItem(new ProfileFragmentHandler(this, 5), new ProfileFragmentAction(this, 5), new ProfileFragmentAction(this, 6), new ProfileFragmentAction(this, 7));
        menuHolder = new ProfilePromotionPager(new ProfileFragmentHandler(this, 4), new ProfileFragmentAction(this, 4));
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_profile;
    }

    @Override
    public final boolean isShowAppBar() {
        return true;
    }

    @Override
    public final String getAppBarTitleStr() {
        return getResources().getString(R.string.member_profile);
    }

    @Override
    public final boolean isHomeLevelPage() {
        return true;
    }

    @Override
    public final boolean isShowSettingButton() {
        return true;
    }

    @Override
    public final void setupViews() {
        RefreshListBinding binding = getBinding();
        if (binding != null) {
            binding.getRoot().setOnClickListener(new ParticipatingGamesToolbarClickListener(2, this));
            // post queues the runnable on the root view's message queue, so it runs after
            // setupViews has returned rather than during it.
            binding.getRoot().post(new BiometricPromptRunnable(this, 0));
            RecyclerView recyclerView = binding.recyclerView;
            // The null check keeps the layout manager, adapter and item animator from being
            // reassigned when setupViews runs again on a RecyclerView that already has them; a
            // null item animator turns off item change animations.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(this.adapter);
                recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
            }
            // Keep the last list item clear of the bottom popup
            int i = Views.dpToPx(20);
            // Bottom padding is getPopupBottomMargin() plus Views.dpToPx(20); for example, results
            // of 56 and 40 give 96 pixels of padding.
            recyclerView.setPadding(0, 0, 0, getPopupBottomMargin() + i);
            binding.refreshLayout.setOnRefreshListener(new RefreshCallback(this, 8));
            IsShowTutorialUseCase isShowTutorialUseCase = getViewModel().isShowTutorialUseCase;
            TutorialPageType type = TutorialPageType.Profile;
            // The sheet is shown only when the use case allows it for TutorialPageType.Profile,
            // and its arguments carry that type under the "pageType" key.
            if (isShowTutorialUseCase.shouldShowTutorial(type)) {
                TutorialFragment tutorialFragment = new TutorialFragment();
                FragmentActivity requireActivity = requireActivity();
                HashMap map = new HashMap();
                map.put("pageType", type);
                BottomSheets.showAsBottomSheet(tutorialFragment, requireActivity, false, new TutorialArgs(map).toBundle());
            }
        }
    }

    /**
     * Builds a new FooterItem on each call. detectLanguage() is called twice, once for the
     * language object and once for its localeTag, and the logged-in flag is read at that moment.
     */
    public final FooterItem createItemCallbacks() {
        return new FooterItem(new ProfileFragmentHandler(this, 0), new ProfileFragmentHandler(this, 1), new PopupActionAdapter(this, 3), new ProfileFragmentAction(this, 1), getViewModel().getGetLanguageUseCase().detectLanguage(), getViewModel().getGetLanguageListUseCase().getSupportedLanguages(), getViewModel().getGetLanguageUseCase().detectLanguage().localeTag, getViewModel().isMemberLoggedInUseCase.isLoggedIn());
    }

    @Override
    public final void setupObservers() {
        // Resetting before observeRefresh means the following onResume does not add a second
        // memberLiveData observer.
        this.resumedOnce = false;
        observeRefresh();
        androidx.lifecycle.FlowLiveDataConversions.asLiveData(getViewModel().logoutEvents).observe(getViewLifecycleOwner(), new ForwardingObserver(17, new ProfileFragmentHandler(this, 17)));
        getViewModel().promotionCategories.observe(getViewLifecycleOwner(), new ForwardingObserver(23, new ProfileFragmentHandler(this, 18)));
        getViewModel().logoutResult.observe(getViewLifecycleOwner(), new ForwardingObserver(24, new ProfileFragmentHandler(this, 20)));
        getViewModel().referAFriendRewardResult.observe(getViewLifecycleOwner(), new ForwardingObserver(25, new ProfileFragmentHandler(this, 22)));
        getViewModel().profilePromotionBadge.observe(getViewLifecycleOwner(), new ForwardingObserver(26, new ProfileFragmentHandler(this, 26)));
        getViewModel().withdrawalBalance.observe(getViewLifecycleOwner(), new ForwardingObserver(27, new ProfileFragmentHandler(this, 27)));
        getViewModel().accountSummary.observe(getViewLifecycleOwner(), new ForwardingObserver(28, new WithdrawalSummaryCallback(this)));
        getViewModel().betSummary.observe(getViewLifecycleOwner(), new ForwardingObserver(29, new ProfileFragmentHandler(this, 28)));
        // imCashoutCount and unreadMessageCountView use ChangeObserver, while every other source
        // here is wrapped in ForwardingObserver.
        getViewModel().imCashoutCount.observe(getViewLifecycleOwner(), new ChangeObserver(0, new ProfileBiometricCallback(this, 1)));
        getViewModel().unreadMessageCountView.observe(getViewLifecycleOwner(), new ChangeObserver(1, new ProfileFragmentHandler(this, 9)));
        // state is converted to LiveData twice, here and below, giving two independent
        // subscriptions, each with its own handler.
        androidx.lifecycle.FlowLiveDataConversions.asLiveData(getViewModel().state).observe(getViewLifecycleOwner(), new ForwardingObserver(18, new ProfileFragmentHandler(this, 10)));
        androidx.lifecycle.FlowLiveDataConversions.asLiveData(getViewModel().navigationFlow).observe(getViewLifecycleOwner(), new ForwardingObserver(19, new ProfileFragmentHandler(this, 12)));
        androidx.lifecycle.FlowLiveDataConversions.asLiveData(getViewModel().resultFlow).observe(getViewLifecycleOwner(), new ForwardingObserver(20, new ProfileFragmentHandler(this, 13)));
        androidx.lifecycle.FlowLiveDataConversions.asLiveData(getViewModel().state).observe(getViewLifecycleOwner(), new ForwardingObserver(21, new ProfileFragmentHandler(this, 14)));
        androidx.lifecycle.FlowLiveDataConversions.asLiveData(getViewModel().cashoutFlow).observe(getViewLifecycleOwner(), new ForwardingObserver(22, new ProfileFragmentHandler(this, 16)));
    }

    public final void observeRefresh() {
        // Kept separate because onResume calls it again after onPause has removed the observers.
        getViewModel().memberLiveData.observe(getViewLifecycleOwner(), new ForwardingObserver(16, new ProfileFragmentHandler(this, 2)));
    }

    /**
     * Launches two separate coroutines in the view model scope; they are not ordered against each
     * other and keep running after the fragment's view is gone, until that scope is cancelled.
     */
    public final void setBiometricEnabled(boolean z) {
        ProfileViewModel viewModel = getViewModel();
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleSessionCoroutine(viewModel, z, null));
        ProfileViewModel viewModel1 = getViewModel();
        BiometricType type = BiometricType.ENABLE_BIOMETRIC;
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnableBiometricAction(type, viewModel1, z, null));
    }

    public static final ProfileViewModel access$getViewModel(ProfileFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public final void onValue(boolean z, Integer num) {
        if (z) {
            setBiometricEnabled(true);
            String string = getResources().getString(R.string.alert_auth_succ_msg);
            String string2 = getResources().getString(R.string.alert_authentication_suces);
            Alerts.showAlertDialog(this, string, string2, null, null, null, null, true);
            return;
        }
        setBiometricEnabled(false);
    }

    @Override
    public final void onPause() {
        // Member updates arriving while paused are not delivered; when onResume re-observes,
        // LiveData hands the new observer its latest value, if one has been set.
        getViewModel().memberLiveData.removeObservers(getViewLifecycleOwner());
        super.onPause();
    }

    @Override
    public final void onResume() {
        // The first resume follows setupObservers, which already observes the member data
        if (this.resumedOnce) {
            // Skipped on the first resume, because setupObservers has already subscribed at that
            // point.
            observeRefresh();
        }
        this.resumedOnce = true;
        super.onResume();
    }
}
