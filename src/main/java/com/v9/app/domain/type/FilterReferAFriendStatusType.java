/*
 * Lists referral statuses with ids 0 to 2, equal to their ordinals. Each status is paired with a
 * string resource for its label.
 */
package com.v9.app.domain.type;

import com.selvenia.v9.R;

public enum FilterReferAFriendStatusType {
    Pending(0, R.string.pending),
    Success(1, R.string.successful),
    Invalid(2, R.string.invalid);

    private final int id;
    private final int titleRes;

    FilterReferAFriendStatusType(int id, int titleRes) {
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
