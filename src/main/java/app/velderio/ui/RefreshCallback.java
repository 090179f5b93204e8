/*
 * Runs the pull-to-refresh reload for one of fifteen fragment types, picked by the kind number
 * fixed at construction. onRefresh casts the stored fragment to the class that kind implies and
 * checks that the fragment and the refresh layout are non-null. It then either calls a reload
 * method on the fragment directly or launches a coroutine in the fragment's view model scope.
 * Several branches first set a flag on the fragment, such as refreshing or pendingReload, before
 * the load starts. The caller must pair kind and fragment correctly, since a mismatch shows up as
 * a ClassCastException on the first refresh.
 */
package app.velderio.ui;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.profile.LoadAllContinuation;
import app.profile.ProfileViewModel;
import app.mail.InboxFragment;
import app.mail.InboxViewModel;
import app.mail.NotificationFragment;
import app.mail.NotificationSync;
import app.mail.NotificationViewModel;
import kotlinx.coroutines.BuildersKt;
import com.n8.sbk.view.sportbook.BasketBallSportDetailsFragment;
import com.n8.sbk.view.sportbook.OtherSportsDetailsFragment;
import com.n8.sbk.view.sportbook.SoccerSportDetailsFragment;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.v9.app.domain.type.FilterMailMessageType;
import com.v9.app.ui.euro.details.EuroDetailsFragment;
import com.v9.app.ui.euro.toplist.EuroTopListFragment;
import com.v9.app.ui.fixtures.FixturesFragment;
import com.v9.app.ui.memberprofile.ProfileFragment;
import com.v9.app.ui.messages.MessagesMainFragment;
import com.v9.app.ui.promotion.PromotionFragment;
import com.v9.app.ui.jalroto.JalroToFragment;
import com.v9.app.ui.jalroto.UnSettledJalroToFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import analytics.AppHelper;
import app.databinding2.ProductTabListBinding;
import app.databinding2.TabPagerBinding;
import app.lobby2.BaseSportsViewModel;
import app.lobby2.ProductListFragment;
import app.product.item.ProductTypeGroupItem;
import kotlin.jvm.internal.Intrinsics;
import app.euro.details.EuroDetailsViewModel;
import app.promotion.detail.LoadPromotionPageFlowKt;
import app.promotion.detail.PromotionListViewModel;
import app.euro.toplist.EuroTopListLoader;
import app.euro.toplist.EuroTopViewModel;
import fixtures.FixturesViewModel;
import fixtures.UnitResponseLoader;
import statement.BaseStatementDetailFragment;

// Pull-to-refresh listener shared by several fragments; kind selects which fragment's refresh logic runs.
public final class RefreshCallback implements OnRefreshListener {
    /**
     * Branch selector for onRefresh; it cannot change after construction.
     */
    public final int kind;
    /**
     * Holds the fragment whose reload runs, for as long as this listener is kept.
     */
    public final Fragment fragment;

    /**
     * Nothing here ties kind to the fragment's class; a mismatch only appears when onRefresh
     * casts.
     */
    public RefreshCallback(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Kinds 0 to 13 each name a fragment class; any other value is handled as
        // UnSettledJalroToFragment.
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                BasketBallSportDetailsFragment basketBallSportDetailsFragment = (BasketBallSportDetailsFragment) fragment;
                int basketBallSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                // These checks throw if the fragment or the refresh layout is null, and every
                // branch repeats them before doing any work.
                Intrinsics.checkNotNullParameter(basketBallSportDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                // The basketball, other-sports, soccer and general details kinds (0, 1, 2 and 4)
                // each just request their selected event's info again.
                basketBallSportDetailsFragment.fetchSelectedEventInfo();
                break;
            case 1:
                OtherSportsDetailsFragment otherSportsDetailsFragment = (OtherSportsDetailsFragment) fragment;
                int otherSportId = OtherSportsDetailsFragment.DEFAULT_SPORT_ID;
                Intrinsics.checkNotNullParameter(otherSportsDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                otherSportsDetailsFragment.requestSelectedEventInfo();
                break;
            case 2:
                SoccerSportDetailsFragment soccerSportDetailsFragment = (SoccerSportDetailsFragment) fragment;
                Intrinsics.checkNotNullParameter(soccerSportDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                soccerSportDetailsFragment.requestEventInfo();
                break;
            case 3:
                SportBookLobbyFragment sportBookLobbyFragment = (SportBookLobbyFragment) fragment;
                int lobbyIndex = SportBookLobbyFragment.ZERO;
                Intrinsics.checkNotNullParameter(sportBookLobbyFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                AppHelper.getMainHandler();
                int displayCount = sportBookLobbyFragment.maxDisplayCount;
                // A maxDisplayCount of 1 reloads the whole lobby. Above 1, the count is lowered by
                // one and resetListToTop is called without a reload; 0 or less does nothing.
                // Example: a count of 3 becomes 2 and only the list position is reset.
                if (displayCount == 1) {
                    sportBookLobbyFragment.reloadLobby();
                } else if (displayCount > 1) {
                    int newCount = displayCount - 1;
                    sportBookLobbyFragment.maxDisplayCount = newCount;
                    sportBookLobbyFragment.resetListToTop();
                }
                break;
            case 4:
                GeneralSportDetailsFragment generalSportDetailsFragment = (GeneralSportDetailsFragment) fragment;
                int generalSportId = GeneralSportDetailsFragment.DEFAULT_SPORT_ID;
                Intrinsics.checkNotNullParameter(generalSportDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                generalSportDetailsFragment.fetchSelectedEventInfo();
                break;
            case 5:
                EuroDetailsFragment euroDetailsFragment = (EuroDetailsFragment) fragment;
                int euroDetailsState = EuroDetailsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(euroDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                // isReady is set before the two jobs start. The refresh loop and the live stream
                // job are both keyed by the match id from the fragment's navigation arguments.
                euroDetailsFragment.isReady = true;
                EuroDetailsViewModel.startRefreshLoop(euroDetailsFragment.getViewModel(), euroDetailsFragment.getArgs().getEuroMatchId());
                EuroDetailsViewModel.startLiveStreamJob(euroDetailsFragment.getViewModel(), euroDetailsFragment.getArgs().getEuroMatchId());
                break;
            case 6:
                EuroTopListFragment euroTopListFragment = (EuroTopListFragment) fragment;
                int euroTopListDefault = EuroTopListFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(euroTopListFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                EuroTopViewModel euroTopViewModel = euroTopListFragment.getViewModel();
                euroTopViewModel.getClass();
                // The load runs in viewModelScope, so it is cancelled when the view model is
                // cleared. EmptyCoroutineContext adds nothing to the scope's context, and
                // CoroutineStart.DEFAULT schedules the load right away.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(euroTopViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new EuroTopListLoader(euroTopViewModel).load((kotlin.coroutines.Continuation) continuation));
                break;
            case 7:
                FixturesFragment fixturesFragment = (FixturesFragment) fragment;
                int fixturesDefault = FixturesFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fixturesFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                // pendingReload is raised before the launch, and the loader is built with true as
                // its first argument.
                fixturesFragment.pendingReload = true;
                FixturesViewModel viewModel2 = fixturesFragment.getViewModel();
                viewModel2.getClass();
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UnitResponseLoader(true, viewModel2).load((kotlin.coroutines.Continuation) continuation));
                break;
            case 8:
                ProfileFragment profileFragment = (ProfileFragment) fragment;
                int profileDefault = ProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                ProfileViewModel viewModel3 = profileFragment.getViewModel();
                viewModel3.getClass();
                // Here the coroutine body is a LoadAllContinuation built around the view model,
                // not a lambda.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadAllContinuation(viewModel3));
                break;
            case 9:
                MessagesMainFragment messagesMainFragment = (MessagesMainFragment) fragment;
                int messagesTab = MessagesMainFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(messagesMainFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                TabPagerBinding tabPagerBinding = messagesMainFragment.getBinding();
                // The pager's current page alone decides what refreshes. Page 0 refreshes the
                // NotificationFragment returned by getMessagesFragment, and page 1 the
                // InboxFragment returned by getNotificationsFragment. Any other page, or a missing
                // binding, pager or child fragment, does nothing.
                if (tabPagerBinding != null) {
                    ViewPager2 viewPager2 = tabPagerBinding.pager;
                    if (viewPager2 != null) {
                        int currentItem = viewPager2.getCurrentItem();
                        if (currentItem == 0) {
                            NotificationFragment notificationFragment = messagesMainFragment.getMessagesFragment();
                            if (notificationFragment != null) {
                                // shouldRefresh is set and refresh() is called on the view model
                                // before a NotificationSync coroutine is launched in that same
                                // view model's scope.
                                notificationFragment.shouldRefresh = true;
                                notificationFragment.getViewModel().refresh();
                                NotificationViewModel viewModel4 = notificationFragment.getViewModel();
                                viewModel4.getClass();
                                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel4), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new NotificationSync(viewModel4).invoke((kotlin.coroutines.Continuation) continuation));
                            }
                        } else if (currentItem == 1) {
                            InboxFragment inboxFragment = messagesMainFragment.getNotificationsFragment();
                            if (inboxFragment != null) {
                                // hasPendingLoad is raised first, and the reload keeps the inbox's
                                // currently selected filter, passing it to loadMessages together
                                // with true, false and 2.
                                inboxFragment.hasPendingLoad = true;
                                FilterMailMessageType filterMailMessageType = inboxFragment.getFilterState().selectedFilter;
                                InboxViewModel.loadMessages(inboxFragment.getViewModel(), true, false, filterMailMessageType, 2);
                            }
                        }
                    }
                }
                break;
            case 10:
                ProductListFragment productListFragment = (ProductListFragment) fragment;
                Intrinsics.checkNotNullParameter(productListFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                // refreshing is set first. The layout manager's saved state is then stored in
                // recyclerState before the product status reload; it is null when the binding, the
                // RecyclerView or its layout manager is missing.
                productListFragment.refreshing = true;
                ProductTypeGroupItem productTypeGroupItem = productListFragment.sectionAdapter;
                // sectionAdapter's binding is cast to ProductTabListBinding, so a binding of
                // another type throws ClassCastException.
                ProductTabListBinding productTabListBinding = (ProductTabListBinding) productTypeGroupItem.binding;
                RecyclerView recyclerView;
                RecyclerView.LayoutManager layoutManager;
                Parcelable parcelable;
                if (productTabListBinding != null && (recyclerView = productTabListBinding.recyclerView) != null && (layoutManager = recyclerView.getLayoutManager()) != null) {
                    parcelable = layoutManager.onSaveInstanceState();
                } else {
                    parcelable = null;
                }
                productTypeGroupItem.recyclerState = parcelable;
                ((BaseSportsViewModel) productListFragment.getViewModel()).loadProductStatus(true, com.v9.app.domain.type.ProductGroupType.Sports);
                break;
            case 11:
                PromotionFragment promotionFragment = (PromotionFragment) fragment;
                int promotionDefault = PromotionFragment.defaultValue;
                Intrinsics.checkNotNullParameter(promotionFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                PromotionListViewModel viewModel6 = promotionFragment.getViewModel();
                viewModel6.getClass();
                // Unlike the other launches, this one calls the top-level loadPromotionPage with
                // the view model.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel6), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LoadPromotionPageFlowKt.loadPromotionPage(viewModel6, (kotlin.coroutines.Continuation) continuation));
                break;
            case 12:
                BaseStatementDetailFragment baseStatementDetailFragment = (BaseStatementDetailFragment) fragment;
                Intrinsics.checkNotNullParameter(baseStatementDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                // The refreshing flag is set before onRefresh, so it is already true while the
                // fragment's own refresh runs.
                baseStatementDetailFragment.refreshing = true;
                baseStatementDetailFragment.onRefresh();
                break;
            case 13:
                JalroToFragment jalroToFragment = (JalroToFragment) fragment;
                Intrinsics.checkNotNullParameter(jalroToFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                // JalroToFragment reloads with true, while the default branch for
                // UnSettledJalroToFragment reloads with false.
                jalroToFragment.getViewModel().reload(true);
                break;
            default:
                UnSettledJalroToFragment unSettledJalroToFragment = (UnSettledJalroToFragment) fragment;
                int unsettledType = UnSettledJalroToFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(unSettledJalroToFragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                unSettledJalroToFragment.getViewModel().reload(false);
                break;
        }
    }

}
