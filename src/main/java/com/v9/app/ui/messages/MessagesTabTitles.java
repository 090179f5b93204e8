package com.v9.app.ui.messages;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selvenia.v9.R;

/**
 * Titles of the messages screen's two tabs, in the pager's order: notifications, then the inbox.
 */
public final class MessagesTabTitles implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.label_notification : R.string.msg_sub_tab_one);
    }
}
