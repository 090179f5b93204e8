/*
 * Lists the reasons for claim eligibility with type codes 0 to 5, equal to their ordinals, so
 * CLAIMABLE is 0.
 */
package com.v9.app.domain.type;

public enum IsEligibleReasonType {

    CLAIMABLE(0),
    NOT_ELIGIBLE(1),
    LOGIN_REQUIRED(2),
    ALREADY_CLAIMED(3),
    SUSPENDED_MEMBER(4),
    ALREADY_EXPIRED(5);

    private final int type;

    IsEligibleReasonType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
