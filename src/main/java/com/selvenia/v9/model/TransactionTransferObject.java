/*
 * Adapts a transfer record to TransactionAdapter.ITransactionObject, with source as the first
 * description line and destination as the second. ownRefID is reported as the transaction number
 * and referenceNo as the reference number. Credit, debit, total and both promotion flags are fixed
 * at 0 or false, and the transaction-type texts at null.
 */
package com.selvenia.v9.model;

import com.selvenia.v9.adapter.TransactionAdapter;

public class TransactionTransferObject implements TransactionAdapter.ITransactionObject {

    private String ownRefID;
    private String referenceNo;
    private String currencyCode;
    private String dateCreated;
    private int status;
    private double amount;
    private String source;
    private String destination;
    /**
     * The only field a method here writes, through setExpand.
     */
    private boolean isExpand;

    /*****************Constructor************************************/
    public TransactionTransferObject() {}

    /****************Overridden************************************/
    @Override
    public String getDate() {
        return dateCreated;
    }

    @Override
    public String getDesp() {
        return source;
    }

    @Override
    public String getDesp2() {
        return destination;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public double getAmount() {
        return amount;
    }

    @Override
    public String getCurrency() {
        return currencyCode;
    }

    @Override
    public String getTransactionNo() {
        // The transaction number comes from ownRefID, not from a transactionNo field as in the
        // deposit and withdrawal rows.
        return ownRefID;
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

    @Override
    public double total() {return 0;}

    @Override
    public String transactionType() {return null;}

    @Override
    public String transactionTypeDisplay() {return null;}
}
