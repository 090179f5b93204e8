/*
 * Maps wager statement status ids 0 to 5 to constants with title string resources, and parses an
 * id back to its status.
 */
package com.v9.app.domain.type;

import com.selvenia.v9.R;

public enum WagerStatementStatusType {
    Unsettled(0, R.string.statement_unsettled),
    Confirmed(1, R.string.statement_confirmed),
    Win(2, R.string.statement_win),
    Loss(3, R.string.statement_loss),
    Draw(4, R.string.statement_draw),
    Cancelled(5, R.string.statement_cancelled);

    public static final Companion Companion = new Companion();
    private final int id;
    private final int titleRes;

    WagerStatementStatusType(int id, int titleRes) {
        this.id = id;
        this.titleRes = titleRes;
    }

    public final int getId() {
        return this.id;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    /**
     * Static forwarder so Java callers can write WagerStatementStatusType.parse without going
     * through Companion.
     */
    public static WagerStatementStatusType parse(Integer id) { return Companion.parse(id); }

    public static final class Companion {
        private Companion() {
        }

        public final WagerStatementStatusType parse(Integer id) {
            for (WagerStatementStatusType type : values()) {
                // The null check comes first because comparing an int with a null Integer unboxes
                // it and throws; parse(3) gives Loss, while parse(null) or parse(9) gives null.
                if (id != null && type.getId() == id)
                    return type;
            }
            return null;
        }
    }
}
