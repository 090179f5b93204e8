/*
 * Lists mail categories with ids 1 to 6 and a string resource for each name. The Companion turns
 * an integer id back into a constant, falling back to OTHER.
 */
package com.v9.app.domain.type;

import com.selvenia.v9.R;

public enum MailCategoryType {
    ACCOUNT(1, R.string.mail_account),
    DEPOSIT(2, R.string.deposit),
    WITHDRAWAL(3, R.string.withdraw),
    BET_ISSUE(4, R.string.mail_bet_issue),
    PROMOTION(5, R.string.text_promotion),
    OTHER(6, R.string.mail_other);

    /**
     * The Companion's constructor is private, so this is the only Companion instance.
     */
    public static final Companion Companion = new Companion();

    private final int id;
    private final int nameRes;

    MailCategoryType(int id, int nameRes) {
        this.id = id;
        this.nameRes = nameRes;
    }

    public final int getId() {
        return id;
    }

    public final int getNameRes() {
        return nameRes;
    }

    // The companion's lookup for Kotlin callers, which cannot reach a Java static field named like a nested class.
    public static MailCategoryType fromId(int id) {
        return Companion.fromId(id);
    }

    public static final class Companion {

        // Unknown ids fall back to OTHER
        public final MailCategoryType fromId(int id) {
            MailCategoryType selectedTypeToGet = null;
            // Scans values() in declaration order and stops at the first id match. Ids are
            // distinct, so the order does not change the result: fromId(4) gives BET_ISSUE, and
            // fromId(7) gives OTHER.
            for (MailCategoryType type : MailCategoryType.values()) {
                if (type.getId() == id) {
                    selectedTypeToGet = type;
                    break;
                }
            }

            return selectedTypeToGet == null ? MailCategoryType.OTHER : selectedTypeToGet;
        }

        private Companion() {
        }
    }
}
