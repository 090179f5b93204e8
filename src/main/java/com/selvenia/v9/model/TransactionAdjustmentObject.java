/*
 * Adapts an adjustment record to TransactionAdapter.ITransactionObject. The reason name and note
 * become the two description lines, amountchange becomes the amount, and adjustmentStatus becomes
 * the status. Credit, debit and total are 0 and the transaction-type texts are null. The expand
 * flag is the only state a method here changes.
 */
package com.selvenia.v9.model;

import com.selvenia.v9.adapter.TransactionAdapter;

public class TransactionAdjustmentObject implements TransactionAdapter.ITransactionObject {

    private String referenceNo;
    private String dateCreated;
    /**
     * Returned unchanged by getAmount, so its sign is whatever the record holds; nothing here
     * takes an absolute value.
     */
    private double amountchange;
    private String currencyCode;
    private String adjustmentReasonName;
    private String adjustmentNote;
    private int adjustmentStatus;
    private String transactionNo;
    private boolean isExpand;

    /*****************Constructor************************************/
    public TransactionAdjustmentObject() {}

    /****************Overridden************************************/
    @Override
    public String getDate() {
        return dateCreated;
    }

    @Override
    public String getDesp() {
        return adjustmentReasonName;
    }

    @Override
    public String getDesp2() {
        return adjustmentNote;
    }

    @Override
    public int getStatus() {
        return adjustmentStatus;
    }

    @Override
    public double getAmount() {
        return amountchange;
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

    /**
     * The only mutator in the class; every data field is read but not written here.
     */
    @Override
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    @Override
    public double credit() {
        return 0;
    }

    @Override
    public double debit() {
        return 0;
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
    public double total() {return 0;}

    @Override
    public String transactionType() {return null;}

    @Override
    public String transactionTypeDisplay() {return null;}
}
