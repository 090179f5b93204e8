/*
 * Top-level messages page: a ViewPager2 of MessagesPagerAdapter pages tied to a TabLayout, with
 * swiping turned off so pages change only through tabs or code. setupViews also listens for the
 * compose screen's fragment result, opens page 1 when the navigation arguments ask for the inbox,
 * and hooks up pull-to-refresh. Through MailNavigable, updateUnreadBadge shows or hides a badge
 * for each tab. The two getters return the child page fragments by their pager tags, or null when
 * a page is absent or of another type.
 */
package com.v9.app.ui.messages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.viewpager2.widget.ViewPager2;

import app.common.base.BaseFragment;

import app.databinding2.TabPagerBinding;

import com.v9.app.ui.messages.compose.ComposeMailFragment;
import com.selvenia.v9.R;

import app.lobby.events.FragmentArgumentsSupplier;

import androidx.navigation.NavArgsLazy;


import app.mail.InboxFragment;
import mail.MailNavigable;
import app.mail.MessagesMainFragmentArgs;
import app.mail.MessagesPagerAdapter;
import app.mail.NotificationFragment;

import kotlin.jvm.internal.Reflection;

import app.velderio.ui.RefreshCallback;

import login.LoginResultListener;

import com.google.android.material.tabs.TabLayoutMediator;
import androidx.lifecycle.ViewModel;

public final class MessagesMainFragment extends BaseFragment<ViewModel, TabPagerBinding> implements MailNavigable {
    public static final int DEFAULT_TAB = 0;
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(MessagesMainFragmentArgs.class), new FragmentArgumentsSupplier(this, 13));
    public Boolean pendingTabSelection, pendingSubTabSelection;

    @Override
    public final int getLayout() {
        return R.layout.fragment_messages_main;
    }

    @Override
    public final boolean isHomeLevelPage() {
        return true;
    }

    @Override
    public final boolean isShowAppBar() {
        return true;
    }

    @Override
    public final Integer getAppBarTitle() {
        return R.string.label_notification;
    }

    @Override
    public final void setupViews() {
        TabPagerBinding binding = getBinding();
        if (binding != null) {
            MessagesPagerAdapter pagerAdapter = new MessagesPagerAdapter(this);

            ViewPager2 viewPager = binding.pager;
            viewPager.setAdapter(pagerAdapter);
            // Keeps up to two pages on each side of the current one alive, so moving between tabs
            // does not rebuild them.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setUserInputEnabled(false);

            // MessagesTabTitles sets each tab's label as the mediator creates the tabs. attach
            // must run after the adapter is set, because the mediator builds its tabs from that
            // adapter.
            new TabLayoutMediator(binding.tabLayout, viewPager, new MessagesTabTitles()).attach();

            binding.tabLayout.addOnTabSelectedListener(new MessagesTabListener(this));

            // The compose screen's class name is used as the result key, so ComposeMailFragment
            // has to send its result under that same name.
            String resultKey = ComposeMailFragment.class.getName();
            FragmentKt.setFragmentResultListener(
                    this,
                    resultKey,
                    new LoginResultListener(resultKey, this, this, binding, 1)
            );

            if (((MessagesMainFragmentArgs) navArgs.getValue()).getNavToInbox()) {
                TabPagerBinding b2 = getBinding();
                if (b2 != null) {
                    ViewPager2 viewPager2 = b2.pager;
                    // Jumps straight to page 1 without animation; this happens after the mediator
                    // is attached, so the tab row follows.
                    if (viewPager2 != null) viewPager2.setCurrentItem(1, false);
                }
            }

            binding.refreshLayout.setOnRefreshListener(new RefreshCallback(this, 9));
        }
    }

    public final NotificationFragment getMessagesFragment() {
        // Looks up the child fragment tagged "f0" and returns null when it has not been created
        // yet or is not a NotificationFragment.
        Fragment f = getChildFragmentManager().findFragmentByTag("f0");
        return (f instanceof NotificationFragment) ? (NotificationFragment) f : null;
    }

    public final InboxFragment getNotificationsFragment() {
        // Same lookup for the tag "f1", which must hold an InboxFragment or the method returns
        // null.
        Fragment f = getChildFragmentManager().findFragmentByTag("f1");
        return (f instanceof InboxFragment) ? (InboxFragment) f : null;
    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final void updateUnreadBadge(Boolean hasUnreadNotifications, Boolean hasUnreadInbox) {
        TabPagerBinding binding = getBinding();
        if (binding == null) return;
        // Tab 0 is the notifications page, tab 1 the inbox (the pager's order).
        Boolean[] flags = {hasUnreadNotifications, hasUnreadInbox};
        for (int i = 0; i < flags.length; i++) {
            com.google.android.material.tabs.TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            // A null flag leaves that tab's badge as it is; for example, (true, null) shows tab
            // 0's badge and does not touch tab 1.
            if (flags[i] != null && tab != null) tab.getOrCreateBadge().setVisible(flags[i]);
        }
    }
}
