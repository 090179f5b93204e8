/*
 * Lists the three mail folders with ids 0 to 2, which match their ordinals. Each folder also holds
 * a string resource for its tab title.
 */
package com.v9.app.domain.type;

import com.selvenia.v9.R;

public enum FilterMailMessageType {
    Inbox(0, R.string.msg_sub_tab_one),
    Sent(1, R.string.msg_sub_tab_two),
    Draft(2, R.string.msg_sub_tab_three);

    private final int id;
    private final int titleRes;

    FilterMailMessageType(int id, int titleRes) {
        this.id = id;
        this.titleRes = titleRes;
    }

    public final int getId() {
        return id;
    }

    public final int getTitleRes() {
        return titleRes;
    }
}
