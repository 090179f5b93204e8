/*
 * A transaction-list row that carries only a transaction type key, its display label, and debit,
 * credit and total amounts, all starting at zero. Every other ITransactionObject member returns a
 * fixed value: null for date, number, currency, descriptions and reference, zero for status, and
 * false for the expand and promotion flags. The row therefore never expands, and setExpand ignores
 * its argument. The type, label and amounts have no setters here.
 */
package com.selvenia.v9.model;

import com.selvenia.v9.adapter.TransactionAdapter;

public class BankingSummaryObject implements TransactionAdapter.ITransactionObject {
    private String transactionType;
    private String transactionTypeDisplay;
    private double debit = 0.0d;
    private double credit = 0.0d;
    private double total = 0.0d;

    @Override
    public String getDate() {
        return null;
    }

    @Override
    public String getTransactionNo() {
        return null;
    }

    @Override
    public String getCurrency() {
        return null;
    }

    @Override
    public String transactionType() {
        return transactionType;
    }

    @Override
    public String transactionTypeDisplay() {
        return transactionTypeDisplay;
    }

    /**
     * Always returns 0.0 whatever debit, credit or total hold; this method is not part of the
     * interface overrides.
     */
    public double getAmount() {
        return 0.0d;
    }

    @Override
    public double debit() {
        return debit;
    }

    @Override
    public double credit() {
        return credit;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public String getDesp() {
        return null;
    }

    @Override
    public String getDesp2() {
        return null;
    }

    @Override
    public boolean isExpand() {
        return false;
    }

    /**
     * No-op, so isExpand keeps returning false after any call.
     */
    @Override
    public void setExpand(boolean expand) {

    }

    @Override
    public boolean isCashPromotion() {
        return false;
    }

    @Override
    public boolean isShowPromotionDetail() {
        return false;
    }

    @Override
    public double total() {
        return total;
    }

    @Override
    public String getReferenceNo() {
        return null;
    }
}
