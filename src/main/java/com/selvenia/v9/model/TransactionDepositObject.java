/*
 * Adapts a deposit record to TransactionAdapter.ITransactionObject, showing gross amount,
 * currency, deposit status and a description built from the payment type and bank. The second
 * description line, the credit, debit and total figures and the transaction-type texts carry no
 * data: they return null or 0. Only the expand flag is written by a method here.
 */
package com.selvenia.v9.model;

import com.selvenia.v9.adapter.TransactionAdapter;

public class TransactionDepositObject implements TransactionAdapter.ITransactionObject {

    private String referenceNo;
    private String dateCreated;
    private double grossAmount;
    private String currencyCode;
    private String paymentTypeDescription;
    private int paymentType;
    private String bankName;
    private int paymentDepositStatus;
    private String transactionNo;
    private boolean isExpand;

    /*****************Constructor************************************/
    public TransactionDepositObject() {}

    /****************Overridden************************************/
    @Override
    public String getDate() {
        return dateCreated;
    }

    @Override
    public String getDesp() {
        // Appends the bank name only when it is non-null and non-empty. Example: the description
        // "Online Transfer" with bank "Bank A" gives "Online Transfer - Bank A". With a null or
        // empty bank it gives just "Online Transfer".
        if (bankName != null && !bankName.isEmpty())
            return paymentTypeDescription + " - " + bankName;
        else
            return paymentTypeDescription;
    }

    @Override
    public String getDesp2() {
        return null;
    }

    @Override
    public int getStatus() {
        return paymentDepositStatus;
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

    /**
     * The only field a method here writes; the record data is read-only through this class.
     */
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
