package com.v9.app.ui.messages;

import com.google.android.material.tabs.TabLayout;
import com.v9.app.ui.home.HomeFragment;

/**
 * The messages screen's tab row: a newly selected tab has the home screen lay its popups out again,
 * since the floating buttons they lift (PopupLayoutRunnable) belong to the page now shown.
 */
public final class MessagesTabListener implements TabLayout.OnTabSelectedListener {
    private final MessagesMainFragment fragment;

    public MessagesTabListener(MessagesMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        HomeFragment parent = this.fragment.getParent();
        if (parent != null) {
            parent.refreshPopups();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
