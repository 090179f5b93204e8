/*
 * Maps each banking transaction kind to a numeric id, a string resource for its title and a third
 * integer. Ids 0 to 3 follow declaration order, so each id equals its ordinal.
 */
package com.v9.app.domain.type;

import com.selvenia.v9.R;

public enum BankingTransactionType {

    Withdrawal(0, R.string.withdraw, 2),
    Deposit(1, R.string.deposit, 3),
    Promotion(2, R.string.text_promotion, 5),
    Adjustment(3, R.string.adjustment, 4);

    private final int id;
    private final int titleRes;
    /**
     * Values 2, 3, 5 and 4 do not follow id order, so this value cannot be derived from the id or
     * the ordinal.
     */
    private final int statementAvailableDate;

    BankingTransactionType(int id, int titleRes, int statementAvailableDate) {
        this.id = id;
        this.titleRes = titleRes;
        this.statementAvailableDate = statementAvailableDate;
    }

    public final int getId() {
        return id;
    }

    public final int getStatementAvailableDate() {
        return statementAvailableDate;
    }

    public final int getTitleRes() {
        return titleRes;
    }
}
