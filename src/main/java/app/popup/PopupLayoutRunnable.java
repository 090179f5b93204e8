/*
 * Re-lays out the home screen's floating popups and the bottom spacing of the shown tab after a
 * popup change. It first does work tied to the given type's ordinal, then for LOBBY_PIP, CAMPAIGN
 * and EVENT picks an anchor view from the static flags AppConfig.initialized,
 * CampaignBanner.visible and initialState, and SportLobbyPipManager.isPipVisible, and pins each
 * popup's bottom to it. Last, when the current navigation fragment is a ProfileFragment or
 * MessagesMainFragment, it pads lists and raises floating buttons by fixed dp plus the owner's
 * offset height. As it changes views, it needs the UI thread.
 */
package app.popup;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.common.base.BaseFragment;
import com.v9.app.common.view.NestedScrollableHost;
import com.v9.app.domain.type.PopupLayoutType;
import com.v9.app.ui.home.HomeFragment;
import com.v9.app.ui.memberprofile.ProfileFragment;
import com.v9.app.ui.messages.MessagesMainFragment;
import com.v9.app.ui.product.main.SportsProductFragment;


import app.databinding2.CampaignBinding;
import app.databinding2.HomeBaseBinding;
import app.databinding2.InboxBinding;
import app.databinding2.MailInboxBinding_Base;
import app.databinding2.RefreshListBinding;
import app.databinding2.SportLobbyPipBinding;
import app.databinding2.TabPagerBinding;

public final class PopupLayoutRunnable implements Runnable {
    /**
     * Only selects the ordinal-specific work at the start; re-anchoring and padding cover every
     * popup type on each run.
     */
    public final PopupLayoutType popupLayoutType;
    /**
     * Supplies the HomeFragment whose navigation bar and child fragments are adjusted, and the
     * offset height added to paddings and margins.
     */
    public final HomeBannerController owner;

    @Override
    public final void run() {
        PopupLayoutType popupLayoutType = this.popupLayoutType;
        // These checks throw before any view is touched if a captured value is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupLayoutType, "$popupLayoutType");
        HomeBannerController owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        int ordinal = popupLayoutType.ordinal();
        ViewGroup.MarginLayoutParams messagesFloatingParams = null;
        HomeFragment homeFragment = owner.fragment;
        switch (ordinal) {
            case 3:
                {
                    if (SportLobbyPipManager.isPipVisible) {
                        AppConfig eventManager = AppConfig.instance;
                    }
                    break;
                }
            // Ordinal 1: when the PiP is not shown and the current navigation fragment is a
            // SportsProductFragment, its pending requests are cancelled; homeFragment is
            // dereferenced here without a check, so it must be non-null.
            case 1:
                {
                    if (!SportLobbyPipManager.isPipVisible) {
                        BaseFragment navigationFragment = homeFragment.getCurrentNavigationFragment();
                        SportsProductFragment sportsProductFragment;
                        if (navigationFragment instanceof SportsProductFragment) {
                            sportsProductFragment = (SportsProductFragment) navigationFragment;
                        } else {
                            sportsProductFragment = null;
                        }
                        if (sportsProductFragment != null) {
                            sportsProductFragment.cancelPendingRequests();
                        }
                    }
                    AppConfig eventManager = AppConfig.instance;
                    break;
                }
            default:
                break;
        }
        // Re-anchor each popup view to the view chosen for its type
        kotlin.Pair[] anchorPairs = new kotlin.Pair[3];
        // Each pair is a type and its popup view: the PiP binding's root for LOBBY_PIP and the
        // campaign scroll host for CAMPAIGN, each null while its binding is null.
        PopupLayoutType lobbyPipType = PopupLayoutType.LOBBY_PIP;
        SportLobbyPipBinding pipBinding = SportLobbyPipManager.pipBinding;
        View pipContainer = pipBinding != null ? pipBinding.getRoot() : null;
        anchorPairs[0] = new kotlin.Pair(lobbyPipType, pipContainer);
        PopupLayoutType campaignType = PopupLayoutType.CAMPAIGN;
        CampaignBinding campaignBinding = CampaignBanner.binding;
        NestedScrollableHost campaignHost = campaignBinding != null ? campaignBinding.scrollHost : null;
        anchorPairs[1] = new kotlin.Pair(campaignType, campaignHost);
        PopupLayoutType eventType = PopupLayoutType.EVENT;
        // EVENT has no view, so its anchor is worked out in the loop but never applied.
        anchorPairs[2] = new kotlin.Pair(eventType, null);
        for (kotlin.Pair pair : kotlin.collections.CollectionsKt.listOf(anchorPairs)) {
            View popupView = (View) pair.getSecond();
            PopupLayoutType type = (PopupLayoutType) pair.getFirst();
            // The home binding's navView is the default anchor, kept unless a branch below
            // replaces it; it is null when the home binding is null.
            HomeBaseBinding homeBinding = homeFragment.getBinding();
            View anchor;
            if (homeBinding != null) {
                anchor = homeBinding.navView;
            } else {
                anchor = null;
            }
            // The candidate anchors are re-read from the static bindings on every pass so one
            // popup can be stacked above another.
            CampaignBinding currentCampaignBinding = CampaignBanner.binding;
            View campaignView = currentCampaignBinding != null ? currentCampaignBinding.scrollHost : null;
            SportLobbyPipBinding currentPipBinding = SportLobbyPipManager.pipBinding;
            View pipView = currentPipBinding != null ? currentPipBinding.getRoot() : null;
            switch (type) {
                // EVENT: with initialized false it gets no anchor. Otherwise the PiP root is used
                // whenever the PiP is shown, with or without the campaign; the campaign host is
                // used only when the campaign is visible, the PiP is hidden and initialState is
                // false; all other cases keep navView. E.g. campaign visible, PiP hidden,
                // initialState true: the second test matches, the inner check fails, and navView
                // stays.
                case EVENT:
                    if (AppConfig.initialized) {
                        if (CampaignBanner.visible && SportLobbyPipManager.isPipVisible) {
                            boolean collapsed = !CampaignBanner.initialState;
                            if (collapsed || !collapsed) {
                                anchor = pipView;
                            }
                            break;
                        }
                        if (CampaignBanner.visible && !SportLobbyPipManager.isPipVisible) {
                            if (!CampaignBanner.initialState) {
                                anchor = campaignView;
                            }
                            break;
                        }
                        if (!CampaignBanner.visible && SportLobbyPipManager.isPipVisible) {
                            anchor = pipView;
                        }
                        break;
                    }
                    anchor = null;
                    break;
                case LOBBY_PIP:
                    if (SportLobbyPipManager.isPipVisible) {
                        // With the PiP shown, this condition reduces to campaign not visible or
                        // initialState true, which keeps navView; otherwise the campaign host
                        // becomes the anchor. E.g. visible true, initialState false, initialized
                        // false: the ternary takes its else side, where every term is false, so
                        // anchor becomes campaignView.
                        if (AppConfig.initialized && CampaignBanner.visible ? CampaignBanner.initialState : AppConfig.initialized && !CampaignBanner.visible || AppConfig.initialized || !CampaignBanner.visible || CampaignBanner.initialState) {
                            break;
                        }
                        anchor = campaignView;
                        break;
                    }
                    // A hidden PiP gets no anchor.
                    anchor = null;
                    break;
                // CAMPAIGN: a hidden campaign gets no anchor. A visible one with initialized true
                // keeps navView if initialState is false and gets no anchor if it is true, whether
                // or not the PiP is shown.
                case CAMPAIGN:
                    if (CampaignBanner.visible) {
                        if (AppConfig.initialized && SportLobbyPipManager.isPipVisible) {
                            boolean collapsed = !CampaignBanner.initialState;
                            if (collapsed || collapsed) {
                                break;
                            }
                        } else {
                            // With initialized false, the PiP root becomes the anchor only if the
                            // PiP is shown and initialState is true; every other case with
                            // initialized false keeps navView.
                            if (!AppConfig.initialized || SportLobbyPipManager.isPipVisible) {
                                if (!AppConfig.initialized && SportLobbyPipManager.isPipVisible) {
                                    boolean collapsed = !CampaignBanner.initialState;
                                    if (!collapsed && !collapsed) {
                                        anchor = pipView;
                                    }
                                }
                                break;
                            }
                            // Initialized with the PiP hidden: initialState false keeps navView,
                            // true falls through to the null anchor.
                            boolean collapsed = !CampaignBanner.initialState;
                            if (collapsed || collapsed) {
                                break;
                            }
                        }
                    }
                    anchor = null;
                    break;
                default:
                    anchor = null;
                    break;
            }
            // Only a view that exists and has an anchor is changed; a null anchor leaves the
            // popup's current constraints as they were.
            if (popupView != null && anchor != null) {
                ViewGroup.LayoutParams layoutParams = popupView.getLayoutParams();
                ConstraintLayout.LayoutParams constraintParams;
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
                } else {
                    constraintParams = null;
                }
                // Pins the popup's bottom to the anchor's top and clears both vertical margins, so
                // it sits directly above the anchor.
                if (constraintParams != null) {
                    constraintParams.bottomToTop = anchor.getId();
                }
                if (constraintParams != null) {
                    constraintParams.topMargin = 0;
                }
                if (constraintParams != null) {
                    constraintParams.bottomMargin = 0;
                }
                // When the parameters are not of type ConstraintLayout.LayoutParams, null is passed here.
                popupView.setLayoutParams(constraintParams);
                // Requests a new layout pass so the changed constraints take effect.
                popupView.requestLayout();
            }
        }
        // Second phase: adds bottom space to the shown tab's content so it is not hidden behind
        // the popups.
        if (homeFragment != null) {
            BaseFragment currentFragment = homeFragment.getCurrentNavigationFragment();
            BaseFragment profileFragment;
            if (currentFragment instanceof ProfileFragment) {
                profileFragment = (ProfileFragment) currentFragment;
            } else {
                profileFragment = null;
            }
            if (profileFragment != null) {
                RefreshListBinding profileBinding = (RefreshListBinding) profileFragment.getBinding();
                if (profileBinding != null) {
                    View recyclerView = profileBinding.recyclerView;
                    if (recyclerView != null) {
                        // Example: if dpToPx(20) returns 60 and getPopupBottomMargin returns 48,
                        // the list's bottom padding becomes 108; the other three sides are set to
                        // 0.
                        int basePadding = app.util.Views.dpToPx(20);
                        recyclerView.setPadding(0, 0, 0, profileFragment.getPopupBottomMargin() + basePadding);
                    }
                }
            }
            // Read again from the home fragment; a given fragment can match at most one of this
            // and the profile check.
            BaseFragment visibleFragment = homeFragment.getCurrentNavigationFragment();
            MessagesMainFragment messagesMainFragment;
            if (visibleFragment instanceof MessagesMainFragment) {
                messagesMainFragment = (MessagesMainFragment) visibleFragment;
            } else {
                messagesMainFragment = null;
            }
            if (messagesMainFragment != null) {
                TabPagerBinding tabBinding = messagesMainFragment.getBinding();
                ViewPager2 viewPager;
                int currentItem;
                // A null binding or pager counts as page 0.
                if (tabBinding != null && (viewPager = tabBinding.pager) != null) {
                    currentItem = viewPager.getCurrentItem();
                } else {
                    currentItem = 0;
                }
                // Page 1 adjusts the notifications fragment and the popup margins, page 0 adjusts
                // the messages fragment, and any other page changes nothing.
                if (currentItem != 0) {
                    if (currentItem == 1) {
                        if (messagesMainFragment.getNotificationsFragment() != null) {
                            BaseFragment notificationsFragment = messagesMainFragment.getNotificationsFragment();
                            if (notificationsFragment != null) {
                                // The owner's offset height is added to every fixed dp value in
                                // this branch.
                                int offsetHeight = owner.getOffsetHeight();
                                MailInboxBinding_Base inboxBinding = (MailInboxBinding_Base) notificationsFragment.getBinding();
                                if (inboxBinding != null) {
                                    View listView = inboxBinding.rvMail;
                                    if (listView != null) {
                                        // Bottom padding is dpToPx(60) plus offsetHeight, e.g. 180
                                        // + 150 = 330 if dpToPx(60) returns 180 and the offset is
                                        // 150.
                                        listView.setPadding(0, 0, 0, app.util.Views.dpToPx(60) + offsetHeight);
                                    }
                                }
                                MailInboxBinding_Base floatingBinding = (MailInboxBinding_Base) notificationsFragment.getBinding();
                                View floatingView;
                                if (floatingBinding != null) {
                                    floatingView = floatingBinding.fabReadAll;
                                } else {
                                    floatingView = null;
                                }
                                if (floatingView != null) {
                                    MailInboxBinding_Base paramsBinding = (MailInboxBinding_Base) notificationsFragment.getBinding();
                                    View currentView;
                                    ViewGroup.LayoutParams layoutParams;
                                    if (paramsBinding != null && (currentView = paramsBinding.fabReadAll) != null) {
                                        layoutParams = currentView.getLayoutParams();
                                    } else {
                                        layoutParams = null;
                                    }
                                    ViewGroup.MarginLayoutParams marginParams;
                                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                        marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                                    } else {
                                        marginParams = null;
                                    }
                                    if (marginParams != null) {
                                        // fabReadAll's bottom margin becomes dpToPx(20) plus
                                        // offsetHeight.
                                        marginParams.bottomMargin = app.util.Views.dpToPx(20) + offsetHeight;
                                    } else {
                                        marginParams = null;
                                    }
                                    floatingView.setLayoutParams(marginParams);
                                }
                                MailInboxBinding_Base secondBinding = (MailInboxBinding_Base) notificationsFragment.getBinding();
                                View secondFloatingView;
                                if (secondBinding != null) {
                                    secondFloatingView = secondBinding.fabCompose;
                                } else {
                                    secondFloatingView = null;
                                }
                                if (secondFloatingView != null) {
                                    MailInboxBinding_Base paramsBinding = (MailInboxBinding_Base) notificationsFragment.getBinding();
                                    View currentView;
                                    ViewGroup.LayoutParams layoutParams;
                                    if (paramsBinding != null && (currentView = paramsBinding.fabCompose) != null) {
                                        layoutParams = currentView.getLayoutParams();
                                    } else {
                                        layoutParams = null;
                                    }
                                    ViewGroup.MarginLayoutParams marginParams;
                                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                        marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                                    } else {
                                        marginParams = null;
                                    }
                                    if (marginParams != null) {
                                        // fabCompose uses 28 dp instead of the 20 used for
                                        // fabReadAll, plus the same offset.
                                        marginParams.bottomMargin = app.util.Views.dpToPx(28) + offsetHeight;
                                    } else {
                                        marginParams = null;
                                    }
                                    secondFloatingView.setLayoutParams(marginParams);
                                }
                            }
                        }
                        // Bottom margin of the campaign and event popups on the notifications tab
                        kotlin.Pair[] marginPairs = new kotlin.Pair[2];
                        // Runs on page 1 even when the notifications fragment is null, since it
                        // sits outside that check.
                        PopupLayoutType bannerType = PopupLayoutType.CAMPAIGN;
                        CampaignBinding bannerBinding = CampaignBanner.binding;
                        NestedScrollableHost bannerHost = bannerBinding != null ? bannerBinding.scrollHost : null;
                        marginPairs[0] = new kotlin.Pair(bannerType, bannerHost);
                        PopupLayoutType boostType = PopupLayoutType.EVENT;
                        // EVENT has no view, so only the campaign host's margin can change here.
                        marginPairs[1] = new kotlin.Pair(boostType, null);
                        for (kotlin.Pair marginPair : kotlin.collections.CollectionsKt.listOf(marginPairs)) {
                            View popupView = (View) marginPair.getSecond();
                            PopupLayoutType type = (PopupLayoutType) marginPair.getFirst();
                            int bottomMarginDp;
                            switch (type) {
                                case EVENT:
                                    // EVENT's value would be 80 when initialized is true, else 0.
                                    if (AppConfig.initialized) {
                                        bottomMarginDp = 80;
                                        break;
                                    }
                                    bottomMarginDp = 0;
                                    break;
                                case CAMPAIGN:
                                    // CAMPAIGN gets 80 only when it is visible, initialState is
                                    // true and initialized is false; e.g. visible true,
                                    // initialState true, initialized true gives 0.
                                    if (CampaignBanner.visible && CampaignBanner.initialState) {
                                        boolean eventVisible = AppConfig.initialized;
                                        if (!eventVisible && !eventVisible) {
                                            bottomMarginDp = 80;
                                            break;
                                        }
                                    }
                                    bottomMarginDp = 0;
                                    break;
                                default:
                                    bottomMarginDp = 0;
                                    break;
                            }
                            if (popupView != null) {
                                ViewGroup.LayoutParams layoutParams = popupView.getLayoutParams();
                                ViewGroup.MarginLayoutParams marginParams;
                                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                    marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                                } else {
                                    marginParams = null;
                                }
                                if (marginParams != null) {
                                    // The chosen value, 0 or 80, is converted with dpToPx before
                                    // it is set.
                                    marginParams.bottomMargin = app.util.Views.dpToPx(bottomMarginDp);
                                }
                                popupView.setLayoutParams(marginParams);
                                popupView.requestLayout();
                            }
                        }
                    }
                } else if (messagesMainFragment.getMessagesFragment() != null) {
                    BaseFragment messagesFragment = messagesMainFragment.getMessagesFragment();
                    if (messagesFragment != null) {
                        int offsetHeight = owner.getOffsetHeight();
                        InboxBinding messagesBinding = (InboxBinding) messagesFragment.getBinding();
                        View floatingView;
                        if (messagesBinding != null) {
                            floatingView = messagesBinding.fabReadAll;
                        } else {
                            floatingView = null;
                        }
                        if (floatingView != null) {
                            InboxBinding paramsBinding = (InboxBinding) messagesFragment.getBinding();
                            View currentView;
                            ViewGroup.LayoutParams layoutParams;
                            if (paramsBinding != null && (currentView = paramsBinding.fabReadAll) != null) {
                                layoutParams = currentView.getLayoutParams();
                            } else {
                                layoutParams = null;
                            }
                            ViewGroup.MarginLayoutParams marginParams;
                            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            } else {
                                marginParams = null;
                            }
                            if (marginParams != null) {
                                // Here fabReadAll uses dpToPx(10) plus offsetHeight, below the 20
                                // used on the notifications page.
                                marginParams.bottomMargin = app.util.Views.dpToPx(10) + offsetHeight;
                                messagesFloatingParams = marginParams;
                            }
                            floatingView.setLayoutParams(messagesFloatingParams);
                        }
                        InboxBinding listBinding = (InboxBinding) messagesFragment.getBinding();
                        if (listBinding != null) {
                            View listView = listBinding.rvNotifications;
                            if (listView != null) {
                                // Same list padding as on the notifications page: dpToPx(60) plus
                                // offsetHeight.
                                listView.setPadding(0, 0, 0, app.util.Views.dpToPx(60) + offsetHeight);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Captures the type and the owner that run reads.
     */
    public PopupLayoutRunnable(PopupLayoutType popupLayoutType, HomeBannerController owner, boolean flag, boolean otherFlag) {
        this.popupLayoutType = popupLayoutType;
        this.owner = owner;
    }
}
