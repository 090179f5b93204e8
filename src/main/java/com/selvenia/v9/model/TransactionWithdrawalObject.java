/*
 * Adapts a withdrawal record to TransactionAdapter.ITransactionObject in the same way as deposits,
 * building the description from payment type and bank. Beyond the shared getters it exposes the
 * account id and payment type. It also lets a caller overwrite the withdrawal status, which
 * isCancelable checks against the STATUS constants. Once the status is set to STATUS_CANCEL,
 * isCancelable returns false for the same object.
 */
package com.selvenia.v9.model;

import com.selvenia.v9.adapter.TransactionAdapter;

public class TransactionWithdrawalObject implements TransactionAdapter.ITransactionObject {

    /**
     * Status codes that paymentWithdrawalStatus is compared with. A code not listed here, such as
     * 0, is not cancelable and gets no other special handling in this class.
     */
    public static final int STATUS_ESCALATED = 2;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_CANCEL = 9;
    public static final int STATUS_REVIEWED = 11;
    private long accountId;
    private String referenceNo;
    private String dateCreated;
    private double grossAmount;
    private String currencyCode;
    private int paymentType;
    private String paymentTypeDescription;
    private String bankName;
    private int paymentWithdrawalStatus;
    private String transactionNo;
    private boolean isExpand;

    /*****************Constructor************************************/
    public TransactionWithdrawalObject() {}

    /****************Overridden************************************/
    @Override
    public String getDate() {
        return dateCreated;
    }

    @Override
    public String getDesp2() {
        return null;
    }

    @Override
    public String getDesp() {
        // Same rule as for deposits: the bank is appended after " - " only when it is non-null and
        // non-empty.
        if (bankName != null && !bankName.isEmpty())
            return paymentTypeDescription + " - " + bankName;
        else
            return paymentTypeDescription;
    }

    @Override
    public int getStatus() {
        return paymentWithdrawalStatus;
    }

    @Override
    public double getAmount() {
        return grossAmount;
    }

    @Override
    public String getCurrency() {
        return currencyCode;
    }

    @Override
    public String getTransactionNo() {
        return transactionNo;
    }

    @Override
    public String getReferenceNo() {
        return referenceNo;
    }

    @Override
    public boolean isExpand() {
        return isExpand;
    }

    @Override
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    @Override
    public boolean isCashPromotion(){
        return false;
    }

    @Override
    public boolean isShowPromotionDetail(){
        return false;
    }

    @Override
    public double credit() {
        return 0;
    }

    @Override
    public double debit() {
        return 0;
    }

    public long getAccountId() { return accountId;}

    public int getPaymentType() { return paymentType;}

    /**
     * Changes only the status. getStatus returns the new value at once, and isCancelable
     * recomputes from it on each call rather than caching a result.
     */
    public void setPaymentWithdrawalStatus(int status) {this.paymentWithdrawalStatus = status;}

    /*****************Business Logic*************************************/
    public boolean isCancelable(){
        // True only for pending (1), escalated (2) and reviewed (11). Example: status 11 gives
        // true, but after setPaymentWithdrawalStatus(9) it gives false, as does any other code.
        return paymentWithdrawalStatus == STATUS_PENDING
                ||paymentWithdrawalStatus == STATUS_ESCALATED
                ||paymentWithdrawalStatus == STATUS_REVIEWED;
    }

    @Override
    public double total() {return 0;}

    @Override
    public String transactionType() {return null;}

    @Override
    public String transactionTypeDisplay() {return null;}
}
