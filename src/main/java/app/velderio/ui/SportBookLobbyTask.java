/*
 * Performs one lobby operation on a SportBookLobbyFragment, picked by the action code given at
 * construction. Several codes share work: 0, 9 and 17 hide the loading state, with 0 also clearing
 * isMotionBusy; 11, 13, 14, 15 and 19 load favourites; 7, 8 and 12 submit the current bet. Any
 * code outside 0 to 21 requests the event list. Code 1 switches the pager page and posts code 5 to
 * refresh its adapter. Code 21 builds the lobby view and can be re-run, because it removes
 * dividers, LiveData observers and banner scroll listeners before adding its own.
 */
package app.velderio.ui;

import android.os.Looper;
import android.os.Handler;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.betting.BbSessionController;
import kotlin.collections.CollectionsKt;
import app.common.CommonUtils;
import app.databinding.MainPageBinding;
import app.koin.LiveDataObserver;
import app.util.BadgeView;
import app.util.UiHelper;

import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.utils.SegmentController;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SportBookLobbyTask implements Runnable {
   /**
    * Fixed for the instance; each operation needs its own task, as code 1 does when it posts code
    * 5.
    */
   public final int action;
   public final SportBookLobbyFragment fragment;

   public SportBookLobbyTask(SportBookLobbyFragment fragment, int action) {
      super();
      this.action = action;
      this.fragment = fragment;
   }

   public final void run() {
      switch(this.action) {
      case 0:
         SportBookLobbyFragment lobby = this.fragment;
         lobby.isMotionBusy = false;
         lobby.hideLoadingState();
         break;
      case 1:
         MainPageBinding binding = this.fragment.binding;
         if (binding != null) {
            ViewPager2 pager = binding.pager;
            if (pager != null) {
               // smoothScroll false jumps straight to currentPageIndex without animation.
               pager.setCurrentItem(this.fragment.currentPageIndex, false);
            }
         }

         // Posted as a separate message 1 ms later on the main looper, so the adapter refresh runs
         // after the current message has finished the page switch.
         new Handler(Looper.getMainLooper()).postDelayed(new SportBookLobbyTask(this.fragment, 5), 1L);
         break;
      case 2:
         lobby = this.fragment;
         lobby.setSlipVisible(false);
         break;
      case 3:
         this.fragment.applyFilter();
         break;
      case 4:
         lobby = this.fragment;
         lobby.isJalveDorShowing = true;
         break;
      case 5:
         binding = this.fragment.binding;
         if (binding != null) {
            ViewPager2 pager = binding.pager;
            if (pager != null) {
               RecyclerView.Adapter adapter = pager.getAdapter();
               if (adapter != null) {
                  // Rebinds every page of the pager.
                  adapter.notifyDataSetChanged();
               }
            }
         }
         break;
      case 6:
         lobby = this.fragment;
         // Skips the refresh while the parlay dialog is not attached or a bet is being placed.
         if (lobby.jalveDorDialog2.isAdded() && !lobby.betInProgress) {
            lobby.refreshParleyBetInfo();
         }
         break;
      case 7:
         lobby = this.fragment;
         // Actions 7, 8 and 12 submit only while the bet slip is shown; 7 and 8 demand a
         // non-null parlay, 12 passes it through unchecked.
         if (lobby.isJalveDorShowing) {
            EventParlay parlay = lobby.currentParlay;
            Intrinsics.checkNotNull(parlay);
            WagerSelectionInfo wager = lobby.requestWagerSelection;
            // Submitting before requestWagerSelection is set throws
            // UninitializedPropertyAccessException, in codes 7, 8 and 12 alike.
            if (wager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
               throw null;
            }

            lobby.submitBetInfo(parlay, wager);
         }
         break;
      case 8:
         lobby = this.fragment;
         if (lobby.isJalveDorShowing) {
            EventParlay parlay = lobby.currentParlay;
            Intrinsics.checkNotNull(parlay);
            WagerSelectionInfo wager = lobby.requestWagerSelection;
            if (wager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
               throw null;
            }

            lobby.submitBetInfo(parlay, wager);
         }
         break;
      case 9:
         lobby = this.fragment;
         lobby.hideLoadingState();
         break;
      case 10:
         lobby = this.fragment;
         lobby.loadOutrightEvents();
         break;
      case 11:
      case 13:
      case 14:
      case 15:
      case 19:
         this.fragment.loadFavouriteEvents();
         break;
      case 12:
         lobby = this.fragment;
         if (lobby.isJalveDorShowing) {
            EventParlay parlay = lobby.currentParlay;
            WagerSelectionInfo wager = lobby.requestWagerSelection;
            if (wager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
               throw null;
            }

            lobby.submitBetInfo(parlay, wager);
         }
         break;
      case 16:
         lobby = this.fragment;
         lobby.requestPendingWagerStatus();
         break;
      case 17:
         lobby = this.fragment;
         lobby.hideLoadingState();
         break;
      case 18:
         lobby = this.fragment;
         // Starts polling first, then loads leagues and league events; code 20 starts the polling
         // alone.
         lobby.startSportCountPolling();
         lobby.requestOnSaleLeagues();
         lobby.loadLeagueEvents();
         break;
      case 20:
         Intrinsics.checkNotNullParameter(this.fragment, "this$0");
         lobby = this.fragment;
         lobby.startSportCountPolling();
         break;
      case 21:
         lobby = this.fragment;
         // The whole setup needs the fragment attached, because requireContext and
         // getViewLifecycleOwner throw otherwise.
         if (lobby.isAdded()) {
            // initViews runs once per fragment instance; everything after it runs on each pass.
            if (!lobby.initialized) {
               lobby.initialized = true;
               lobby.initViews();
            }

            // A fresh controller replaces any earlier one on every pass.
            lobby.bbPresenter = new BbSessionController(lobby.getSportBookRepository(), lobby.getParlayPreferences());
            lobby.isRefreshing = false;
            binding = lobby.binding;
            if (binding != null) {
               RecyclerView tabList = binding.tabList;
               if (tabList != null) {
                  // Walks backward so a removal does not shift the indices still to visit: with
                  // dividers at 0 and 1, i=1 removes the second and i=0 the first, whereas a
                  // forward walk would skip one. Exactly one horizontal divider is then added.
                  for (int i = tabList.getItemDecorationCount() - 1; i >= 0; i--) {
                     if (tabList.getItemDecorationAt(i) instanceof DividerItemDecoration) {
                        tabList.removeItemDecorationAt(i);
                     }
                  }
                  tabList.addItemDecoration(new DividerItemDecoration(lobby.requireContext(), DividerItemDecoration.HORIZONTAL));
               }
            }

            Context context = lobby.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // A new badge is made on each pass and attached to the error layout.
            BadgeView badge = new BadgeView(context);
            binding = lobby.binding;
            ConstraintLayout errorLayout;
            if (binding != null) {
               errorLayout = binding.errorLayout;
            } else {
               errorLayout = null;
            }

            // Throws NullPointerException when the binding or its error layout is null.
            Intrinsics.checkNotNull(errorLayout);
            badge.attachTo(errorLayout);
            lobby.badgeView = badge;
            lobby.searchKeyword = UiHelper.instance.getCurrencySymbol();
            binding = lobby.binding;
            if (binding != null) {
               SegmentController segmentController = binding.filterSegment;
               if (segmentController != null) {
                  segmentController.setListener(lobby);
               }
            }

            binding = lobby.binding;
            if (binding != null) {
               View segmentView = binding.filterSegment;
               if (segmentView != null) {
                  // Each bringToFront raises a view above its siblings, so views raised later end
                  // on top: segment, pager, lottie view, page indicator, error layout, and finally
                  // the badge.
                  segmentView.bringToFront();
               }
            }

            binding = lobby.binding;
            if (binding != null) {
               View pagerView = binding.pager;
               if (pagerView != null) {
                  pagerView.bringToFront();
               }
            }

            binding = lobby.binding;
            if (binding != null) {
               View lottieView = binding.lottieView;
               if (lottieView != null) {
                  lottieView.bringToFront();
               }
            }

            binding = lobby.binding;
            if (binding != null) {
               View pageIndicator = binding.pageIndicator;
               if (pageIndicator != null) {
                  pageIndicator.bringToFront();
               }
            }

            binding = lobby.binding;
            if (binding != null) {
               View errorView = binding.errorLayout;
               if (errorView != null) {
                  errorView.bringToFront();
               }
            }

            BadgeView badgeView = lobby.badgeView;
            if (badgeView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("badgeView");
               throw null;
            }

            CommonUtils.setupBadge(badgeView);
            View badgeRoot = lobby.badgeView;
            if (badgeRoot == null) {
               Intrinsics.throwUninitializedPropertyAccessException("badgeView");
               throw null;
            }

            badgeRoot.bringToFront();
            SportBookLobbyFragment.observeLobbyData(lobby);
            // Observers tied to the view lifecycle owner are removed first, so repeated passes do
            // not stack duplicate observers.
            if (lobby.getViewModel().getResult().hasObservers()) {
               lobby.getViewModel().getResult().removeObservers(lobby.getViewLifecycleOwner());
            }

            if (lobby.getViewModel().liveData.hasObservers()) {
               lobby.getViewModel().liveData.removeObservers(lobby.getViewLifecycleOwner());
            }

            // Handler 0 receives results and handler 1 the second LiveData; both are wrapped in a
            // LiveDataObserver with code 12.
            lobby.getViewModel().getResult().observe(lobby.getViewLifecycleOwner(), new LiveDataObserver(12, new LobbyResponseHandler(lobby, 0)));
            LiveData statusLiveDataRef = lobby.getViewModel().liveData;
            LifecycleOwner viewLifecycleOwner = lobby.getViewLifecycleOwner();
            LobbyResponseHandler statusHandler = new LobbyResponseHandler(lobby, 1);
            statusLiveDataRef.observe(viewLifecycleOwner, new LiveDataObserver(12, statusHandler));
            binding = lobby.binding;
            if (binding != null) {
               SmartRefreshLayout refreshLayout = binding.refreshLayout;
               if (refreshLayout != null) {
                  lobby.setupRefreshLayout(refreshLayout);
               }
            }

            if (binding != null) {
               RecyclerView bannerList = binding.bannerList;
               if (bannerList != null) {
                  // Remove every scroll listener already registered, one at a time, until none is left.
                  while(true) {
                     RecyclerView.OnScrollListener listener;
                     try {
                        // Reads RecyclerView's private mScrollListeners list by reflection. If the
                        // field is missing or unreadable, the exception yields null and the loop
                        // stops, leaving any listeners in place. With [a, b] the passes remove b,
                        // then a, then find none and stop.
                        Field field = bannerList.getClass().getDeclaredField("mScrollListeners");
                        field.setAccessible(true);
                        Object value = field.get(bannerList);
                        List listeners;
                        if (value instanceof List) {
                           listeners = (List)value;
                        } else {
                           listeners = null;
                        }

                        if (listeners != null) {
                           listener = (RecyclerView.OnScrollListener)CollectionsKt.lastOrNull(listeners);
                        } else {
                           listener = null;
                        }
                     } catch (Exception e) {
                        listener = null;
                     }

                     if (listener == null) {
                        break;
                     }

                     bannerList.removeOnScrollListener(listener);
                  }
               }
            }

            binding = lobby.binding;
            if (binding != null) {
               RecyclerView bannerList = binding.bannerList;
               if (bannerList != null) {
                  final SportBookLobbyFragment host = lobby;
                  // Scrolling the list moves the header between its expanded and collapsed states.
                  bannerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                     @Override
                     public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Passes the vertical delta, with a false flag, to the fragment on every
                        // scroll event.
                        host.updateMotionState(recyclerView, dy, false);
                     }
                  });
               }
            }
         }
         break;
      default:
         Intrinsics.checkNotNullParameter(this.fragment, "this$0");
         lobby = this.fragment;
         lobby.requestEventList();
      }

   }
}
