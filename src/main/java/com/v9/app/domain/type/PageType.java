/*
 * Maps pages to integer codes, with None as 0. Each non-zero code is a distinct power of two, so
 * codes can be combined in a bit mask.
 */
package com.v9.app.domain.type;

public enum PageType {

    None(0),
    Home(1),
    Sports(2),
    Casino(4),
    More(8),
    Promotions(16),
    BankingOrDeposit(32),
    BankingOrWithdrawal(64),
    Notification(128);

    private final int type;

    PageType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
